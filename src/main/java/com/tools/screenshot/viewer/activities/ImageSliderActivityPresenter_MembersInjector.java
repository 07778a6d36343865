/*
 * Sets the ten injected fields of ImageSliderActivityPresenter from ten providers. The constructor
 * stores the providers and create just calls it. injectMembers is the only place they are read,
 * calling get once per field on each injection, in the presenter's declaration order. Nothing is
 * cached here, so unscoped bindings give new objects for each injection, while scoped ones return
 * the component's shared instance.
 */
package com.tools.screenshot.viewer.activities;

import android.graphics.Bitmap;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageSliderActivityPresenter_MembersInjector
    implements MembersInjector<ImageSliderActivityPresenter> {
  /**
   * One provider per presenter field, named after it.
   */
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<Boolean> isPremiumUserProvider;
  private final Provider<ImageActionHandler> imageActionHandlerProvider;
  private final Provider<ImageGenerator> imageGeneratorProvider;
  private final Provider<Bitmap.CompressFormat> compressFormatProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SettingsApplier> settingsApplierProvider;
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ClipboardService> clipboardServiceProvider;

  public ImageSliderActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<Boolean> isPremiumUserProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<ImageGenerator> imageGeneratorProvider,
      Provider<Bitmap.CompressFormat> compressFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ClipboardService> clipboardServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept and
    // fails at its first get().
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert imageActionHandlerProvider != null;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    assert imageGeneratorProvider != null;
    this.imageGeneratorProvider = imageGeneratorProvider;
    assert compressFormatProvider != null;
    this.compressFormatProvider = compressFormatProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert settingsApplierProvider != null;
    this.settingsApplierProvider = settingsApplierProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert clipboardServiceProvider != null;
    this.clipboardServiceProvider = clipboardServiceProvider;
  }

  /**
   * Takes the same providers in the same order as the constructor; callers must keep that order.
   */
  public static MembersInjector<ImageSliderActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<Boolean> isPremiumUserProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<ImageGenerator> imageGeneratorProvider,
      Provider<Bitmap.CompressFormat> compressFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ClipboardService> clipboardServiceProvider) {
    return new ImageSliderActivityPresenter_MembersInjector(
        domainModelProvider,
        isPremiumUserProvider,
        imageActionHandlerProvider,
        imageGeneratorProvider,
        compressFormatProvider,
        analyticsProvider,
        settingsApplierProvider,
        adsManagerProvider,
        navigatorProvider,
        clipboardServiceProvider);
  }

  @Override
  public void injectMembers(ImageSliderActivityPresenter instance) {
    // Fails on a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment is independent; a provider that throws leaves the fields before it set and
    // those after it untouched.
    instance.domainModel = domainModelProvider.get();
    // Unboxes the provided Boolean; a null from the provider would throw NullPointerException
    // here.
    instance.isPremiumUser = isPremiumUserProvider.get();
    instance.imageActionHandler = imageActionHandlerProvider.get();
    instance.imageGenerator = imageGeneratorProvider.get();
    instance.compressFormat = compressFormatProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.settingsApplier = settingsApplierProvider.get();
    // Assigned without a null check, matching the field's @Nullable mark.
    instance.adsManager = adsManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.clipboardService = clipboardServiceProvider.get();
  }
}
