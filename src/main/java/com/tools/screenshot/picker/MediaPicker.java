package com.tools.screenshot.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Interface for a media picker can doesn't happen "imperatively" - i.e.
 *  media picking is not a complete facility on it's own. Requires host activity
 *  please
 *      {@link MediaPicker#pick(Activity)}
 *  and then dispatch results here as well
 *      {@link MediaPicker#handleActivityResult(int, int, Intent)}
 *
 *  Use {@link PickListener} to obtain result
 */
public interface MediaPicker {

    /**
     * Called with media file when done. I.e. User is done choosing a media file or cancelled this operation
     */
    interface PickListener {
        void onMediaPicked(@Nullable Uri uri);
    }

    /**
     * Arguments to help create pick request
     */
    interface Arguments {
        /**
         * Mime type you are looking for, null - if you don't care
         */
        @Nullable
        String mimeType();

        /**
         * Desired action to use when picking
         */
        @NonNull
        String action();

        /**
         * This code is used to match the result in handleActivityResult, so each picker needs a
         * different value.
         */
        int requestCode();
    }

    /**
     * Sets pick handling listener
     *
     * @param pickListener pick handling listener, could be null if you not interested in the results
     */
    void setPickListener(@Nullable PickListener pickListener);

    /**
     * @param activity activity to be used for media picking
     */
    void pick(@NonNull final Activity activity);

    /**
     * Hand this method with `onActivityResult`
     * @see Activity#onActivityResult(int, int, Intent)
     */
    boolean handleActivityResult(int requestCode,
                                 int resultCode,
                                 @Nullable Intent data);
}
