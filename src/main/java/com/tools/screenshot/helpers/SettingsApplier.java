/*
 * Runs the after-capture steps for a screenshot. apply() stores the screenshot in one reused
 * runnable and posts it to the main looper. The runnable starts an AsyncTask whose background step
 * moves the image into the configured output folder when it sits elsewhere. Its main-thread step
 * then gives vibration, sound and toast feedback. Finally it either shows a saved notification or
 * opens the image viewer. openScreen() dispatches the current open-screen setting to a caller
 * callback, and onSharedPreferenceChanged keeps that setting in step with preferences.
 */
package com.tools.screenshot.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.screenshot.ui.preferences.OpenScreenSetting;
import com.tools.screenshot.utils.ObjectUtils;
import com.tools.screenshot.utils.SoundUtils;
import com.tools.screenshot.utils.VibrationUtils;
import com.tools.screenshot.viewer.activities.ImageSliderActivityIntentBuilder;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Helper class that applies various settings after screenshot is captured.
 */
public class SettingsApplier {
    final Context context;

    final BoolPreference prefVibrate;
    final BoolPreference prefPlaySound;
    final BoolPreference prefDisplayMessage;

    final DomainModel domainModel;

    final StringPreference prefOutputDir;
    final ImageGenerator imageGenerator;

    /**
     * Not final, because onSharedPreferenceChanged replaces it. Both openScreen() and the
     * post-capture task read the current value, not the one given at construction.
     */
    int openScreenSetting;

    final ScreenshotNotificationManager notificationManager;

    /**
     * Bound to the main looper, so apply() may be called from any thread while the AsyncTask is
     * always started from the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single runnable is shared by all apply() calls. Its screenshot field is overwritten on
     * each call and read when the runnable runs.
     */
    private final ApplierRunnable applyTask = new ApplierRunnable(this);

    public interface OpenScreenCallback {
        void crop();

        void draw();

        void applyFilters();

        void openWith();

        void saveSilently();
    }

    SettingsApplier(Context context, BoolPreference prefVibrate,
                    BoolPreference prefPlaySound, BoolPreference prefDisplayMessage,
                    DomainModel domainModel, StringPreference prefOutputDir,
                    ImageGenerator imageGenerator, int openScreenSetting,
                    ScreenshotNotificationManager notificationManager) {

        // Keeps the application context rather than whatever was passed in, so this long-lived
        // object never holds on to an Activity; the same context later starts the viewer, plays
        // sound and shows toasts.
        this.context = context.getApplicationContext();

        this.prefVibrate = prefVibrate;
        this.prefPlaySound = prefPlaySound;
        this.prefDisplayMessage = prefDisplayMessage;
        this.domainModel = domainModel;
        this.prefOutputDir = prefOutputDir;
        this.imageGenerator = imageGenerator;
        this.openScreenSetting = openScreenSetting;
        this.notificationManager = notificationManager;
    }

    /**
     * Values not matched by any case invoke no callback at all, so the caller gets no signal in
     * that case.
     */
    public void openScreen(@NonNull OpenScreenCallback callback) {
        switch (openScreenSetting) {
            case OpenScreenSetting.OPEN_CROP:
                callback.crop();
                break;

            case OpenScreenSetting.OPEN_DRAW:
                callback.draw();
                break;

            case OpenScreenSetting.OPEN_FILTERS:
                callback.applyFilters();
                break;

            case OpenScreenSetting.OPEN_WITH:
                callback.openWith();
                break;

            case OpenScreenSetting.SAVE_SILENTLY:
                callback.saveSilently();
                break;
        }
    }

    /**
     * The screenshot is assigned before posting so the runnable sees it. If apply() runs twice
     * before the first post executes, both runs read the second screenshot.
     */
    public void apply(Screenshoter.Screenshot screenshot) {
        applyTask.screenshot = screenshot;
        handler.post(applyTask);
    }

    /**
     * Runnable posted to the main thread that holds the applier weakly and
     * starts processing of the last posted screenshot.
     */
    private final static class ApplierRunnable implements Runnable {
        Screenshoter.Screenshot screenshot;
        private final WeakReference<SettingsApplier> applierRef;

        ApplierRunnable(@NonNull SettingsApplier applier) {
            applierRef = new WeakReference<>(applier);
        }

        @Override
        public void run() {
            // A cleared weak reference means the applier was collected, so no task is started and
            // the screenshot is dropped.
            final SettingsApplier applier = applierRef.get();
            if (applier == null) {
                Timber.d("settings applier got GC'ed");
                return;
            }

            new AsyncTask<Void, Void, Image>()
            {
                // The local variable above still strongly holds the applier at this point, so this
                // second read returns the same object. The field then keeps the applier reachable
                // until the task finishes.
                final SettingsApplier applier = applierRef.get();
                // Copies the screenshot when the task is created, so a later apply() that
                // overwrites the runnable's field cannot change what this task processes.
                final Screenshoter.Screenshot screenshot = ApplierRunnable.this.screenshot;

                /**
                 * Moves the image to the user specified image folder
                 * if necessary.
                 *
                 * @return the moved image, or the original one if it was
                 *         not moved.
                 */
                @Override
                protected Image doInBackground(Void... v) {
                    Image image = screenshot.image;

                    // A null image skips moving and is returned as null. Otherwise the configured
                    // folder is compared with the image's parent using equals. For example, output
                    // folder "/out" with the image in "/tmp" gives true, while an image already in
                    // "/out" gives false.
                    boolean shouldMoveImage = image != null
                            && !applier.prefOutputDir.get().equals(image.getParent());

                    Timber.d("should move image=%s? %b", ObjectUtils.getString(image), shouldMoveImage);

                    if (shouldMoveImage) {
                        Image movedImage = applier.imageGenerator.generateImage();
                        // A fresh target comes from the image generator. If the move reports
                        // failure, control falls through and the original image is returned, so
                        // later steps still have a file to show.
                        boolean moved = applier.domainModel.move(image, movedImage);
                        if (moved) {
                            return movedImage;
                        }
                    }

                    return image;
                }

                /**
                 * Opens a new screen for successful captures or shows
                 * a notification if 'silent capture' option is set.
                 *
                 * @param image input image.
                 */
                @Override
                protected void onPostExecute(Image image) {
                    // Runs on the main thread with the result of doInBackground; a null here means
                    // the screenshot had no image, so no feedback is given.
                    if (image == null) {
                        Timber.d("screenshot carries no image");
                        return;
                    }

                    /* user feedback */
                    if (applier.prefVibrate.get()) {
                        // Vibration comes before the silent-save check, so it happens even when
                        // the viewer is not opened.
                        VibrationUtils.vibrate(applier.context, 100L);
                    }

                    // In silent mode only the notification is shown and the method returns early,
                    // so sound, toast and the viewer are all skipped.
                    if (applier.openScreenSetting == OpenScreenSetting.SAVE_SILENTLY) {
                        /* user explicitly wants to get a quick notification
                        about saved image */
                        applier.notificationManager.showImageSavedNotification(image.getAbsolutePath());
                        return;
                    }

                    // Sound plays only if enabled and the trigger is not "buttons_combo"; any
                    // other trigger, including null, still plays it.
                    if (applier.prefPlaySound.get()
                            && !"buttons_combo".equals(screenshot.trigger)) {
                        /* don't play sound when capture gesture (buttons combo)
                        is performed */
                        SoundUtils.playSound(applier.context, R.raw.click);
                    }

                    if (applier.prefDisplayMessage.get()) {
                        Toast.makeText(applier.context, R.string.screenshot_saved,
                                Toast.LENGTH_SHORT).show();
                    }

                    Intent openScreen = new ImageSliderActivityIntentBuilder()
                            .path(image.getAbsolutePath())
                            .applyAfterCaptureSetting(true)
                            .build(applier.context);

                    // NEW_TASK is required because the start comes from the application context
                    // rather than an Activity. Together with CLEAR_TASK, it also clears any
                    // existing task before the viewer opens.
                    openScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // A failed start is only logged, so an error here never propagates out of
                    // onPostExecute.
                    try {
                        applier.context.startActivity(openScreen);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }
            }.execute();
        }
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only this key is handled; every other preference change leaves openScreenSetting
        // unchanged.
        if ("open_screen_after_capture".equals(key)) {
            /* update setting on preference change */
            openScreenSetting = OpenScreenSetting.what(sharedPreferences);
        }
    }
}
