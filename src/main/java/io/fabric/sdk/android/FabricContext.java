package io.fabric.sdk.android;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Context wrapper that prefixes SharedPreferences names and places databases, files and caches
 * in a sub-directory of the base context's directories.
 */
final class FabricContext extends ContextWrapper {
    private final String prefix;
    private final String subDirectory;

    /**
     * Neither value is checked. Both go straight into every name and path built below.
     */
    public FabricContext(Context base, String prefix, String subDirectory) {
        super(base);
        this.prefix = prefix;
        this.subDirectory = subDirectory;
    }

    @Override
    public final File getDatabasePath(String name) {
        // The parent of the default database path is the base database directory. subDirectory
        // is created under it on every call, which does nothing once it exists.
        final File baseFile = super.getDatabasePath(name).getParentFile();
        File databasePath = new File(baseFile, subDirectory);
        databasePath.mkdirs();
        // The result of mkdirs is ignored, so the path is returned even when the directory could
        // not be made.
        return new File(databasePath, name);
    }

    @Override
    public final SQLiteDatabase openOrCreateDatabase(final String name,
                                                     final int mode,
                                                     final SQLiteDatabase.CursorFactory factory) {
        // mode is not passed on; going through getDatabasePath keeps the database inside
        // subDirectory.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    /**
     * This version is only available for API 11+ devices
     */
    @TargetApi(11)
    @Override
    public final SQLiteDatabase openOrCreateDatabase(final String name,
                                                     final int mode,
                                                     final SQLiteDatabase.CursorFactory factory,
                                                     final DatabaseErrorHandler errorHandler) {
        // This also goes through getDatabasePath, so the database lands in subDirectory. mode is
        // dropped here as well.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }

    @Override
    public final File getFilesDir() {
        // Unlike the database directory, this sub-directory is not created here, so it must exist
        // before files are written into it.
        return new File(super.getFilesDir(), subDirectory);
    }

    /**
     * This version is only available for API 8+ devices
     */
    @TargetApi(8)
    @Override
    public final File getExternalFilesDir(final String type) {
        // As with getFilesDir, the sub-directory is not created here.
        return new File(super.getExternalFilesDir(type), subDirectory);
    }

    @Override
    public final File getCacheDir() {
        // As with getFilesDir, the sub-directory is not created here.
        return new File(super.getCacheDir(), subDirectory);

    }

    /**
     * This version is only available for API 8+ devices
     */
    @TargetApi(8)
    @Override
    public final File getExternalCacheDir() {
        return new File(super.getExternalCacheDir(), subDirectory);
    }

    @Override
    public final SharedPreferences getSharedPreferences(final String name,
                                                        final int mode) {

        // With prefix "lib" and name "settings" the name becomes "lib:settings", so each prefix gets
        // its own preference files.
        final String prefixedName = prefix + ":" + name;
        // mode is passed on unchanged. Only the name changes.
        return super.getSharedPreferences(prefixedName, mode);
    }
}
