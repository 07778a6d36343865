/*
 * Declares the Dagger component that merges eight modules into one singleton-scoped graph. From
 * this interface Dagger generates DaggerRecorderComponent. It exposes seven video-settings values
 * and five inject methods, which fill the fields of objects the component does not create itself.
 */
package com.tools.screenshot.recorder;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.annotations.ShowRecordingDuration;
import com.tools.screenshot.setup.SetupModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton scope is what lets bindings marked with it be created once and cached for each
 * component instance.
 */
@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                SetupModule.class,
                RecorderModule.class,
                VideoSettingsModule.class,
                CameraModule.class,
                NotificationModule.class,
                DomainModelModule.class,
                AnalyticsModule.class
        }
)
public interface RecorderComponent {
    VideoSettingsModule.CameraInfo cameraInfo();

    // The qualifier chooses the show-duration binding from the graph's other Boolean bindings,
    // such as stop-on-screen-off and can-pause.
    @ShowRecordingDuration
    boolean showRecordingDuration();

    VideoSettingsModule.StopOptions stopOptions();

    VideoSettingsModule.OverlayTextInfo overlayTextInfo();

    VideoSettingsModule.OverlayImageInfo overlayImageInfo();

    VideoSettingsModule.MagicButtonInfo magicButtonInfo();

    VideoSettingsModule.CountdownInfo countdownInfo();

    // The inject methods fill the annotated fields of a target that already exists, such as a
    // service or activity created by Android.
    void inject(TelecineService telecineService);

    void inject(PauseableRecoderErrorHandlerActivity pauseableRecoderErrorHandlerActivity);

    void inject(CameraOverlay cameraOverlay);

    void inject(ImageOverlay imageOverlay);

    void inject(TextOverlay textOverlay);
}
