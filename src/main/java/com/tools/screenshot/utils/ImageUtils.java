/*
 * Starts other apps or in-app screens to edit, view, set, print or share image files. File paths
 * become URIs through FileUtils.getUri, and share intents come from IntentUtils, which returns
 * null when no app can handle them. Null inputs and failed URIs are logged rather than thrown,
 * while a missing handler app is reported with a toast in edit, open and share. Share text carries
 * a download link for non-premium users and is omitted for premium users.
 */
package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.ui.activities.PrintDialogActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class ImageUtils {

    /**
     * The chooser result returns to the activity under reqCode; a null image needs no separate
     * check because getUri returns null for it.
     */
    public static void onEdit(@Nullable Activity activity, @Nullable File image, int reqCode) {
        if (activity != null && ActivityUtils.isActive(activity)) {
            final Uri uri = FileUtils.getUri(activity, image);
            if (uri != null) {
                final Intent editIntent = new Intent(Intent.ACTION_EDIT);
                editIntent.setDataAndType(uri, "image/*");
                // setFlags replaces all flags; the read grant lets the chosen editor open the
                // content URI.
                editIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivityForResult(Intent.createChooser(editIntent, null), reqCode);
                } catch (ActivityNotFoundException e) {
                    // The toast shows the exception text itself rather than a string resource.
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Timber.e("uri is null for image=%s", image);
            }
        } else {
            Timber.d("activity is not active");
        }
    }

    public static void open(@Nullable Context context, @Nullable File image) {
        if (context != null && image != null) {
            final Uri uri = FileUtils.getUri(context, image);
            if (uri != null) {
                final Intent viewIntent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "image/*")
                        .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    // Application context is used here, as in startChooser, for the
                    // no_suitable_app_found toast.
                    Toast.makeText(context.getApplicationContext(), R.string.no_suitable_app_found, Toast.LENGTH_SHORT).show();
                }
            } else {
                Timber.e("uri is null for image=%s", image);
            }
        } else {
            Timber.e("context=%s or image=%s is null", context, image);
        }
    }

    public static void setAs(Activity activity, File imageFile) {
        Uri uri = FileUtils.getUri(activity, imageFile);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // ACTION_ATTACH_DATA in a chooser lets the user pick an app that attaches the image
            // somewhere, such as a wallpaper or contact photo.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.set_as)));
        } else {
            Timber.e("uri=null for imageFile=%s", imageFile);
        }
    }

    public static void print(Context context, File imageFile) {

        Uri uri = FileUtils.getUri(context, imageFile);
        if (uri != null) {
            // Targets the in-app print screen, passing the image URI as data and its file name
            // under the "title" extra.
            Intent intent = new Intent(context, PrintDialogActivity.class);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("title", FileUtils.getFileName(imageFile));
            context.startActivity(intent);
        } else {
            Timber.e("uri=null for imageFile=%s", imageFile);
        }
    }

    public static String getResolution(File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the image dimensions without allocating pixels; if
        // decoding fails, outWidth is set to -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        return options.outWidth + " x " + options.outHeight;
    }

    public static void shareImages(Context context, ArrayList<Uri> uris, boolean isPremiumUser) {
        final String text = buildShareText(context, isPremiumUser);
        final String title = context.getString(R.string.share);
        // A null intent from buildShareImagesIntent makes startChooser do nothing.
        startChooser(context, IntentUtils.buildShareImagesIntent(context, uris, text), title);
    }

    public static void share(Context context, String path, boolean isPremiumUser) {
        startChooser(context, getShareIntent(context, path, isPremiumUser), context.getString(R.string.share));
    }

    /**
     * Returns null when no installed app can handle the share, because IntentUtils resolves the
     * intent before returning it.
     */
    @Nullable
    public static Intent getShareIntent(Context context, String path, boolean isPremiumUser) {
        final String text = buildShareText(context, isPremiumUser);
        return IntentUtils.buildShareImageIntent(context, path, text);
    }

    private static void startChooser(Context context, Intent intent, String title) {
        if (intent != null) {
            // The loading toast appears only when there is an intent to start; a null intent is
            // ignored silently.
            Toast.makeText(context, R.string.loading, Toast.LENGTH_SHORT).show();

            final Intent chooserIntent = Intent.createChooser(intent, title);
            // NEW_TASK lets the chooser start from a context that is not an activity, such as a
            // service or application context.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(chooserIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context.getApplicationContext(), R.string.no_suitable_app_found, Toast.LENGTH_SHORT).show();
                Timber.e(e);
            }
        }
    }

    /**
     * A null return means putOptionalText adds no EXTRA_TEXT, so premium shares carry only the
     * image.
     */
    private static String buildShareText(Context context, boolean isPremiumUser) {
        if (isPremiumUser) {
            return null;
        }
        return String.format(Locale.getDefault(), "%s %s %s", context.getString(R.string.download), context.getString(R.string.app_name), "https://app.example/download");
    }
}
