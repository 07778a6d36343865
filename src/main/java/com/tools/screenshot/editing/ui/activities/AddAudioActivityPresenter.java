package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import bolts.Task;

import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.picker.PickerModule;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds the injected services of the add-audio screen and replaces the audio of its video.
 */
public class AddAudioActivityPresenter {
    @Inject ExtrasGetter extrasGetter;
    @Inject @Named(PickerModule.VIDEO) MediaPicker videoPicker;
    @Inject @Named(PickerModule.AUDIO) MediaPicker audioPicker;
    @Inject VideoActionHandler videoActionHandler;
    @Inject Navigator navigator;

    /**
     * The lookup of the video to add audio to, started when the screen is created.
     */
    @Nullable Task<Video> videoTask;

    /**
     * Waits in the background task for the video lookup. No video or no audio ends in the dialog's
     * failure view.
     */
    final void replaceAudio(Activity activity, @Nullable final String audioPath,
                            final boolean loopAudio, final boolean replaceOriginalAudio) {
        final Context appContext = activity.getApplicationContext();
        final Task<Video> videoTask = this.videoTask;
        TaskExecutorDialog.execute(activity, () -> {
            videoTask.waitForCompletion();
            final String videoPath = videoTask.getResult().getFile().getAbsolutePath();
            return TaskExecutorDialog.createVideoResult(
                    videoActionHandler.replaceAudioCallable(appContext, videoPath, audioPath,
                            loopAudio, replaceOriginalAudio).call());
        });
    }

    /**
     * The file path of a picked file uri, or of a content uri through its MediaStore data column;
     * null if there is none.
     */
    @Nullable
    static String getPath(Context context, Uri uri) {
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            final Cursor cursor = context.getContentResolver()
                    .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return path;
    }
}
