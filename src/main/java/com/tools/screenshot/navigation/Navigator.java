/*
 * Starts the app's editing, playback and viewing screens from activities, fragments or contexts.
 * Each target's input goes into the Intent data URI or into an extra, which ExtrasGetter later
 * reads back. The merge methods check for null input, and the result-returning launches also check
 * that the activity or fragment is still usable; when a check fails, the launch is skipped
 * silently. addAudio, play, openAacFile and trim perform no checks, so their arguments must be
 * non-null.
 */
package com.tools.screenshot.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.ui.activities.AddAudioActivity;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivity;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivity;
import com.tools.screenshot.player.VideoPlayerActivity;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.ArrayUtils;
import com.tools.screenshot.utils.FragmentUtils;

import java.io.File;

/**
 * main manager for launching Activites
 */
public class Navigator {

    private final MergeVideosIntentFactory intentFactory;


    Navigator(MergeVideosIntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }


    /**
     * The image file URI goes into the Intent data, where ExtrasGetter.getMergeableImage reads it;
     * reqCode comes back to the activity's onActivityResult.
     */
    public void mergeImage(Activity activity, Image image, int reqCode) {
        Intent intent = activity == null || image == null ? null : new Intent(activity, MergeImagesActivity.class)
                .setData(Uri.fromFile(image));
        if (ActivityUtils.isActive(activity) && intent != null) {
            activity.startActivityForResult(intent, reqCode);
        }
    }

    /**
     * video must be non-null because its file is read before any check runs.
     */
    public void mergeVideo(Context context, Video video) {
        Intent intent = MergeVideosIntentFactory.createMergeVideosIntent(context, Uri.fromFile(video.getFile()));
        startActivitySafely(context, intent);
    }


    /**
     * A null uri is passed on to the Intent unchanged; only a null context stops the launch.
     */
    public void mergeVideo(Context context, Uri uri) {
        Intent intent = MergeVideosIntentFactory.createMergeVideosIntent(context, uri);
        startActivitySafely(context, intent);
    }


    /**
     * Images travel as the "ITEMS" Parcelable array extra, which ExtrasGetter.getMergeableImages
     * reads. A null or detached fragment, a missing activity or an empty array each skips the
     * launch.
     */
    public void mergeImages(Fragment fragment, Image[] images, int reqCode) {
        if (fragment != null) {
            Activity activity = fragment.getActivity();
            Intent intent = activity == null || ArrayUtils.isEmpty(images) ? null : new Intent(activity, MergeImagesActivity.class)
                    .putExtra("ITEMS", images);
            if (FragmentUtils.isAttached(fragment) && intent != null) {
                fragment.startActivityForResult(intent, reqCode);
            }
        }
    }

    /**
     * Puts the video file URI in the data, where ExtrasGetter.getVideoForAddingMusic expects it.
     */
    public void addAudio(Fragment fragment, Video video) {
        Activity activity = fragment.getActivity();
        fragment.startActivity(new Intent(activity, AddAudioActivity.class)
                .setData(Uri.fromFile(video.getFile())));
    }

    public void play(Context context, Video video) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class)
                .setData(Uri.fromFile(video.getFile())));
    }

    /**
     * The system picks the viewer for audio/aac; if none is installed, startActivity throws
     * ActivityNotFoundException.
     */
    public void openAacFile(Context context, String filePath) {
        Uri uri = Uri.fromFile(new File(filePath));
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "audio/aac"));
    }

    public void trim(Context context, Uri video) {
        context.startActivity(new Intent(context, TrimVideoActivity.class)
                .setData(video));
    }


    /**
     * Launches only when both arguments are non-null; otherwise the call does nothing.
     */
    private static void startActivitySafely(Context context, Intent intent) {
        if (context != null && intent != null) {
            context.startActivity(intent);
        }
    }

}
