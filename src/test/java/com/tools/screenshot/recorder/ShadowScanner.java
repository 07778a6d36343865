package com.tools.screenshot.recorder;

import android.content.ContentUris;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's media scanner, which Robolectric's leaves silent: each scanned path of an
 * existing file gets a row of the videos table, and the caller is told its uri (null for no file).
 */
@Implements(MediaScannerConnection.class)
public class ShadowScanner {

    /**
     * Static so that tests can read it after the service is done; nothing here clears it, so it
     * keeps paths from earlier tests in the same run.
     */
    static final List<String> scanned = new ArrayList<>();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            scanned.add(path);
            // The row id is the list size after the add: the first path scanned gets id 1, the
            // second id 2. A path with no file gets a null uri. The callback must not be null.
            callback.onScanCompleted(path, new File(path).exists() ? ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, scanned.size()) : null);
        }
    }
}
