/*
 * Fills a TriggersFragmentPresenter's injected fields from one javax.inject Provider per field,
 * implementing dagger's MembersInjector. The providers are handed in once, through the constructor
 * or the create factory in the same fourteen-parameter order, and kept for reuse. Each
 * injectMembers call then asks every provider for a value and writes it straight into the
 * presenter's package-private fields. The static inject methods do the same for one field at a
 * time. viewReference and dontShowTriggersMessagePreference are never written here.
 */
package com.tools.screenshot.triggers.ui.fragments;

import android.content.SharedPreferences;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TriggersFragmentPresenter_MembersInjector implements MembersInjector<TriggersFragmentPresenter> {
  /**
   * One provider per injected presenter field, in the order the constructor receives them; all are
   * final and set once.
   */
  private final Provider<ScreenshotManager> screenshotManagerProvider;
  private final Provider<ButtonsComboPreference> buttonsComboPreferenceProvider;
  private final Provider<OverlayButtonPreference> overlayButtonPreferenceProvider;
  private final Provider<NotificationPreference> notificationPreferenceProvider;
  private final Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider;
  private final Provider<ShakePreference> shakePreferenceProvider;
  private final Provider<ShakeForcePreference> shakeForcePreferenceProvider;
  private final Provider<OverlayButtonSizePreference> overlayButtonSizePreferenceProvider;
  private final Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreferenceProvider;
  private final Provider<Analytics> analyticsProvider;
  /**
   * Boxed provider for a primitive boolean field; its value is unboxed on assignment, so a null
   * from it throws NullPointerException.
   */
  private final Provider<Boolean> isRootedProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<AdsManager> adsManagerProvider;
  /**
   * Like isRootedProvider, unboxed into a primitive when injected.
   */
  private final Provider<Boolean> canRecordProvider;

  /**
   * Parameter names use a pref prefix while fields use a Preference suffix; pairing is by
   * position, so swapping arguments at a call site would silently cross-wire same-typed providers
   * such as the two Boolean ones.
   */
  public TriggersFragmentPresenter_MembersInjector(
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<ButtonsComboPreference> prefButtonsComboProvider,
      Provider<OverlayButtonPreference> prefOverlayButtonProvider,
      Provider<NotificationPreference> prefNotificationProvider,
      Provider<HideNotificationIconPreference> prefHideNotificationIconProvider,
      Provider<ShakePreference> prefShakeProvider,
      Provider<ShakeForcePreference> prefShakeForceProvider,
      Provider<OverlayButtonSizePreference> prefOverlayButtonSizeProvider,
      Provider<OverlayButtonOpacityPreference> prefOverlayButtonOpacityProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Boolean> isRootedProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Boolean> canRecordProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later when get is called on it.
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
    assert prefButtonsComboProvider != null;
    this.buttonsComboPreferenceProvider = prefButtonsComboProvider;
    assert prefOverlayButtonProvider != null;
    this.overlayButtonPreferenceProvider = prefOverlayButtonProvider;
    assert prefNotificationProvider != null;
    this.notificationPreferenceProvider = prefNotificationProvider;
    assert prefHideNotificationIconProvider != null;
    this.hideNotificationIconPreferenceProvider = prefHideNotificationIconProvider;
    assert prefShakeProvider != null;
    this.shakePreferenceProvider = prefShakeProvider;
    assert prefShakeForceProvider != null;
    this.shakeForcePreferenceProvider = prefShakeForceProvider;
    assert prefOverlayButtonSizeProvider != null;
    this.overlayButtonSizePreferenceProvider = prefOverlayButtonSizeProvider;
    assert prefOverlayButtonOpacityProvider != null;
    this.overlayButtonOpacityPreferenceProvider = prefOverlayButtonOpacityProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert canRecordProvider != null;
    this.canRecordProvider = canRecordProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only returns a new
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<TriggersFragmentPresenter> create(
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<ButtonsComboPreference> prefButtonsComboProvider,
      Provider<OverlayButtonPreference> prefOverlayButtonProvider,
      Provider<NotificationPreference> prefNotificationProvider,
      Provider<HideNotificationIconPreference> prefHideNotificationIconProvider,
      Provider<ShakePreference> prefShakeProvider,
      Provider<ShakeForcePreference> prefShakeForceProvider,
      Provider<OverlayButtonSizePreference> prefOverlayButtonSizeProvider,
      Provider<OverlayButtonOpacityPreference> prefOverlayButtonOpacityProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Boolean> isRootedProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Boolean> canRecordProvider) {
    return new TriggersFragmentPresenter_MembersInjector(
        screenshotManagerProvider,
        prefButtonsComboProvider,
        prefOverlayButtonProvider,
        prefNotificationProvider,
        prefHideNotificationIconProvider,
        prefShakeProvider,
        prefShakeForceProvider,
        prefOverlayButtonSizeProvider,
        prefOverlayButtonOpacityProvider,
        analyticsProvider,
        isRootedProvider,
        sharedPreferencesProvider,
        adsManagerProvider,
        canRecordProvider);
  }

  /**
   * Calls get on every provider once per call, so whether instances are fresh or shared depends on
   * how each provider is scoped.
   */
  @Override
  public final void injectMembers(TriggersFragmentPresenter instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, earlier fields stay injected
    // and later ones keep their old values.
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.buttonsComboPreference = buttonsComboPreferenceProvider.get();
    instance.overlayButtonPreference = overlayButtonPreferenceProvider.get();
    instance.notificationPreference = notificationPreferenceProvider.get();
    instance.hideNotificationIconPreference = hideNotificationIconPreferenceProvider.get();
    instance.shakePreference = shakePreferenceProvider.get();
    instance.shakeForcePreference = shakeForcePreferenceProvider.get();
    instance.overlayButtonSizePreference = overlayButtonSizePreferenceProvider.get();
    instance.overlayButtonOpacityPreference = overlayButtonOpacityPreferenceProvider.get();
    instance.analytics = analyticsProvider.get();
    // Unboxes the Boolean; a null from the provider throws here after the earlier fields are
    // already set.
    instance.isRooted = isRootedProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    // Null is accepted here because the presenter field is nullable and onStop checks it.
    instance.adsManager = adsManagerProvider.get();
    instance.canRecord = canRecordProvider.get();
  }

  /**
   * Each single-field injector below mirrors one line of injectMembers; none checks instance or
   * provider for null, so a null throws NullPointerException.
   */
  public static void injectScreenshotManager(
      TriggersFragmentPresenter instance, Provider<ScreenshotManager> screenshotManagerProvider) {
    instance.screenshotManager = screenshotManagerProvider.get();
  }

  /**
   * Injects only the buttons-combo field; the pref-prefixed method name follows the constructor
   * parameter, not the field.
   */
  public static void injectPrefButtonsCombo(
      TriggersFragmentPresenter instance,
      Provider<ButtonsComboPreference> prefButtonsComboProvider) {
    instance.buttonsComboPreference = prefButtonsComboProvider.get();
  }

  public static void injectPrefOverlayButton(
      TriggersFragmentPresenter instance,
      Provider<OverlayButtonPreference> prefOverlayButtonProvider) {
    instance.overlayButtonPreference = prefOverlayButtonProvider.get();
  }

  public static void injectPrefNotification(
      TriggersFragmentPresenter instance,
      Provider<NotificationPreference> prefNotificationProvider) {
    instance.notificationPreference = prefNotificationProvider.get();
  }

  /**
   * Injects only the hide-notification-icon preference field.
   */
  public static void injectPrefHideNotificationIcon(
      TriggersFragmentPresenter instance,
      Provider<HideNotificationIconPreference> prefHideNotificationIconProvider) {
    instance.hideNotificationIconPreference = prefHideNotificationIconProvider.get();
  }

  public static void injectPrefShake(
      TriggersFragmentPresenter instance, Provider<ShakePreference> prefShakeProvider) {
    instance.shakePreference = prefShakeProvider.get();
  }

  /**
   * Writes the field directly, which does not go through ShakeForcePreference.set, so no
   * sensitivity check runs.
   */
  public static void injectPrefShakeForce(
      TriggersFragmentPresenter instance,
      Provider<ShakeForcePreference> prefShakeForceProvider) {
    instance.shakeForcePreference = prefShakeForceProvider.get();
  }

  /**
   * Sets only the overlay size field; getOverlayButtonSizePx reads it, so it must be set before
   * that call.
   */
  public static void injectPrefOverlayButtonSize(
      TriggersFragmentPresenter instance,
      Provider<OverlayButtonSizePreference> prefOverlayButtonSizeProvider) {
    instance.overlayButtonSizePreference = prefOverlayButtonSizeProvider.get();
  }

  public static void injectPrefOverlayButtonOpacity(
      TriggersFragmentPresenter instance,
      Provider<OverlayButtonOpacityPreference> prefOverlayButtonOpacityProvider) {
    instance.overlayButtonOpacityPreference = prefOverlayButtonOpacityProvider.get();
  }

  /**
   * Sets only analytics, which both service callbacks use whenever the view is still alive.
   */
  public static void injectAnalytics(
      TriggersFragmentPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Unboxes into the primitive isRooted; null throws NullPointerException.
   */
  public static void injectIsRooted(
      TriggersFragmentPresenter instance, Provider<Boolean> isRootedProvider) {
    instance.isRooted = isRootedProvider.get();
  }

  public static void injectSharedPreferences(
      TriggersFragmentPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectAdsManager(
      TriggersFragmentPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }

  /**
   * Unboxes into canRecord; null throws NullPointerException.
   */
  public static void injectCanRecord(
      TriggersFragmentPresenter instance, Provider<Boolean> canRecordProvider) {
    instance.canRecord = canRecordProvider.get();
  }
}
