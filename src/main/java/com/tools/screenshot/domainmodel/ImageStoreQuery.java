/*
 * Finds the path of the newest image on external storage added after a given time, and binds the
 * shared MediaStore query base to the images table. findLatestImage runs one ContentResolver query
 * and passes the resulting cursor to the inherited readPath. If the query threw, it passes null
 * instead. readPath reads the path column of the first row and closes the cursor.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import timber.log.Timber;

final class ImageStoreQuery extends MediaStoreQuery {

    /**
     * Points the inherited queryPath, deleteByPath and readPath at the images table. readPath
     * looks up the path column named here, so any projection handed to it must include that
     * column.
     */
    private static final MediaStoreSource imageColumns = new MediaStoreSource() {
        @NonNull
        @Override
        public final Uri getContentUri() {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        @NonNull
        @Override
        public final String getDataColumn() {
            return MediaStore.Images.Media.DATA;
        }
    };

    ImageStoreQuery(Context context) {
        super(context, imageColumns);
    }

    @Nullable
    final String findLatestImage(Context context, long dateAfter) {
        // Stays null when the query throws, so readPath returns null. The filter is strictly newer
        // than dateAfter: with dateAfter 100, a row added at 100 is skipped and one added at 101
        // is kept.
        Cursor cursor = null;
        try {
            // Query the newest image added after the given time
            cursor = context.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]
                                    {
                                            MediaStore.Images.Media.DATA,
                                            MediaStore.Images.Media.DATE_ADDED
                                    },

                            MediaStore.Files.FileColumns.DATE_ADDED + ">?",
                            new String[]{String.valueOf(dateAfter)},
                            MediaStore.Files.FileColumns.DATE_ADDED + " DESC" + " LIMIT 1");
        } catch (SQLiteDiskIOException exception) {
            Timber.d(exception, "Database is locked. Ignoring finding latest image for now");
        } catch (Exception exception) {
            Timber.e(exception);
        }
        return readPath(cursor);
    }
}
