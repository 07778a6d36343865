/*
 * Small file helpers for listing with a predicate, converting file URIs, bulk deletion, moving
 * files and making parent directories. Failures are logged and returned as false or sorted into a
 * list; only fileFromUri throws.
 */
package com.tools.screenshot.domainmodel;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Collection;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

final class FileOps {

    @Nullable
    final File[] listFilesFiltered(@NonNull File directory, @Nullable final Predicate<File> filter) {
        return directory.listFiles(new FileFilter() {
            public boolean accept(File file) {
                return filter == null || filter.apply(file);
            }
        });
    }

    @NonNull
    static File fileFromUri(Uri uri) {
        // Any scheme other than file, including none, is rejected.
        if (!"file".equals(uri.getScheme())) {
            throw new IllegalArgumentException(String.format("illegal file uri=%s", uri));
        }
        return new File(uri.getPath());
    }

    /**
     * Sorts each input into deletedFiles or undeletedFiles, so every input ends up in exactly one
     * of them; both collections must be mutable.
     */
    static void deleteFiles(Collection<File> inputFiles, Collection<File> deletedFiles,
                                   Collection<File> undeletedFiles) {
        for (File file : inputFiles) {
            boolean deleted = FileUtils.deleteQuietly(file);
            if (deleted) {
                deletedFiles.add(file);
                continue;
            }

            Timber.e("failed to delete file=%s", file);
            undeletedFiles.add(file);
        }
    }

    static boolean moveFile(@NonNull File src, @NonNull File dest) {

        try {
            FileUtils.moveFile(src, dest);
        } catch (IOException e) {
            // A failed move whose source no longer exists is logged only at debug level.
            if (src.exists()) {
                Timber.e(e);
            } else {
                Timber.d(e);
            }
            return false;
        }

        return true;
    }

    /**
     * Creates any missing parent directories of output, and returns true on success or when they
     * already exist.
     */
    static boolean ensureParentDir(File output) {
        try {
            FileUtils.forceMkdirParent(output);
            return true;
        } catch (IOException e) {
            Timber.e(e);
        }

        return false;
    }
}
