/*
 * File helpers that build a renamed File with the same extension, a readable size string, a
 * relative modification time string, a URI other apps can open, and a bare file name. Most methods
 * log through Timber and return an empty string or null on null input; getFileName throws instead.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.format.DateUtils;

import java.io.File;
import java.util.Locale;

import timber.log.Timber;

public class FileUtils {
    public static File getNewFile(File oldFile, String newName) {
        String filePath = oldFile.getAbsolutePath();
        String ext = filePath.substring(filePath.lastIndexOf('.') + 1);

        // For /a/shot.png and newName "x", the result is /a/x.png in the same directory.
        return new File(oldFile.getParentFile(), String.format("%s.%s", newName, ext));
    }

    @NonNull
    public static String getSizeString(@Nullable File file) {
        String text = "";
        if (file != null) {
            long size = file.length();
            String type = "B";

            // Repeated integer division by 1024 truncates and stops at GB; e.g. 5,000,000 bytes
            // gives 4882 KB, then 4 MB, printed as "4 MB".
            long temp = size / 1024;
            if (temp > 0) {
                size = temp;
                type = "KB";
                temp = size / 1024;
                if (temp > 0) {
                    size = temp;
                    type = "MB";
                    temp = size / 1024;
                    if (temp > 0) {
                        size = temp;
                        type = "GB";
                    }
                }
            }

            text = String.format(Locale.getDefault(), "%d %s", size, type);
        } else {
            Timber.e("file is null");
        }
        return text;
    }

    @NonNull
    public static CharSequence getLastModifiedTimeString(Context context, File file) {
        CharSequence text = "";
        if (context != null && file != null) {
            // The time is shown relative to now at one-second resolution; once it is more than 52
            // weeks old, an absolute date is shown instead of a relative phrase.
            text = DateUtils.getRelativeDateTimeString(
                    context,
                    file.lastModified(),
                    DateUtils.SECOND_IN_MILLIS,
                    DateUtils.WEEK_IN_MILLIS * 52,
                    0
            );
        } else {
            Timber.e("context=%s or file=%s is null", context, file);
        }
        return text;
    }

    @Nullable
    public static Uri getUri(@Nullable Context context, @Nullable File file) {
        Uri uri = null;
        if (context != null && file != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, "com.tools.screenshot.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        }
        return uri;
    }

    static String getFileName(File file) {
        if (file == null) {
            throw new NullPointerException("file is required");
        }
        final String path = file.getAbsolutePath();
        // Returns the last path segment with its extension, e.g. "shot.png" for /a/b/shot.png.
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }
}
