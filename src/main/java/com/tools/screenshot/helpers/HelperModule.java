/*
 * Supplies helper objects, dialogs and presenters, each from a static method that builds the
 * object from dependencies already provided. Methods marked Singleton yield one shared instance
 * per component, while the settings applier and the enter-text dialog give a new object for every
 * request. Video handling is chained: the action handler takes the file generator, which takes its
 * output root from VideoInfo.
 */
package com.tools.screenshot.helpers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.ChangesNotSavedDialog;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.ui.dialogs.RateDialog;
import com.tools.screenshot.helpers.ui.dialogs.ShareDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.helpers.video.VideoFileGenerator;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.Provides;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class HelperModule {

    /**
     * Only outputRoot is taken from VideoInfo; as a singleton, the generator keeps the root read
     * at its first creation even if video settings change later.
     */
    @Provides
    @Singleton
    static VideoFileGenerator createVideoFileGenerator(VideoSettingsModule.VideoInfo videoInfo, SimpleDateFormat fileFormat) {
        return new VideoFileGenerator(videoInfo.outputRoot, fileFormat);
    }

    /**
     * One presenter is shared for IItem lists and reports through the shared analytics.
     */
    @Provides
    @Singleton
    static SortMenuPresenter<IItem> createSortMenuPresenter(Analytics analytics) {
        return new SortMenuPresenter<>(analytics);
    }

    /**
     * Both parameters are VideoEditor, so the Named qualifiers MP4_PARSER and MEDIA_MUXER decide
     * which binding fills each; swapping the names swaps the editors the handler receives.
     */
    @Provides
    @Singleton
    static VideoActionHandler createVideoActionHandler(DomainModel domainModel,
                                                       @Named("MP4_PARSER") VideoEditor videoMp4ParserEditor,
                                                       @Named("MEDIA_MUXER") VideoEditor videoMediaMuxerEditor,
                                                       VideoFileGenerator videoFileGenerator) {
        return new VideoActionHandler(domainModel, videoMp4ParserEditor, videoMediaMuxerEditor, videoFileGenerator);
    }

    /**
     * Receives the same DomainModel as the video action handler.
     */
    @Provides
    @Singleton
    static ImageActionHandler createImageActionHandler(DomainModel domainModel) {
        return new ImageActionHandler(domainModel);
    }

    @Provides
    @Singleton
    static RateDialog createRateDialog(Analytics analytics) {
        return new RateDialog(analytics);
    }

    @Provides
    @Singleton
    static ShareDialog createShareDialog(Analytics analytics) {
        return new ShareDialog(analytics);
    }

    /**
     * Not scoped, so each request builds a new SettingsApplier. open_screen_after_capture arrives
     * as a plain int value, not as a preference object like the others.
     */
    @Provides
    static SettingsApplier createSettingsApplier(Context context,
                                                 @Named("vibrate_after_capture") BoolPreference vibrateAfterCapturePreference,
                                                 @Named("play_sound_after_capture") BoolPreference playSoundAfterCapturePreference,
                                                 @Named("display_msg_after_capture") BoolPreference displayMessageAfterCapturePreference,
                                                 DomainModel domainModel,
                                                 @Named("screenshot_output_dir") StringPreference screenshotOutputDirPreference,
                                                 ImageGenerator imageGenerator,
                                                 @Named("open_screen_after_capture") int openScreenAfterCapture,
                                                 ScreenshotNotificationManager screenshotNotificationManager) {
        return new SettingsApplier(context, vibrateAfterCapturePreference, playSoundAfterCapturePreference,
                displayMessageAfterCapturePreference, domainModel, screenshotOutputDirPreference, imageGenerator,
                openScreenAfterCapture, screenshotNotificationManager);
    }

    /**
     * Unscoped, so every request creates a separate dialog; NonNull only annotates the return.
     */
    @Provides
    @NonNull
    static EnterTextDialog createEnterTextDialog() {
        return new EnterTextDialog();
    }

    /**
     * Singleton, so every requester within a component shares one dialog object.
     */
    @Provides
    @Singleton
    static ChangesNotSavedDialog createChangesNotSavedDialog() {
        return new ChangesNotSavedDialog();
    }
}
