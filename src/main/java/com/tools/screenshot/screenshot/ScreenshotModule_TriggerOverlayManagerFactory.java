/*
 * Builds the TriggerOverlayManager binding from ten dependencies: a notification provider, two
 * booleans, four overlay-related preferences, an IntPreference, SharedPreferences and an
 * AdFactory. The constructor stores the module and the ten providers. get() resolves every
 * provider on each call, in constructor order, and forwards the values to
 * ScreenshotTriggersModule.provideTriggerOverlayManager. Because get() is @Nullable and does no
 * null check, a null manager from the module reaches callers unchanged, and the static proxy makes
 * the same call for values resolved elsewhere.
 */
package com.tools.screenshot.screenshot;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdFactory;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotModule_TriggerOverlayManagerFactory implements Factory<TriggerOverlayManager> {
    private final ScreenshotTriggersModule module;
    private final Provider<NotificationProvider> notificationProvider;
    /**
     * isRootedProvider and canRecordProvider share the type Provider<Boolean>, so the compiler
     * cannot catch them being swapped in the constructor, in create or in get(). Keep isRooted
     * second and canRecord last, matching the module method's parameter order.
     */
    private final Provider<Boolean> isRootedProvider;
    private final Provider<OverlayButtonPreference> overlayButtonPreferenceProvider;
    private final Provider<OverlayButtonSizePreference> overlayButtonSizePreferenceProvider;
    private final Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreferenceProvider;
    /**
     * Typed only as IntPreference, and passed in the prefTheme position of the module call, sixth
     * among its arguments.
     */
    private final Provider<IntPreference> prefThemeProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider;
    private final Provider<AdFactory> adFactoryProvider;
    /**
     * Unboxed into the module's last boolean parameter, so a null Boolean from this provider or
     * from isRootedProvider makes get() throw a NullPointerException before the module is reached.
     */
    private final Provider<Boolean> canRecordProvider;

    public ScreenshotModule_TriggerOverlayManagerFactory(ScreenshotTriggersModule module,
                                                         Provider<NotificationProvider> notificationProvider,
                                                         Provider<Boolean> isRootedProvider,
                                                         Provider<OverlayButtonPreference> overlayButtonPreferenceProvider,
                                                         Provider<OverlayButtonSizePreference> overlayButtonSizePreferenceProvider,
                                                         Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreferenceProvider,
                                                         Provider<IntPreference> prefThemeProvider,
                                                         Provider<SharedPreferences> sharedPreferencesProvider,
                                                         Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider,
                                                         Provider<AdFactory> adFactoryProvider,
                                                         Provider<Boolean> canRecordProvider) {
        // Each assert is checked only when assertions are enabled. Without them a null provider is
        // stored and the failure appears in get() at the first call that dereferences it.
        assert module != null;
        this.module = module;
        assert notificationProvider != null;
        this.notificationProvider = notificationProvider;
        assert isRootedProvider != null;
        this.isRootedProvider = isRootedProvider;
        assert overlayButtonPreferenceProvider != null;
        this.overlayButtonPreferenceProvider = overlayButtonPreferenceProvider;
        assert overlayButtonSizePreferenceProvider != null;
        this.overlayButtonSizePreferenceProvider = overlayButtonSizePreferenceProvider;
        assert overlayButtonOpacityPreferenceProvider != null;
        this.overlayButtonOpacityPreferenceProvider = overlayButtonOpacityPreferenceProvider;
        assert prefThemeProvider != null;
        this.prefThemeProvider = prefThemeProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert onOverlayClickPreferenceProvider != null;
        this.onOverlayClickPreferenceProvider = onOverlayClickPreferenceProvider;
        assert adFactoryProvider != null;
        this.adFactoryProvider = adFactoryProvider;
        assert canRecordProvider != null;
        this.canRecordProvider = canRecordProvider;
    }

    /**
     * Unlike the non-nullable factories, there is no checkNotNull here, so injection sites must
     * accept a null TriggerOverlayManager.
     */
    @Override
    @Nullable
    public TriggerOverlayManager get() {
        // Java evaluates these arguments left to right, so all ten providers are queried in this
        // order on every call, even when the module then returns null. An exception from any
        // provider aborts the call before provideTriggerOverlayManager runs, and later providers
        // are not queried.
        return module.provideTriggerOverlayManager(notificationProvider.get(), isRootedProvider.get(), overlayButtonPreferenceProvider.get(), overlayButtonSizePreferenceProvider.get(), overlayButtonOpacityPreferenceProvider.get(), prefThemeProvider.get(), sharedPreferencesProvider.get(), onOverlayClickPreferenceProvider.get(), adFactoryProvider.get(), canRecordProvider.get());
    }

    /**
     * Forwards its arguments positionally to the constructor. Swapping the two Provider<Boolean>
     * arguments here still compiles and silently exchanges the root and record flags.
     */
    public static Factory<TriggerOverlayManager> create(ScreenshotTriggersModule module,
                                                        Provider<NotificationProvider> notificationProvider,
                                                        Provider<Boolean> isRootedProvider,
                                                        Provider<OverlayButtonPreference> overlayButtonPreferenceProvider,
                                                        Provider<OverlayButtonSizePreference> overlayButtonSizePreferenceProvider,
                                                        Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreferenceProvider,
                                                        Provider<IntPreference> prefThemeProvider,
                                                        Provider<SharedPreferences> sharedPreferencesProvider,
                                                        Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider,
                                                        Provider<AdFactory> adFactoryProvider,
                                                        Provider<Boolean> canRecordProvider) {
        return new ScreenshotModule_TriggerOverlayManagerFactory(module, notificationProvider,
                isRootedProvider, overlayButtonPreferenceProvider, overlayButtonSizePreferenceProvider,
                overlayButtonOpacityPreferenceProvider, prefThemeProvider, sharedPreferencesProvider,
                onOverlayClickPreferenceProvider, adFactoryProvider, canRecordProvider);
    }

    /**
     * Proxies {@link ScreenshotTriggersModule#provideTriggerOverlayManager(NotificationProvider, boolean, OverlayButtonPreference, OverlayButtonSizePreference, OverlayButtonOpacityPreference, IntPreference, SharedPreferences, OnOverlayClickPreference, AdFactory, boolean)}.
     */
    public static TriggerOverlayManager proxyTriggerOverlayManager(ScreenshotTriggersModule instance,
                                                                   NotificationProvider notificationProvider,
                                                                   boolean isRooted,
                                                                   OverlayButtonPreference overlayButtonPreference,
                                                                   OverlayButtonSizePreference overlayButtonSizePreference,
                                                                   OverlayButtonOpacityPreference overlayButtonOpacityPreference,
                                                                   IntPreference prefTheme,
                                                                   SharedPreferences sharedPreferences,
                                                                   OnOverlayClickPreference onOverlayClickPreference,
                                                                   AdFactory adFactory,
                                                                   boolean canRecord) {
        // Takes already-resolved values, with isRooted and canRecord as primitive booleans, so no
        // unboxing can fail here. The module's result, null or not, is returned unchecked, as in
        // get().
        return instance.provideTriggerOverlayManager(notificationProvider, isRooted,
                overlayButtonPreference, overlayButtonSizePreference, overlayButtonOpacityPreference,
                prefTheme, sharedPreferences, onOverlayClickPreference, adFactory, canRecord);
    }
}
