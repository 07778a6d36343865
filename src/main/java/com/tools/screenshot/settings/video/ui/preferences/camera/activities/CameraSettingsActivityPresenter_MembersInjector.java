/*
 * Fills the three injected fields of CameraSettingsActivityPresenter from providers held since
 * construction. injectMembers asks each provider for a value on every call, so a presenter
 * injected twice holds whatever the providers return the second time. The static inject methods
 * set one field each and skip the null check on the instance.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts cameraInfo, cameraViewWrapper and analytics into the package-visible fields of the presenter.
 */
public final class CameraSettingsActivityPresenter_MembersInjector implements MembersInjector<CameraSettingsActivityPresenter> {
    private final Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider;
    private final Provider<CameraViewWrapper> cameraViewWrapperProvider;
    private final Provider<Analytics> analyticsProvider;

    public CameraSettingsActivityPresenter_MembersInjector(Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider, Provider<CameraViewWrapper> cameraViewWrapperProvider, Provider<Analytics> analyticsProvider) {  
    // assert runs only when assertions are enabled in the VM; otherwise a null provider is stored
    // and fails only at its first get.
    assert cameraInfoProvider != null;
    this.cameraInfoProvider = cameraInfoProvider;
    assert cameraViewWrapperProvider != null;
    this.cameraViewWrapperProvider = cameraViewWrapperProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

    public static MembersInjector<CameraSettingsActivityPresenter> create(Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider, Provider<CameraViewWrapper> cameraViewWrapperProvider, Provider<Analytics> analyticsProvider) {  
      return new CameraSettingsActivityPresenter_MembersInjector(cameraInfoProvider, cameraViewWrapperProvider, analyticsProvider);
  }

    @Override
  public final void injectMembers(CameraSettingsActivityPresenter instance) {  
    // A null instance is rejected with a NullPointerException before any provider is asked, so no
    // field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order; if a provider throws, the fields before it are already
    // set and those after it keep their old values.
    instance.cameraInfo = cameraInfoProvider.get();
    instance.cameraViewWrapper = cameraViewWrapperProvider.get();
    instance.analytics = analyticsProvider.get();
  }

    public static void injectCameraInfo(CameraSettingsActivityPresenter instance, Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider) {  
    instance.cameraInfo = cameraInfoProvider.get();
  }

    public static void injectCameraViewWrapper(CameraSettingsActivityPresenter instance, Provider<CameraViewWrapper> cameraViewWrapperProvider) {  
    instance.cameraViewWrapper = cameraViewWrapperProvider.get();
  }

    public static void injectAnalytics(CameraSettingsActivityPresenter instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }
}
