/*
 * Turns the data carried by incoming Intents back into domain objects for the editing screens. A
 * data URI becomes a Video or Image, loaded on a bolts background task through the shared
 * DomainModel. A string extra becomes an Image built from a path, and a Parcelable array extra
 * becomes an Image array. Every getter returns null when the intent or its payload is missing, so
 * callers must check for null before using the result or continuing the task.
 */
package com.tools.screenshot.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.ArrayUtils;
import com.tools.screenshot.utils.StringUtils;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Based on the given intent, it tries to get the required input object(s).
 */
public final class ExtrasGetter {

    /**
     * Loads Video and Image objects by URI; NavigationModule supplies it when it builds this
     * getter.
     */
    private final DomainModel domainModel;


    ExtrasGetter(DomainModel domainModel) {
        this.domainModel = domainModel;
    }


    @Nullable
    public final Task<Video> getVideoForAddingMusic(final Context context, Intent intent) {
        // A null intent and an intent without data are treated the same way: both log an error and
        // return null instead of a task.
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            Timber.e("uri is null for context=%s intent=%s", context, intent);
            return null;
        }

        // The background callable captures the application context rather than the caller's, so
        // the task keeps no reference to the calling component; context must be non-null once a
        // URI is present.
        final Context appContext = context.getApplicationContext();
        Callable<Video> callable = new Callable<Video>() {
            @Override
            public Video call() throws Exception {
                return domainModel.getVideo(appContext, uri);
            }
        };
        return Task.callInBackground(callable);
    }


    /**
     * Reads the data URI that Navigator.mergeImage stores, and loads the Image off the calling
     * thread.
     */
    @Nullable
    public final Task<Image> getMergeableImage(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                Callable<Image> callable = new Callable<Image>() {
                    @Override
                    public Image call() throws Exception {
                        return domainModel.getImage(uri);
                    }
                };
                return Task.callInBackground(callable);
            }
        }
        return null;
    }


    @Nullable
    public final Image getMergedImage(Intent intent) {
        Image image = null;
        if (intent != null) {
            // A null or empty path yields null rather than an Image.
            String path = intent.getStringExtra("EXTRA_IMAGES_ADDED");
            if (!StringUtils.isEmpty(path)) {
                image = new Image(path);
            }
        }
        return image;
    }


    @Nullable
    public final Image[] getMergeableImages(Intent intent) {
        Image[] images = null;
        if (intent != null) {
            // The "ITEMS" key matches the extra that Navigator.mergeImages writes. Each element is
            // cast to Image, so any other Parcelable type in the array throws ClassCastException.
            // A null intent, or an array that ArrayUtils.isEmpty reports as empty, returns null
            // and never an empty array.
            Parcelable[] parcelableArray = intent.getParcelableArrayExtra("ITEMS");
            if (!ArrayUtils.isEmpty(parcelableArray)) {
                images = new Image[parcelableArray.length];
                for (int i = 0; i < parcelableArray.length; i++) {
                    images[i] = (Image) parcelableArray[i];
                }
            }
        }
        return images;
    }

}
