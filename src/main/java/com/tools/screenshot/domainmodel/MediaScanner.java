/*
 * Keeps the system media store in step with files the app writes or removes. scanForInsertion
 * first passes the path to ScreenshotManager.ignore. On KitKat or above it then scans that single
 * file, and if the scan returns no uri it falls back to a scan broadcast. Below KitKat it instead
 * broadcasts a media-mounted intent for the whole external storage directory. deleteMediaRow
 * removes rows whose file-path column equals the given path. Only the application context is kept.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.utils.VersionUtils;

import java.io.File;

import timber.log.Timber;

public class MediaScanner {

    /**
     * ScreenshotManager is package-private and final; this class only uses it to call ignore
     * before each scan.
     */
    final ScreenshotManager screenshotManager;
    private final Context context;

    private final MediaScannerConnection.OnScanCompletedListener scanCompletedListener = new MediaScannerConnection.OnScanCompletedListener() {
        @Override
        public void onScanCompleted(final String path, final Uri uri) {
            // A null uri means the scan produced no media-store entry, so the file is offered
            // again through an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast.
            if (uri == null) {
                final Uri contentUri = Uri.fromFile(new File(path));
                final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                context.sendBroadcast(mediaScanIntent);
            }
            Timber.d("path=%s uri=%s", path, uri);
        }
    };

    MediaScanner(final Context context, final ScreenshotManager screenshotManager) {
        // Keeping only the application context stops this long-lived singleton from holding on to
        // a shorter-lived Context such as an Activity.
        this.context = context.getApplicationContext();
        this.screenshotManager = screenshotManager;
    }

    public void scanForInsertion(final String path) {
        if (StringUtils.isEmpty(path)) {
            Timber.e("path is empty");
        } else {
            // ignore is called on both version branches before the scan is requested, and only for
            // a non-empty path.
            screenshotManager.ignore(path);
            if (VersionUtils.isKitkatOrAbove()) {
                final String[] paths = new String[]{path};
                MediaScannerConnection.scanFile(context, paths, null, scanCompletedListener);
            } else {
                // Below KitKat the broadcast names the external storage root rather than the
                // single path, and any exception from sending it is logged instead of rethrown.
                final Uri contentUri = Uri.fromFile(Environment.getExternalStorageDirectory());
                final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED, contentUri);
                try {
                    context.sendBroadcast(mediaScanIntent);
                } catch (final Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    final void deleteMediaRow(final Uri mediaUri, final String path) {
        // The path is passed as a selection argument rather than joined into the clause, so
        // characters such as quotes in the path need no escaping.
        final String where = MediaStore.Images.ImageColumns.DATA + "=?";
        final String[] selectArgs = {path};
        try {
            // The count of deleted rows is discarded and failures are only logged, so callers
            // cannot tell whether a row existed or was removed.
            context.getContentResolver().delete(mediaUri, where, selectArgs);
        } catch (final Exception e) {
            Timber.e(e);
        }
    }
}
