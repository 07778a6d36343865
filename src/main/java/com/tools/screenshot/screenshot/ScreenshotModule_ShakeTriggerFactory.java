/*
 * Creates the ShakeTrigger binding from a root flag and three shake-related preferences by
 * forwarding them to ScreenshotTriggersModule.provideShakeTrigger. The constructor stores the
 * module and four providers. get() resolves all four on each call and returns whatever the module
 * produces, including null, since the method is @Nullable and does no check. The static proxy
 * offers the same call for values already in hand.
 */
package com.tools.screenshot.screenshot;

import android.support.annotation.Nullable;

import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotModule_ShakeTriggerFactory implements Factory<ShakeTrigger> {
    private final ScreenshotTriggersModule module;
    /**
     * Its Boolean is unboxed into the module's boolean parameter, so a provider that yields null
     * makes get() throw a NullPointerException before the module runs.
     */
    private final Provider<Boolean> isRootedProvider;
    private final Provider<OnShakePreference> onShakePreferenceProvider;
    private final Provider<ShakeForcePreference> shakeForcePreferenceProvider;
    private final Provider<ShakePreference> shakePreferenceProvider;

    public ScreenshotModule_ShakeTriggerFactory(ScreenshotTriggersModule module,
                                                Provider<Boolean> isRootedProvider,
                                                Provider<OnShakePreference> onShakePreferenceProvider,
                                                Provider<ShakeForcePreference> shakeForcePreferenceProvider,
                                                Provider<ShakePreference> shakePreferenceProvider) {
        // Asserts fire only with assertions enabled, otherwise null providers surface as
        // exceptions in get().
        assert module != null;
        this.module = module;
        assert isRootedProvider != null;
        this.isRootedProvider = isRootedProvider;
        assert onShakePreferenceProvider != null;
        this.onShakePreferenceProvider = onShakePreferenceProvider;
        assert shakeForcePreferenceProvider != null;
        this.shakeForcePreferenceProvider = shakeForcePreferenceProvider;
        assert shakePreferenceProvider != null;
        this.shakePreferenceProvider = shakePreferenceProvider;
    }

    /**
     * There is no checkNotNull here, unlike the non-nullable factories. A null from the module is
     * handed straight through, so every place that injects ShakeTrigger must cope with it being
     * absent.
     */
    @Override
    @Nullable
    public ShakeTrigger get() {
        // Arguments are evaluated left to right, so the root flag is resolved and unboxed before
        // any preference is fetched. All four providers are queried on every call.
        return module.provideShakeTrigger(isRootedProvider.get(), onShakePreferenceProvider.get(),
                shakeForcePreferenceProvider.get(), shakePreferenceProvider.get());
    }

    /**
     * Parameter order must match the constructor's; the three preference providers have distinct
     * types, so a mix-up there fails to compile.
     */
    public static Factory<ShakeTrigger> create(ScreenshotTriggersModule module,
                                               Provider<Boolean> isRootedProvider,
                                               Provider<OnShakePreference> onShakePreferenceProvider,
                                               Provider<ShakeForcePreference> shakeForcePreferenceProvider,
                                               Provider<ShakePreference> shakePreferenceProvider) {
        return new ScreenshotModule_ShakeTriggerFactory(module, isRootedProvider,
                onShakePreferenceProvider, shakeForcePreferenceProvider, shakePreferenceProvider);
    }

    /**
     * Proxies {@link ScreenshotTriggersModule#provideShakeTrigger(boolean, OnShakePreference, ShakeForcePreference, ShakePreference)}.
     */
    public static ShakeTrigger proxyShakeTrigger(ScreenshotTriggersModule instance,
                                                 boolean isRooted,
                                                 OnShakePreference onShakePreference,
                                                 ShakeForcePreference shakeForcePreference,
                                                 ShakePreference shakePreference) {
        // isRooted is already a primitive here, so no unboxing can fail, and the result is
        // returned without a null check, as in get().
        return instance.provideShakeTrigger(isRooted, onShakePreference, shakeForcePreference,
                shakePreference);
    }
}
