/*
 * Wraps deleting one path's favorite row as an operation for FavoritesDatabase.execute, which runs
 * it and then closes the database; true means a row was deleted.
 */
package com.tools.screenshot.domainmodel;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

final class FavoriteRemoveCallback implements FavoritesDatabase.BooleanDbOperation {

    final FavoritesDatabase favorites;
    final String path;

    FavoriteRemoveCallback(FavoritesDatabase favorites, String path) {
        this.favorites = favorites;
        this.path = path;
    }

    @Nullable
    @Override
    public final Boolean run(@Nullable SQLiteDatabase db) {
        return FavoritesDatabase.deleteFavorite(db, path);
    }
}
