/*
 * Sets the ten injected fields of a VideosFragmentPresenter from providers fixed at construction.
 * injectMembers fills every field in one pass, using one get on each provider. Each static injectX
 * method sets one field from a provider passed in, and needs no instance of this class. Both paths
 * only assign, so calling them again replaces the earlier values.
 */
package com.tools.screenshot.viewer.fragments;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosFragmentPresenter_MembersInjector implements MembersInjector<VideosFragmentPresenter> {
  /**
   * The providers are kept, not resolved, so nothing is obtained until a presenter is injected.
   */
  private final Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<MediaMetadataRetrieverWrapper> metadataRetrieverProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<VideoActionHandler> videoActionHandlerProvider;
  private final Provider<EnterTextDialog> enterTextDialogProvider;
  private final Provider<ClipboardService> clipboardServiceProvider;
  private final Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider;
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<Navigator> navigatorProvider;

  public VideosFragmentPresenter_MembersInjector(
      Provider<VideoSettingsModule.VideoInfo> videoInfoProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<MediaMetadataRetrieverWrapper> metadataRetrieverProvider,
      Provider<Analytics> analyticsProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<EnterTextDialog> enterTextDialogProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Navigator> navigatorProvider) {
    // These checks run only with assertions enabled. Without them a null provider is stored and
    // fails only when injectMembers calls get on it.
    assert videoInfoProvider != null;
    this.videoInfoProvider = videoInfoProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert metadataRetrieverProvider != null;
    this.metadataRetrieverProvider = metadataRetrieverProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    assert enterTextDialogProvider != null;
    this.enterTextDialogProvider = enterTextDialogProvider;
    assert clipboardServiceProvider != null;
    this.clipboardServiceProvider = clipboardServiceProvider;
    assert sortMenuPresenterProvider != null;
    this.sortMenuPresenterProvider = sortMenuPresenterProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Does the same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<VideosFragmentPresenter> create(
      Provider<VideoSettingsModule.VideoInfo> videoInfoProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<MediaMetadataRetrieverWrapper> metadataRetrieverProvider,
      Provider<Analytics> analyticsProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<EnterTextDialog> enterTextDialogProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Navigator> navigatorProvider) {
    return new VideosFragmentPresenter_MembersInjector(
        videoInfoProvider,
        domainModelProvider,
        metadataRetrieverProvider,
        analyticsProvider,
        videoActionHandlerProvider,
        enterTextDialogProvider,
        clipboardServiceProvider,
        sortMenuPresenterProvider,
        adsManagerProvider,
        navigatorProvider);
  }

  /**
   * Fills all ten fields. The static setters below do the same work one field at a time.
   */
  @Override
  public void injectMembers(VideosFragmentPresenter instance) {
    // Null is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked in declaration order. If one throws, the fields before it are already
    // set and the rest keep their old values.
    instance.videoInfo = videoInfoProvider.get();
    instance.domainModel = domainModelProvider.get();
    instance.metadataRetriever = metadataRetrieverProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.enterTextDialog = enterTextDialogProvider.get();
    instance.clipboardService = clipboardServiceProvider.get();
    instance.sortMenuPresenter = sortMenuPresenterProvider.get();
    instance.adsManager = adsManagerProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Sets only videoInfo and leaves the other nine fields untouched. There is no null check: for a
   * null instance, Java still calls get on the provider first and then throws NullPointerException
   * on the field write.
   */
  public static void injectVideoInfo(
      VideosFragmentPresenter instance, Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
    instance.videoInfo = videoInfoProvider.get();
  }

  public static void injectDomainModel(
      VideosFragmentPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  /**
   * Sets only metadataRetriever. Each call asks the provider again, so a second call may store a
   * different object, as the provider's binding decides.
   */
  public static void injectMetadataRetriever(
      VideosFragmentPresenter instance, Provider<MediaMetadataRetrieverWrapper> metadataRetrieverProvider) {
    instance.metadataRetriever = metadataRetrieverProvider.get();
  }

  /**
   * Sets only analytics, for callers that inject fields one at a time instead of through
   * injectMembers.
   */
  public static void injectAnalytics(
      VideosFragmentPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only videoActionHandler; a null provider argument throws NullPointerException at the get
   * call.
   */
  public static void injectVideoActionHandler(
      VideosFragmentPresenter instance, Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  /**
   * Sets only enterTextDialog, from one get call.
   */
  public static void injectEnterTextDialog(
      VideosFragmentPresenter instance, Provider<EnterTextDialog> enterTextDialogProvider) {
    instance.enterTextDialog = enterTextDialogProvider.get();
  }

  /**
   * Sets only clipboardService, overwriting any earlier value.
   */
  public static void injectClipboardService(
      VideosFragmentPresenter instance, Provider<ClipboardService> clipboardServiceProvider) {
    instance.clipboardService = clipboardServiceProvider.get();
  }

  /**
   * Sets only sortMenuPresenter; the provider's type must match the field's
   * SortMenuPresenter<IItem>.
   */
  public static void injectSortMenuPresenter(
      VideosFragmentPresenter instance, Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider) {
    instance.sortMenuPresenter = sortMenuPresenterProvider.get();
  }

  /**
   * Sets only adsManager, with the same null behaviour as the other setters.
   */
  public static void injectAdsManager(
      VideosFragmentPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }

  /**
   * Sets only navigator. Together these static setters cover the same ten fields that
   * injectMembers assigns.
   */
  public static void injectNavigator(
      VideosFragmentPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
