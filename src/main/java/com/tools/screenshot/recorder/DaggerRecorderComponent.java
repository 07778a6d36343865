/*
 * Builds a dependency graph once per component instance and uses it for settings values and field
 * injection in the recorder screens. The Builder collects eight modules. Only the application
 * module must be supplied; build fills in the rest with new instances and then runs initialize,
 * which wires every provider from those modules. Providers wrapped in DoubleCheck create their
 * value once and then return it again for the life of the component. The others run their module
 * factory again on every get. The accessor methods and the inject methods only delegate to
 * providers and member injectors that initialize has already stored.
 */
package com.tools.screenshot.recorder;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.camera.CameraModule_CameraViewWrapperFactory;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.domainmodel.DomainModelModule_MediaMetadataRetrieverWrapperFactory;
import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.notifications.IPendingIntentProvider;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.notifications.NotificationModule_NotificationProviderFactory;
import com.tools.screenshot.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.notifications.NotificationModule_RecordingNotificationManagerFactory;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.notifications.RecordNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity_MembersInjector;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay_MembersInjector;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay_MembersInjector;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule_CameraInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_CanPauseFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_CountdownInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_FileNameFormatFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_MagicButtonInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_OverlayImageInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_OverlayTextInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_PauseRecordingPrefFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_ShowRecordingDurationFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_StopOnScreenOffFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_StopOptionsFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_VideoInfoFactory;
import com.tools.screenshot.setup.Configuration;
import com.tools.screenshot.setup.ConfigurationChecker;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_ConfigurationCheckerFactory;
import com.tools.screenshot.setup.SetupModule_ConfigurationFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

/**
 * All provider and injector fields are assigned exactly once, in initialize, and are not changed
 * afterward.
 */
public final class DaggerRecorderComponent implements RecorderComponent {
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider;
  private Provider<Boolean> showRecordingDurationProvider;
  private Provider<VideoSettingsModule.StopOptions> stopOptionsProvider;
  private Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider;
  private Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider;
  private Provider<VideoSettingsModule.MagicButtonInfo> magicButtonInfoProvider;
  private Provider<VideoSettingsModule.CountdownInfo> countdownInfoProvider;
  private Provider<SimpleDateFormat> fileNameFormatProvider;
  private Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;
  private Provider<ConfigurationChecker> configurationCheckerProvider;
  private Provider<Configuration> configurationProvider;
  private Provider<ScreenRecorder> recorderProvider;
  private Provider<Boolean> stopOnScreenOffProvider;
  private Provider<Boolean> canPauseProvider;
  private Provider<MediaMetadataRetrieverWrapper> mediaMetadataRetrieverWrapperProvider;
  private Provider<IPendingIntentProvider> pendingIntentProviderProvider;
  private Provider<RecordNotificationManager> recordingNotificationManagerProvider;
  private Provider<Analytics> analyticsProvider;
  private Provider<NotificationProvider> notificationProviderProvider;
  private MembersInjector<TelecineService> telecineServiceMembersInjector;
  private Provider<BoolPreference> pauseRecordingPrefProvider;
  private MembersInjector<PauseableRecoderErrorHandlerActivity>
      pauseableRecoderErrorHandlerActivityMembersInjector;
  private Provider<CameraViewWrapper> cameraViewWrapperProvider;
  private MembersInjector<CameraOverlay> cameraViewOverlayMembersInjector;
  private MembersInjector<ImageOverlay> imageOverlayMembersInjector;
  private MembersInjector<TextOverlay> textOverlayMembersInjector;

  /**
   * The constructor is private, so a component comes only from Builder.build, after the defaults
   * have been filled in.
   */
  private DaggerRecorderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each factory gets the current value of the provider
   * fields passed to it. A provider must therefore be assigned before any later factory that takes
   * it, or that factory would be handed null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider asks the factory once, on the first get, and then keeps the result, so
    // every dependent in this component shares one Context.
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));

    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

    // This provider is not wrapped in DoubleCheck, so each cameraInfo() call or CameraOverlay
    // injection builds a new CameraInfo through the module.
    this.cameraInfoProvider =
        VideoSettingsModule_CameraInfoFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    this.showRecordingDurationProvider =
        VideoSettingsModule_ShowRecordingDurationFactory.create(
            builder.videoSettingsModule, sharedPreferencesProvider);

    this.stopOptionsProvider =
        VideoSettingsModule_StopOptionsFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    this.overlayTextInfoProvider =
        VideoSettingsModule_OverlayTextInfoFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    this.overlayImageInfoProvider =
        VideoSettingsModule_OverlayImageInfoFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    this.magicButtonInfoProvider =
        VideoSettingsModule_MagicButtonInfoFactory.create(
            builder.videoSettingsModule, sharedPreferencesProvider);

    this.countdownInfoProvider =
        VideoSettingsModule_CountdownInfoFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    // The file name format is cached, so all consumers in this component share a single
    // SimpleDateFormat instance.
    this.fileNameFormatProvider =
        DoubleCheck.provider(
            VideoSettingsModule_FileNameFormatFactory.create(builder.videoSettingsModule));

    this.videoInfoProvider =
        VideoSettingsModule_VideoInfoFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    // The configuration checker is cached. It depends on the context, preference, file name format
    // and video info providers, so all four must already be assigned above.
    this.configurationCheckerProvider =
        DoubleCheck.provider(
            SetupModule_ConfigurationCheckerFactory.create(
                builder.setupModule,
                contextProvider,
                sharedPreferencesProvider,
                fileNameFormatProvider,
                videoInfoProvider));

    // This provider is not cached, so each get asks the setup module again for a Configuration,
    // using the one shared checker.
    this.configurationProvider =
        SetupModule_ConfigurationFactory.create(builder.setupModule, configurationCheckerProvider);

    // The recorder is cached. Its first get calls RecorderModule.provideRecorder with the
    // configuration and video info available at that moment. Later gets return that same
    // ScreenRecorder without reading them again.
    this.recorderProvider =
        DoubleCheck.provider(
            RecorderModule_RecorderFactory.create(
                builder.recorderModule, contextProvider, configurationProvider, videoInfoProvider));

    // The stop-on-screen-off flag is derived from stopOptionsProvider, which must be assigned
    // before this line.
    this.stopOnScreenOffProvider =
        VideoSettingsModule_StopOnScreenOffFactory.create(
            builder.videoSettingsModule, stopOptionsProvider);

    // The can-pause flag is derived from video info and is not cached, so it is worked out again
    // on each request.
    this.canPauseProvider =
        VideoSettingsModule_CanPauseFactory.create(builder.videoSettingsModule, videoInfoProvider);

    this.mediaMetadataRetrieverWrapperProvider =
        DoubleCheck.provider(
            DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(
                builder.domainModelModule));

    this.pendingIntentProviderProvider =
        DoubleCheck.provider(
            NotificationModule_PendingIntentProviderFactory.create(
                builder.notificationModule, contextProvider));

    // The notification manager is cached and built from two cached providers, the metadata
    // retriever wrapper and the pending intent provider, so both must be created first.
    this.recordingNotificationManagerProvider =
        DoubleCheck.provider(
            NotificationModule_RecordingNotificationManagerFactory.create(
                builder.notificationModule,
                mediaMetadataRetrieverWrapperProvider,
                pendingIntentProviderProvider));

    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

    this.notificationProviderProvider =
        DoubleCheck.provider(
            NotificationModule_NotificationProviderFactory.create(
                builder.notificationModule, contextProvider, pendingIntentProviderProvider));

    // A TelecineService gets the shared recorder, notification manager, analytics and notification
    // provider. Its two boolean flags are computed fresh for each injection.
    this.telecineServiceMembersInjector =
        TelecineService_MembersInjector.create(
            recorderProvider,
            stopOnScreenOffProvider,
            canPauseProvider,
            recordingNotificationManagerProvider,
            analyticsProvider,
            notificationProviderProvider);

    // The pause preference is cached, so every injected error-handler activity shares one
    // BoolPreference.
    this.pauseRecordingPrefProvider =
        DoubleCheck.provider(
            VideoSettingsModule_PauseRecordingPrefFactory.create(
                builder.videoSettingsModule, sharedPreferencesProvider));

    this.pauseableRecoderErrorHandlerActivityMembersInjector =
        PauseableRecoderErrorHandlerActivity_MembersInjector.create(pauseRecordingPrefProvider);

    // The camera view wrapper is cached and built from the cached notification provider, so there
    // is one wrapper per component.
    this.cameraViewWrapperProvider =
        DoubleCheck.provider(
            CameraModule_CameraViewWrapperFactory.create(
                builder.cameraModule, notificationProviderProvider));

    // This pairs the single cached camera wrapper with a camera info that is rebuilt for each
    // injected overlay.
    this.cameraViewOverlayMembersInjector =
        CameraViewOverlay_MembersInjector.create(cameraViewWrapperProvider, cameraInfoProvider);

    this.imageOverlayMembersInjector =
        ImageOverlay_MembersInjector.create(overlayImageInfoProvider);

    this.textOverlayMembersInjector = TextOverlay_MembersInjector.create(overlayTextInfoProvider);
  }

  /**
   * Each accessor simply calls get on its provider. None of these seven providers is cached, so
   * every call goes through the module again.
   */
  @Override
  public final VideoSettingsModule.CameraInfo cameraInfo() {
    return cameraInfoProvider.get();
  }

  @Override
  public final boolean showRecordingDuration() {
    // The provider yields a Boolean that is unboxed here, so a null value would throw
    // NullPointerException.
    return showRecordingDurationProvider.get();
  }

  @Override
  public final VideoSettingsModule.StopOptions stopOptions() {
    return stopOptionsProvider.get();
  }

  @Override
  public final VideoSettingsModule.OverlayTextInfo overlayTextInfo() {
    return overlayTextInfoProvider.get();
  }

  @Override
  public final VideoSettingsModule.OverlayImageInfo overlayImageInfo() {
    return overlayImageInfoProvider.get();
  }

  @Override
  public final VideoSettingsModule.MagicButtonInfo magicButtonInfo() {
    return magicButtonInfoProvider.get();
  }

  @Override
  public final VideoSettingsModule.CountdownInfo countdownInfo() {
    return countdownInfoProvider.get();
  }

  /**
   * Each inject overload hands the target to the member injector built for that type in
   * initialize.
   */
  @Override
  public final void inject(TelecineService telecineService) {
    telecineServiceMembersInjector.injectMembers(telecineService);
  }

  @Override
  public final void inject(PauseableRecoderErrorHandlerActivity pauseableRecoderErrorHandlerActivity) {
    pauseableRecoderErrorHandlerActivityMembersInjector.injectMembers(
        pauseableRecoderErrorHandlerActivity);
  }

  @Override
  public final void inject(CameraOverlay cameraOverlay) {
    cameraViewOverlayMembersInjector.injectMembers(cameraOverlay);
  }

  @Override
  public final void inject(ImageOverlay imageOverlay) {
    imageOverlayMembersInjector.injectMembers(imageOverlay);
  }

  @Override
  public final void inject(TextOverlay textOverlay) {
    textOverlayMembersInjector.injectMembers(textOverlay);
  }

  /**
   * Holds the modules until build runs. Setters can be called in any order and as often as needed,
   * and the last value set for a module is the one used.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private VideoSettingsModule videoSettingsModule;
    private SetupModule setupModule;
    private RecorderModule recorderModule;
    private DomainModelModule domainModelModule;
    private NotificationModule notificationModule;
    private AnalyticsModule analyticsModule;
    private CameraModule cameraModule;

    private Builder() {}

    /**
     * build fails with IllegalStateException only when no ApplicationModule was given. Any other
     * module left unset is created with its no-argument constructor. Those defaults are written
     * back into the Builder, so a second build reuses them.
     */
    public final RecorderComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (videoSettingsModule == null) {
        this.videoSettingsModule = new VideoSettingsModule();
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (recorderModule == null) {
        this.recorderModule = new RecorderModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (cameraModule == null) {
        this.cameraModule = new CameraModule();
      }
      return new DaggerRecorderComponent(this);
    }

    /**
     * Each setter rejects null through checkNotNull, so a module that has been set cannot be
     * cleared back to the default.
     */
    public final Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public final Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public final Builder recorderModule(RecorderModule recorderModule) {
      this.recorderModule = Preconditions.checkNotNull(recorderModule);
      return this;
    }

    public final Builder videoSettingsModule(VideoSettingsModule videoSettingsModule) {
      this.videoSettingsModule = Preconditions.checkNotNull(videoSettingsModule);
      return this;
    }

    public final Builder cameraModule(CameraModule cameraModule) {
      this.cameraModule = Preconditions.checkNotNull(cameraModule);
      return this;
    }

    public final Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public final Builder domainModelModule(DomainModelModule domainModelModule) {
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    public final Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }
  }
}
