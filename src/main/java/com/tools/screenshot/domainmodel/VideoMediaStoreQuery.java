/*
 * Binds the shared MediaStore query base to the external video table, so queryPath, deleteByPath
 * and readPath all work on video rows and their path column.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

final class VideoMediaStoreQuery extends MediaStoreQuery {

    private static final MediaStoreSource videoColumns = new MediaStoreSource() {
        @NonNull
        @Override
        public final Uri getContentUri() {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        @NonNull
        @Override
        public final String getDataColumn() {
            return MediaStore.Video.Media.DATA;
        }
    };

    VideoMediaStoreQuery(Context context) {
        super(context, videoColumns);
    }
}
