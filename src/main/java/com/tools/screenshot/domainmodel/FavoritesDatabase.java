/*
 * Keeps favorite images in a SQLite table keyed by absolute path, with a status column that is 1
 * for favorites. Each instance method that uses the table opens the database, works row by row,
 * then closes it in a finally block, so callers never hold a connection. The static helpers take
 * an already open database and leave closing to their caller or to execute. Errors are mostly
 * logged and turned into false, an empty list or an unset flag, and reading the favorites also
 * prunes rows whose files no longer exist.
 */
package com.tools.screenshot.domainmodel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

final class FavoritesDatabase extends SQLiteOpenHelper {

    FavoritesDatabase(Context context) {
        // Opens the database file Images.db at schema version 1, with no cursor factory.
        super(context, "Images.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        // uri holds an absolute file path and is the primary key, so each path has at most one
        // row.
        sqLiteDatabase.execSQL("CREATE TABLE imagemetadata(uri TEXT PRIMARY KEY, favoritestatus INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @NonNull
    public final List<Image> getFavorites() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String queryString = "select * from imagemetadata";
        try {
            // A writable handle is needed because rows for vanished files are deleted during the
            // scan.
            db = getWritableDatabase();
            cursor = db.rawQuery(queryString, null);
            List<Image> favorites;
            // A cursor with no rows gives an empty list, never null.
            if (cursor.moveToFirst() && cursor.getCount() != 0) {
                favorites = new ArrayList<>();
                do {
                    String path = cursor.getString(cursor.getColumnIndex("uri"));
                    File file = new File(path);
                    if (file.exists()) {
                        Image image = new Image(file.getAbsolutePath());
                        image.setIsFavorite(true);
                        favorites.add(image);
                    } else {
                        // the file is gone, so its entry is pruned
                        deleteFavorite(db, path);
                    }
                } while (cursor.moveToNext());
            } else {
                favorites = new LinkedList<>();
            }
            return favorites;
        } catch (Exception e) {
            Timber.e(e, "getFavorites(): failed query=%s", queryString);
            // Any failure, including one from the pruning deletes, yields an empty list; the
            // finally block still closes the cursor and the database.
            return new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Marks each image as a favorite: an existing row with status 1 is kept, and otherwise a row
     * is inserted. Each image's flag is set to the outcome, so a failed insert leaves it false.
     * Null or empty input opens nothing.
     */
    final void updateFavoriteStatus(Collection<Image> images) {
        if (images != null && !images.isEmpty()) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                for (Image image : images) {
                    boolean result = false;
                    try {
                        result = isFavorite(db, image.getAbsolutePath());
                        if (!result) {
                            result = addFavorite(db, image.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    image.setIsFavorite(result);
                }
            } finally {
                if (db != null)
                    db.close();
            }
        }
    }

    /**
     * Sets each image's flag from the table without writing anything. If the database can't be
     * opened, the images are left unchanged.
     */
    final void loadFavoriteStatus(@NonNull @Size(min = 1) Collection<Image> images) {
        SQLiteDatabase db = this.openReadableDatabase();
        if (db != null) {
            try {
                for (Image image : images) {
                    boolean result = false;
                    try {
                        result = isFavorite(db, image.getAbsolutePath());
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    image.setIsFavorite(result);
                }
            } finally {
                db.close();
            }
        }
    }

    @Nullable
    private SQLiteDatabase openReadableDatabase() {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = getReadableDatabase();
        } catch (Exception e) {
            Timber.e(e);
        }
        return sqLiteDatabase;
    }

    @Nullable
    final SQLiteDatabase openWritableDatabase() {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = getWritableDatabase();
        } catch (Exception e) {
            Timber.e(e);
        }
        return sqLiteDatabase;
    }

    /**
     * Operation that returns a Boolean, as FavoriteRemoveCallback does.
     */
    interface BooleanDbOperation extends DbOperation<Boolean> {
    }

    /**
     * Unit of work that execute runs against an open database; it may return null.
     */
    interface DbOperation<R> {
        @Nullable
        R run(@Nullable SQLiteDatabase db);
    }

    /**
     * Returns true only if exactly one row was removed; zero rows or an exception give false.
     */
    static boolean removeFavorite(SQLiteDatabase db, String uri) {
        boolean result = true;

        String whereClause = String.format("%s=?", "uri");
        String[] whereArgs = {uri};
        int nrows = 0;
        try {
            nrows = db.delete("imagemetadata", whereClause, whereArgs);
        } catch (Exception e) {
            Timber.e(e, "removeFromFavorites failed for path=%s", uri);
        }

        if (nrows != 1) {
            result = false;
        }

        return result;
    }

    /**
     * True only when a row exists for the path and its status is 1. A query exception is not
     * caught here and reaches the caller.
     */
    static boolean isFavorite(SQLiteDatabase db, String uri) {
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = db.query("imagemetadata", new String[]{"uri", "favoritestatus"}, "uri=?", new String[]{uri}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = cursor.getInt(cursor.getColumnIndex("favoritestatus")) == 1;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * insert returns -1 on failure, including for a path that already has a row, since uri is the
     * primary key.
     */
    private static boolean addFavorite(SQLiteDatabase db, String uri) {
        boolean result = true;

        long rowId = -1L;
        ContentValues contentVals = new ContentValues();
        contentVals.put("uri", uri);
        contentVals.put("favoritestatus", 1);
        try {
            rowId = db.insert("imagemetadata", null, contentVals);
        } catch (Exception e) {
            Timber.e(e, "addToFavorites failed for path=%s", uri);
        }

        if (rowId == -1)
            result = false;

        return result;
    }

    /**
     * Unlike removeFavorite, any positive row count counts as success.
     */
    static boolean deleteFavorite(SQLiteDatabase db, String uri) {
        boolean result = true;
        int nrows = 0;
        try {
            nrows = db.delete("imagemetadata", "uri=?", new String[]{uri});
        } catch (Exception e) {
            Timber.e(e, "failed to delete image=%s from db", uri);
        }

        if (nrows <= 0) {
            result = false;
        }

        return result;
    }

    @Nullable
    static <T> T execute(SQLiteDatabase db, DbOperation<T> operation) {

        try {
            return operation.run(db);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (db != null)
                db.close();
        }

        return null;
    }
}
