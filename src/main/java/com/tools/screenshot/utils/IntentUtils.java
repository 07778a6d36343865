/*
 * Builds intents for email, video viewing and sharing, image picking and sharing, web pages and
 * store listings. Most builders check the intent against the package manager, so a null result
 * means no installed app can handle it. Some methods start the activity themselves and log or
 * ignore the failure, while others return the intent for the caller to start. start takes such a
 * possibly null intent and shows a toast instead of starting when it is null.
 */
package com.tools.screenshot.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * <p>Convenient helpers for building an {@link Intent}</p>
 */
public final class IntentUtils {
    public static final String MIME_TYPE_VIDEO_MP4 = "video/mp4";

    @Nullable
    public static Intent getEmailIntent(@NonNull Context context, @Nullable String subject, @Nullable String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);

        // Callers must check for null, which means no app handles this send intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }

    @Nullable
    public static Intent getViewVideoIntent(@NonNull Context context, @NonNull Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, MIME_TYPE_VIDEO_MP4);
        // The raw intent is checked before it is wrapped, because a chooser intent always resolves
        // to the system chooser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent = Intent.createChooser(intent, null);
        } else {
            intent = null;
        }
        return intent;
    }

    public static void viewWebPage(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // A null result means no app handles the URL, and then nothing is started or logged.
        intent = resolveActivityIntent(context, intent);

        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    public static void viewAndroidAppInPlayStore(Context context, String packageName) {
        viewWebPage(context, String.format("%s%s", "market://details?id=", packageName));
    }

    @Nullable
    public static Intent intentPickImage(@NonNull Context context) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        if (photoPickerIntent.resolveActivity(context.getPackageManager()) == null) {
            photoPickerIntent = null;
        }
        return photoPickerIntent;
    }

    public static void shareText(@NonNull Context context, @NonNull String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Starts directly without a chooser, so the system default or picker decides which app
        // receives the text.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Timber.d("Can not share text");
        }
    }

    @Nullable
    public static Intent getShareVideoIntent(@NonNull Context context, @NonNull Uri videoUri, @Nullable String promotionalText) {
        Intent intent = null;
        // File-scheme URIs are converted through FileUtils.getUri so they can be shared on API 24
        // and above; content and other schemes are passed through unchanged. This intent is not
        // checked against the package manager, so null means only that the conversion failed.
        if (ContentResolver.SCHEME_FILE.equals(videoUri.getScheme())) {
            final File file = new File(videoUri.getPath());
            final Uri uri = FileUtils.getUri(context, file);
            if (uri != null) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType(MIME_TYPE_VIDEO_MP4);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, (String) null);
            }
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType(MIME_TYPE_VIDEO_MP4);
            intent.putExtra(Intent.EXTRA_STREAM, videoUri);
        }

        return intent;
    }

    public static void start(Context context, @Nullable Intent intent) {
        if (context != null) {
            if (intent != null) {
                // Any exception thrown by startActivity is passed on to the caller.
                context.startActivity(intent);
            } else {
                ToastUtils.showShortToast(context, R.string.no_suitable_app_found);
            }
        }
    }

    static Intent buildShareImageIntent(Context context, String imagePath, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        putOptionalText(intent, text);
        // EXTRA_STREAM holds null if getUri returns null for the path.
        intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getUri(context, new File(imagePath)));
        intent.setType("image/*");
        return resolveActivityIntent(context, intent);
    }

    static Intent buildShareImagesIntent(Context context, ArrayList<Uri> imagesUri, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        putOptionalText(intent, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share));
        // These URIs are shared as given, with no FileProvider conversion as in
        // buildShareImageIntent.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imagesUri);
        intent.setType("image/*");
        return resolveActivityIntent(context, intent);
    }

    @Nullable
    private static Intent resolveActivityIntent(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = null;
        }
        return intent;
    }

    private static void putOptionalText(Intent intent, String text) {
        // Null or empty text adds no extra, so the share carries only the stream and subject.
        if (text != null && !text.isEmpty()) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
    }
}
