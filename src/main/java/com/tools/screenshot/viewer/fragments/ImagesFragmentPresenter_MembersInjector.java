/*
 * Fills the seven injected fields of an ImagesFragmentPresenter from providers held since
 * construction. The constructor or create stores one provider per field, and injectMembers later
 * reads each provider once and assigns the result. The presenter therefore has none of these
 * dependencies until injectMembers has returned.
 */
package com.tools.screenshot.viewer.fragments;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesFragmentPresenter_MembersInjector
    implements MembersInjector<ImagesFragmentPresenter> {
  /**
   * One provider per presenter field. They are kept rather than resolved here, so nothing is
   * obtained until injectMembers runs.
   */
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<ImageActionHandler> actionHandlerProvider;
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ExtrasGetter> extrasGetterProvider;

  public ImagesFragmentPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<ImageActionHandler> actionHandlerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ExtrasGetter> extrasGetterProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException only when injectMembers calls get on it.
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert actionHandlerProvider != null;
    this.actionHandlerProvider = actionHandlerProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert sortMenuPresenterProvider != null;
    this.sortMenuPresenterProvider = sortMenuPresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert extrasGetterProvider != null;
    this.extrasGetterProvider = extrasGetterProvider;
  }

  /**
   * Static factory that does the same as the constructor, typed as the MembersInjector interface
   * so callers need not name this class.
   */
  public static MembersInjector<ImagesFragmentPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<ImageActionHandler> actionHandlerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ExtrasGetter> extrasGetterProvider) {
    return new ImagesFragmentPresenter_MembersInjector(
        domainModelProvider,
        actionHandlerProvider,
        adsManagerProvider,
        analyticsProvider,
        sortMenuPresenterProvider,
        navigatorProvider,
        extrasGetterProvider);
  }

  @Override
  public void injectMembers(ImagesFragmentPresenter instance) {
    // A null target is rejected before any provider is asked, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers asks every provider again, in declaration order. Whether a fresh
    // object or a shared one comes back depends on how that provider was bound.
    instance.domainModel = domainModelProvider.get();
    instance.actionHandler = actionHandlerProvider.get();
    instance.adsManager = adsManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.sortMenuPresenter = sortMenuPresenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.extrasGetter = extrasGetterProvider.get();
  }
}
