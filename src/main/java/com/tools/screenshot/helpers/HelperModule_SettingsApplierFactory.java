/*
 * Supplies SettingsApplier instances through Dagger's Factory interface. The constructor stores a
 * HelperModule and nine Providers. Each call to get() pulls one value from every provider, passes
 * them to the static HelperModule.createSettingsApplier, and rejects a null result. The static
 * create method wraps that constructor. proxySettingsApplier takes values that are already
 * resolved and calls the same module method directly, with no provider lookups and no null check.
 */
package com.tools.screenshot.helpers;

import android.content.Context;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_SettingsApplierFactory
    implements Factory<SettingsApplier> {
  private final HelperModule module;
  private final Provider<Context> contextProvider;
  private final Provider<BoolPreference> prefVibrateProvider;
  private final Provider<BoolPreference> prefPlaySoundProvider;
  private final Provider<BoolPreference> prefDisplayMessageProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<StringPreference> prefOutputDirProvider;
  private final Provider<ImageGenerator> imageGeneratorProvider;
  /**
   * This provider hands out a boxed Integer that get() unboxes into an int parameter, so a null
   * from it throws NullPointerException at the call, before checkNotNull runs.
   */
  private final Provider<Integer> openScreenSettingProvider;
  private final Provider<ScreenshotNotificationManager> notificationProvider;

  public HelperModule_SettingsApplierFactory(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<BoolPreference> prefVibrateProvider,
      Provider<BoolPreference> prefPlaySoundProvider,
      Provider<BoolPreference> prefDisplayMessageProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<StringPreference> prefOutputDirProvider,
      Provider<ImageGenerator> imageGeneratorProvider,
      Provider<Integer> openScreenSettingProvider,
      Provider<ScreenshotNotificationManager> notificationProvider) {
    // These asserts only run when assertions are enabled in the runtime; otherwise a null provider
    // is stored as is and only fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert prefVibrateProvider != null;
    this.prefVibrateProvider = prefVibrateProvider;
    assert prefPlaySoundProvider != null;
    this.prefPlaySoundProvider = prefPlaySoundProvider;
    assert prefDisplayMessageProvider != null;
    this.prefDisplayMessageProvider = prefDisplayMessageProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert prefOutputDirProvider != null;
    this.prefOutputDirProvider = prefOutputDirProvider;
    assert imageGeneratorProvider != null;
    this.imageGeneratorProvider = imageGeneratorProvider;
    assert openScreenSettingProvider != null;
    this.openScreenSettingProvider = openScreenSettingProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public SettingsApplier get() {  
    // Every provider is queried once per get(), in argument order. The three BoolPreference
    // providers share a type, so swapping vibrate, sound and display-message would still compile
    // but wire the wrong preference into each slot. checkNotNull turns a null result into a
    // NullPointerException that carries the given message.
    return Preconditions.checkNotNull(
        HelperModule.createSettingsApplier(
            contextProvider.get(), 
            prefVibrateProvider.get(), 
            prefPlaySoundProvider.get(), 
            prefDisplayMessageProvider.get(), 
            domainModelProvider.get(), 
            prefOutputDirProvider.get(), 
            imageGeneratorProvider.get(), 
            openScreenSettingProvider.get(), 
            notificationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, so the same non-null
   * expectations apply.
   */
  public static Factory<SettingsApplier> create(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<BoolPreference> prefVibrateProvider,
      Provider<BoolPreference> prefPlaySoundProvider,
      Provider<BoolPreference> prefDisplayMessageProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<StringPreference> prefOutputDirProvider,
      Provider<ImageGenerator> imageGeneratorProvider,
      Provider<Integer> openScreenSettingProvider,
      Provider<ScreenshotNotificationManager> notificationProvider) {  
    return new HelperModule_SettingsApplierFactory(
        module, 
        contextProvider,
        prefVibrateProvider,
        prefPlaySoundProvider,
        prefDisplayMessageProvider,
        domainModelProvider,
        prefOutputDirProvider,
        imageGeneratorProvider,
        openScreenSettingProvider,
        notificationProvider);
  }

  /** Proxies {@link HelperModule#createSettingsApplier(Context, BoolPreference, BoolPreference, BoolPreference, DomainModel, StringPreference, ImageGenerator, int, ScreenshotNotificationManager)}. */
  public static SettingsApplier proxySettingsApplier(
      HelperModule instance,
      Context context,
      BoolPreference prefVibrate,
      BoolPreference prefPlaySound,
      BoolPreference prefDisplayMessage,
      DomainModel domainModel,
      StringPreference prefOutputDir,
      ImageGenerator imageGenerator,
      int openScreenSetting,
      ScreenshotNotificationManager notificationProvider) {  
    // The values are passed straight through, so unlike get() a null return is handed to the
    // caller unchecked, and openScreenSetting arrives here already as a primitive int.
    return HelperModule.createSettingsApplier(
        context,
        prefVibrate,
        prefPlaySound,
        prefDisplayMessage,
        domainModel,
        prefOutputDir,
        imageGenerator,
        openScreenSetting,
        notificationProvider);
  }
}
