/*
 * Builds the explicit Intent that opens MergeVideosActivity with the video URI as its data; both
 * of Navigator's mergeVideo overloads use it.
 */
package com.tools.screenshot.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.editing.ui.activities.MergeVideosActivity;

final class MergeVideosIntentFactory {


    @NonNull
    static Intent createMergeVideosIntent(Context context, Uri uri) {
        return new Intent(context, MergeVideosActivity.class)
                .setData(uri);
    }

}
