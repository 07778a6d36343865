/*
 * Looks up file paths in one MediaStore table and deletes rows from it, taking the table's content
 * URI and path column from the MediaStoreSource a subclass supplies. queryPath hands its cursor to
 * readPath, which takes ownership of the cursor and closes it whenever it is non-null.
 * deleteByPath goes through deleteRows, which counts success only when exactly one row was
 * removed. Content resolver failures are logged and become null or false rather than being thrown.
 */
package com.tools.screenshot.domainmodel;

import static android.content.ContentResolver.SCHEME_CONTENT;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.utils.StringUtils;

import timber.log.Timber;

abstract class MediaStoreQuery {

    final Context context;

    private final MediaStoreSource columns;

    MediaStoreQuery(Context context, MediaStoreSource columns) {
        // Keeping the application context means this object does not hold on to a passed-in
        // Activity.
        this.context = context.getApplicationContext();
        this.columns = columns;
    }

    @Nullable
    final String queryPath(@NonNull Uri contentUri) {
        // Throws IllegalArgumentException before any query when the scheme is not content. The
        // check sits outside the try, so the exception reaches the caller.
        checkContentUri(contentUri);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(contentUri, new String[]{columns.getDataColumn()}, null, null, null);
        } catch (Exception e) {
            Timber.e(e);
        }
        return readPath(cursor);
    }

    /**
     * Deletes the row whose path column equals path and reports whether exactly one row went.
     */
    final boolean deleteByPath(String path) {
        boolean isRemoved = false;
        if (StringUtils.isEmpty(path)) {
            Timber.e("data is null or empty");
        } else {
            final String where = columns.getDataColumn() + "=?";
            isRemoved = deleteRows(columns.getContentUri(), where, new String[]{path});
        }
        return isRemoved;
    }

    @Nullable
    final String readPath(@Nullable Cursor cursor) {
        try {
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    return cursor.getString(cursor.getColumnIndex(columns.getDataColumn()));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    final boolean deleteRows(@NonNull Uri contentUri, String selection,
            String[] selectionArgs) {
        int deletedRows = 0;
        try {
            deletedRows = context.getContentResolver()
                    .delete(contentUri, selection, selectionArgs);
        } catch (Exception e) {
            Timber.e(e);
        }
        // Any count other than one gives false, e.g. zero matches, a failed delete, or two rows
        // removed by the same selection.
        return deletedRows == 1;
    }

    static void checkContentUri(Uri contentUri) {
        // A URI with no scheme also fails here, since equals(null) is false.
        if (!SCHEME_CONTENT.equals(contentUri.getScheme())) {
            throw new IllegalArgumentException(
                    String.format("illegal content uri=%s", contentUri));
        }
    }
}
