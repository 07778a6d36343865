/*
 * Copies fifteen services from providers into a CanvasFragmentPresenter. The providers are fixed
 * at construction, by the constructor or by create, which take them in the presenter's field
 * order. injectMembers fetches from all fifteen providers and writes each result directly into the
 * matching package-private field. Each of the fifteen static inject methods instead sets one field
 * from a provider passed in per call. Because the writes are direct, the injector must stay in the
 * presenter's package, and any change to the presenter's fields must be mirrored in the fields,
 * constructor, create and injectMembers here.
 */
package com.tools.screenshot.editing.ui.fragments;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.preferences.BrushBlurPreference;
import com.tools.screenshot.editing.preferences.BrushColorPreference;
import com.tools.screenshot.editing.preferences.BrushDrawerPreference;
import com.tools.screenshot.editing.preferences.BrushOpacityPreference;
import com.tools.screenshot.editing.preferences.BrushSizePreference;
import com.tools.screenshot.editing.preferences.TextBoldPreference;
import com.tools.screenshot.editing.preferences.TextColorPreference;
import com.tools.screenshot.editing.preferences.TextOpacityPreference;
import com.tools.screenshot.editing.preferences.TextPreference;
import com.tools.screenshot.editing.preferences.TextSizePreference;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.ChangesNotSavedDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps its providers for its whole lifetime, so one injector can fill any number of presenters.
 * Each fill calls get again on every provider.
 */
public final class CanvasFragmentPresenter_MembersInjector implements MembersInjector<CanvasFragmentPresenter> {
  /**
   * There is one provider per presenter field, declared in the same order as the fields, which
   * keeps the constructor, create and injectMembers easy to check against one another.
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<TextPreference> textPreferenceProvider;
  private final Provider<TextColorPreference> textColorPreferenceProvider;
  private final Provider<TextSizePreference> textSizePreferenceProvider;
  private final Provider<TextOpacityPreference> textOpacityPreferenceProvider;
  private final Provider<TextBoldPreference> textBoldPreferenceProvider;
  private final Provider<BrushBlurPreference> brushBlurPreferenceProvider;
  private final Provider<BrushSizePreference> brushSizePreferenceProvider;
  private final Provider<BrushOpacityPreference> brushOpacityPreferenceProvider;
  private final Provider<BrushDrawerPreference> brushDrawerPreferenceProvider;
  private final Provider<BrushColorPreference> brushColorPreferenceProvider;
  private final Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider;
  private final Provider<ImageActionHandler> imageActionHandlerProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<AdsManager> adsManagerProvider;

  /**
   * The parameter order matches the presenter's field order. All fifteen types differ, so the
   * compiler rejects a swapped pair. Adding a field to the presenter means adding a parameter
   * here, in create and in injectMembers.
   */
  public CanvasFragmentPresenter_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<TextPreference> textPreferenceProvider,
      Provider<TextColorPreference> textColorPreferenceProvider,
      Provider<TextSizePreference> textSizePreferenceProvider,
      Provider<TextOpacityPreference> textOpacityPreferenceProvider,
      Provider<TextBoldPreference> textBoldPreferenceProvider,
      Provider<BrushBlurPreference> brushBlurPreferenceProvider,
      Provider<BrushSizePreference> brushSizePreferenceProvider,
      Provider<BrushOpacityPreference> brushOpacityPreferenceProvider,
      Provider<BrushDrawerPreference> brushDrawerPreferenceProvider,
      Provider<BrushColorPreference> brushColorPreferenceProvider,
      Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider) {
    // Each check runs only when the runtime has assertions enabled. Otherwise a null provider is
    // stored without complaint, and it throws a NullPointerException the first time injectMembers
    // reaches it.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert textPreferenceProvider != null;
    this.textPreferenceProvider = textPreferenceProvider;
    assert textColorPreferenceProvider != null;
    this.textColorPreferenceProvider = textColorPreferenceProvider;
    assert textSizePreferenceProvider != null;
    this.textSizePreferenceProvider = textSizePreferenceProvider;
    assert textOpacityPreferenceProvider != null;
    this.textOpacityPreferenceProvider = textOpacityPreferenceProvider;
    assert textBoldPreferenceProvider != null;
    this.textBoldPreferenceProvider = textBoldPreferenceProvider;
    assert brushBlurPreferenceProvider != null;
    this.brushBlurPreferenceProvider = brushBlurPreferenceProvider;
    assert brushSizePreferenceProvider != null;
    this.brushSizePreferenceProvider = brushSizePreferenceProvider;
    assert brushOpacityPreferenceProvider != null;
    this.brushOpacityPreferenceProvider = brushOpacityPreferenceProvider;
    assert brushDrawerPreferenceProvider != null;
    this.brushDrawerPreferenceProvider = brushDrawerPreferenceProvider;
    assert brushColorPreferenceProvider != null;
    this.brushColorPreferenceProvider = brushColorPreferenceProvider;
    assert changesNotSavedDialogProvider != null;
    this.changesNotSavedDialogProvider = changesNotSavedDialogProvider;
    assert imageActionHandlerProvider != null;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

  /**
   * A static factory with exactly the constructor's parameters and order. It only forwards them,
   * so the same positional rules apply.
   */
  public static MembersInjector<CanvasFragmentPresenter> create(
      Provider<Analytics> analyticsProvider,
      Provider<TextPreference> textPreferenceProvider,
      Provider<TextColorPreference> textColorPreferenceProvider,
      Provider<TextSizePreference> textSizePreferenceProvider,
      Provider<TextOpacityPreference> textOpacityPreferenceProvider,
      Provider<TextBoldPreference> textBoldPreferenceProvider,
      Provider<BrushBlurPreference> brushBlurPreferenceProvider,
      Provider<BrushSizePreference> brushSizePreferenceProvider,
      Provider<BrushOpacityPreference> brushOpacityPreferenceProvider,
      Provider<BrushDrawerPreference> brushDrawerPreferenceProvider,
      Provider<BrushColorPreference> brushColorPreferenceProvider,
      Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new CanvasFragmentPresenter_MembersInjector(
        analyticsProvider,
        textPreferenceProvider,
        textColorPreferenceProvider,
        textSizePreferenceProvider,
        textOpacityPreferenceProvider,
        textBoldPreferenceProvider,
        brushBlurPreferenceProvider,
        brushSizePreferenceProvider,
        brushOpacityPreferenceProvider,
        brushDrawerPreferenceProvider,
        brushColorPreferenceProvider,
        changesNotSavedDialogProvider,
        imageActionHandlerProvider,
        domainModelProvider,
        adsManagerProvider);
  }

  /**
   * On every call, get is called on all fifteen providers in field order, and each result is
   * written straight into its field. The presenter holds whatever get returned, so whether two
   * presenters share an object depends on how each provider is bound.
   */
  @Override
  public void injectMembers(CanvasFragmentPresenter instance) {
    // A null target fails here, before any provider is called, so no provider work is wasted on
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one at a time. If a get throws, the fields before it are already set and
    // the rest keep their old values.
    instance.analytics = analyticsProvider.get();
    // The ten preference fields follow, the text ones first and then the brush ones, matching
    // their declaration order in the presenter.
    instance.textPreference = textPreferenceProvider.get();
    instance.textColorPreference = textColorPreferenceProvider.get();
    instance.textSizePreference = textSizePreferenceProvider.get();
    instance.textOpacityPreference = textOpacityPreferenceProvider.get();
    instance.textBoldPreference = textBoldPreferenceProvider.get();
    instance.brushBlurPreference = brushBlurPreferenceProvider.get();
    instance.brushSizePreference = brushSizePreferenceProvider.get();
    instance.brushOpacityPreference = brushOpacityPreferenceProvider.get();
    instance.brushDrawerPreference = brushDrawerPreferenceProvider.get();
    instance.brushColorPreference = brushColorPreferenceProvider.get();
    instance.changesNotSavedDialog = changesNotSavedDialogProvider.get();
    instance.imageActionHandler = imageActionHandlerProvider.get();
    instance.domainModel = domainModelProvider.get();
    // May store null, since the provider's result is written unchecked and the field is @Nullable.
    instance.adsManager = adsManagerProvider.get();
  }

  /**
   * Sets analytics alone, from a provider passed in per call, and ignores this injector's stored
   * providers. There is no null check on instance, so a null one throws a NullPointerException at
   * the write, after get has run.
   */
  public static void injectAnalytics(
      CanvasFragmentPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * This method and the thirteen after it work the same way for their own field: one get call, one
   * direct field write and no null check on instance.
   */
  public static void injectTextPreference(
      CanvasFragmentPresenter instance, Provider<TextPreference> textPreferenceProvider) {
    instance.textPreference = textPreferenceProvider.get();
  }

  public static void injectTextColorPreference(
      CanvasFragmentPresenter instance, Provider<TextColorPreference> textColorPreferenceProvider) {
    instance.textColorPreference = textColorPreferenceProvider.get();
  }

  public static void injectTextSizePreference(
      CanvasFragmentPresenter instance, Provider<TextSizePreference> textSizePreferenceProvider) {
    instance.textSizePreference = textSizePreferenceProvider.get();
  }

  public static void injectTextOpacityPreference(
      CanvasFragmentPresenter instance, Provider<TextOpacityPreference> textOpacityPreferenceProvider) {
    instance.textOpacityPreference = textOpacityPreferenceProvider.get();
  }

  public static void injectTextBoldPreference(
      CanvasFragmentPresenter instance, Provider<TextBoldPreference> textBoldPreferenceProvider) {
    instance.textBoldPreference = textBoldPreferenceProvider.get();
  }

  /**
   * The brush setters start here. Like the text ones, each touches only its own field and leaves
   * the others as they were.
   */
  public static void injectBrushBlurPreference(
      CanvasFragmentPresenter instance, Provider<BrushBlurPreference> brushBlurPreferenceProvider) {
    instance.brushBlurPreference = brushBlurPreferenceProvider.get();
  }

  public static void injectBrushSizePreference(
      CanvasFragmentPresenter instance, Provider<BrushSizePreference> brushSizePreferenceProvider) {
    instance.brushSizePreference = brushSizePreferenceProvider.get();
  }

  public static void injectBrushOpacityPreference(
      CanvasFragmentPresenter instance, Provider<BrushOpacityPreference> brushOpacityPreferenceProvider) {
    instance.brushOpacityPreference = brushOpacityPreferenceProvider.get();
  }

  public static void injectBrushDrawerPreference(
      CanvasFragmentPresenter instance, Provider<BrushDrawerPreference> brushDrawerPreferenceProvider) {
    instance.brushDrawerPreference = brushDrawerPreferenceProvider.get();
  }

  public static void injectBrushColorPreference(
      CanvasFragmentPresenter instance, Provider<BrushColorPreference> brushColorPreferenceProvider) {
    instance.brushColorPreference = brushColorPreferenceProvider.get();
  }

  /**
   * Calling it alone leaves the other fourteen fields unchanged, so it can replace one dependency
   * without repeating the full injection.
   */
  public static void injectChangesNotSavedDialog(
      CanvasFragmentPresenter instance, Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider) {
    instance.changesNotSavedDialog = changesNotSavedDialogProvider.get();
  }

  public static void injectImageActionHandler(
      CanvasFragmentPresenter instance, Provider<ImageActionHandler> imageActionHandlerProvider) {
    instance.imageActionHandler = imageActionHandlerProvider.get();
  }

  public static void injectDomainModel(
      CanvasFragmentPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectAdsManager(
      CanvasFragmentPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }
}
