/*
 * Writes a Bitmap to a file at quality 100 in a chosen compress format, making parent directories
 * first and reporting success as a boolean. An instance only carries a default format that
 * ImageManager reads; the saving itself goes through the static method.
 */
package com.tools.screenshot.domainmodel;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

final class BitmapSaver {
    final Bitmap.CompressFormat format;
    private final FileOps fileOps;

    BitmapSaver(FileOps fileOps, Bitmap.CompressFormat format) {
        this.fileOps = fileOps;
        this.format = format;
    }

    /**
     * Returns false when the stream can't be opened, for example because the parent directory
     * could not be made, or when compress fails. The stream is closed in either compress outcome.
     */
    static boolean save(Bitmap bitmap, Bitmap.CompressFormat format, File output) {
        FileOps.ensureParentDir(output);

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(output);
        } catch (FileNotFoundException e) {
            Timber.e(new RuntimeException(String.format("bitmap could not be saved for file=%s", output), e));
        }

        boolean result = false;

        if (fileOutputStream != null) {
            try {
                result = bitmap.compress(format, 100, fileOutputStream);
            } finally {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }

        Timber.d("bitmap=%s format=%s output=%s result=%b",
                bitmap, format, output, result);

        return result;
    }
}
