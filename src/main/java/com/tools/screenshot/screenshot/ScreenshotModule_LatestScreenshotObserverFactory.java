/*
 * Supplies LatestScreenshotObserver instances by fetching a ButtonsComboPreference and a
 * DomainModel from their providers and passing both to
 * ScreenshotTriggersModule.provideLatestScreenshotObserver. The constructor only stores the module
 * and the two providers, and all work happens in get(), which rejects a null result. The static
 * proxy calls the same module method with values the caller already holds.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_LatestScreenshotObserverFactory implements Factory<LatestScreenshotObserver> {
    private final ScreenshotTriggersModule module;
    private final Provider<ButtonsComboPreference> buttonsComboPreferenceProvider;
    private final Provider<DomainModel> domainModelProvider;

    public ScreenshotModule_LatestScreenshotObserverFactory(ScreenshotTriggersModule module,
                                                            Provider<ButtonsComboPreference>
                                                                    buttonsComboPreferenceProvider,
                                                            Provider<DomainModel> domainModelProvider) {
        // Java asserts run only when assertions are enabled. Otherwise a null argument is stored
        // silently and shows up later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert buttonsComboPreferenceProvider != null;
        this.buttonsComboPreferenceProvider = buttonsComboPreferenceProvider;
        assert domainModelProvider != null;
        this.domainModelProvider = domainModelProvider;
    }

    @Override
    public LatestScreenshotObserver get() {
        // The class caches nothing, so each call fetches fresh values from both providers and runs
        // the module method again. A null return is turned into a NullPointerException carrying
        // the message below instead of reaching the injection site.
        return Preconditions.checkNotNull(
                module.provideLatestScreenshotObserver(buttonsComboPreferenceProvider.get(),
                        domainModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same effect as the constructor, but hands the result back typed as
     * Factory<LatestScreenshotObserver>.
     */
    public static Factory<LatestScreenshotObserver> create(ScreenshotTriggersModule module,
                                                           Provider<ButtonsComboPreference>
                                                                   buttonsComboPreferenceProvider,
                                                           Provider<DomainModel> domainModelProvider) {
        return new ScreenshotModule_LatestScreenshotObserverFactory(module,
                buttonsComboPreferenceProvider, domainModelProvider);
    }

    /**
     * Proxies {@link ScreenshotTriggersModule#provideLatestScreenshotObserver(ButtonsComboPreference, DomainModel)}.
     */
    public static LatestScreenshotObserver proxyLatestScreenshotObserver(ScreenshotTriggersModule
                                                                                 instance,
                                                                         ButtonsComboPreference buttonsComboPreference,
                                                                         DomainModel domainModel) {
        // Unlike get(), this applies no null check, so a null from the module is returned as-is.
        return instance.provideLatestScreenshotObserver(buttonsComboPreference, domainModel);
    }
}
