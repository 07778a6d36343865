/*
 * Produces a ScreenStateReceiver by passing a BoolPreference to
 * ScreenshotTriggersModule.provideScreenStateReceiver. get() looks up the preference on every call
 * and throws rather than return null. The static proxy does the same call without a provider or
 * null check.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_ScreenOnOffReceiverFactory implements Factory<ScreenStateReceiver> {
    private final ScreenshotTriggersModule module;
    private final Provider<BoolPreference> preferenceProvider;

    public ScreenshotModule_ScreenOnOffReceiverFactory(ScreenshotTriggersModule module,
                                                       Provider<BoolPreference> preferenceProvider) {
        assert module != null;
        this.module = module;
        assert preferenceProvider != null;
        this.preferenceProvider = preferenceProvider;
    }

    @Override
    public ScreenStateReceiver get() {
        // No instance is kept here, so repeated calls ask the module for a receiver each time. A
        // null result becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideScreenStateReceiver(preferenceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScreenStateReceiver> create(ScreenshotTriggersModule module,
                                                      Provider<BoolPreference>
                                                              preferenceProvider) {
        return new ScreenshotModule_ScreenOnOffReceiverFactory(module, preferenceProvider);
    }

    /**
     * Proxies {@link ScreenshotTriggersModule#provideScreenStateReceiver(BoolPreference)}.
     */
    public static ScreenStateReceiver proxyScreenOnOffReceiver(ScreenshotTriggersModule instance,
                                                               BoolPreference preference) {
        // The caller supplies the preference directly, and a null receiver is passed back
        // unchecked.
        return instance.provideScreenStateReceiver(preference);
    }
}
