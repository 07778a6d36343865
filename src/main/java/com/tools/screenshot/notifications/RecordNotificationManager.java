/*
 * Builds the notifications shown around screen recording. These are status notifications while the
 * service runs, stops or adds the file to the gallery, two error notifications, and a saved
 * notification that is posted and then enriched. The saved notification reuses one builder and one
 * id: first plain, then with share and delete actions, then with a video frame taken on a
 * background task through the shared retriever wrapper. An optional listener hears when that
 * posting is done, and destroy() releases the wrapper.
 */
package com.tools.screenshot.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.utils.BitmapUtils;
import com.tools.screenshot.utils.IntentUtils;

public class RecordNotificationManager {
    /**
     * Shared with the background frame task in showRecordingSavedNotification; destroy() releases
     * it.
     */
    final MediaMetadataRetrieverWrapper retrieverWrapper;
    /**
     * Read on the main thread in onPostExecute, so replacing it during the frame lookup changes
     * who is told. When it is null, nobody is told.
     */
    @Nullable
    Listener listener;
    private final PendingIntentFactory pendingIntentProvider;

    RecordNotificationManager(MediaMetadataRetrieverWrapper retrieverWrapper,
                              PendingIntentFactory pendingIntentProvider) {
        this.retrieverWrapper = retrieverWrapper;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Tapping opens the pause-recorder error screen as a new task, while
     * createRecorderErrorNotification below only opens the app. The two otherwise match.
     */
    @NonNull
    public Notification createUnstablePauseRecorderNotification(@NonNull Context context) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.recorder_failed))
                .setContentText(context.getString(R.string.unexpected_error_occurred))
                .setContentIntent(PendingIntentFactory.newTaskActivityIntent(
                        context,
                        new Intent(context, PauseableRecoderErrorHandlerActivity.class)
                ))
                .build();
    }

    @NonNull
    public Notification createRecorderErrorNotification(@NonNull Context context) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.recorder_failed))
                .setContentText(context.getString(R.string.unexpected_error_occurred))
                .setContentIntent(pendingIntentProvider.openAppIntent())
                .build();
    }

    /**
     * The three status builders differ only in their content text. All go through
     * createNotification, which uses the app name as the title.
     */
    @NonNull
    public Notification createRecordServiceRunningNotification(@NonNull Context context) {
        return createNotification(context, context.getString(R.string.running));
    }

    @NonNull
    public Notification createRecordServiceStoppingNotification(@NonNull Context context) {
        return createNotification(context, context.getString(R.string.stopping_rec));
    }

    @NonNull
    public Notification createRecordServiceAddingToGalleryNotification(@NonNull Context context) {
        return createNotification(context, context.getString(R.string.adding_to_gallery));
    }

    /**
     * Posts up to three times under one id, so each post replaces the last. It posts plain, then
     * again with share and delete actions when uri is non-null, and once more with the frame if
     * one is decoded.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showRecordingSavedNotification(@NonNull final Context context,
                                               @Nullable Uri uri) {
        final String contentTitle = context.getString(R.string.notification_captured_title);
        final String contentText = context.getString(R.string.notification_captured_subtitle);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(PendingIntentFactory.newTaskActivityIntent(context,
                        new HomeActivityIntentBuilder()
                        .openWith(R.id.drawer_item_type_videos)
                        .build(context)))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setSmallIcon(R.drawable.ic_video_cam_black_24dp)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[0])
                .setAutoCancel(true);

        // Fixed id, so a newly saved recording replaces the previous saved notification rather
        // than stacking beside it.
        final int notifyId = 23423;
        // The first post happens before the uri check, so a notification appears even without a
        // uri.
        NotificationManagerCompat.from(context).notify(notifyId, builder.build());

        if (uri != null) {
            final String share = context.getString(R.string.share);
            // Share opens an activity in a new task, while delete goes through deleteVideoIntent
            // for the same uri.
            final PendingIntent shareIntent = PendingIntentFactory.newTaskActivityIntent(context,
                    IntentUtils.getShareVideoIntent(context, uri, null));
            builder.addAction(new NotificationCompat.Action(
                    R.drawable.ic_share_white_24dp,
                    share,
                    shareIntent));

            final String delete = context.getString(R.string.delete);
            final PendingIntent deleteIntent = PendingIntentFactory.deleteVideoIntent(context, uri);
            builder.addAction(new NotificationCompat.Action(
                    R.drawable.ic_delete_white_24dp,
                    delete,
                    deleteIntent));
            // Reposted so the actions show at once, before the slower frame lookup finishes.
            NotificationManagerCompat.from(context).notify(notifyId, builder.build());

            // doInBackground runs off the main thread and onPostExecute runs on it, so the
            // captured builder is mutated and reposted on the main thread.
            new AsyncTask<Uri, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Uri... uris) {
                    // uris[0] is the uri passed to execute below.
                    retrieverWrapper.setDataSource(context, uris[0]);
                    return retrieverWrapper.getFrame();
                }

                @Override
                protected void onPostExecute(@Nullable Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    // With no frame, the notification keeps its actions but gets no picture; the
                    // listener is still told.
                    if (bitmap != null) {
                        // The square crop becomes the large icon, while the full frame fills the
                        // expanded big-picture view under the same title and text.
                        builder.setLargeIcon(BitmapUtils.createSquareBitmap(bitmap));
                        final NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
                                .setBigContentTitle(contentTitle)
                                .setSummaryText(contentText)
                                .bigPicture(bitmap);
                        builder.setStyle(style);
                        NotificationManagerCompat.from(context).notify(notifyId, builder.build());
                    }

                    if (listener != null) {
                        listener.onNotificationPosted();
                    }
                }
            }.execute(uri);
        } else if (listener != null) {
            listener.onNotificationPosted();
        }
    }

    /**
     * Call this once the manager is done; the background frame lookup uses this same wrapper.
     */
    public void destroy() {
        retrieverWrapper.release();
    }

    /**
     * Status notification with the app name as its title and the launcher icon as its large icon.
     * No content intent, auto-cancel or priority is set.
     */
    @NonNull
    private static Notification createNotification(Context context, String contentText) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_video_cam_black_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(contentText)
                .build();
    }

    /**
     * Told once per showRecordingSavedNotification call, after the notification has reached its
     * final form.
     */
    public interface Listener {
        void onNotificationPosted();
    }
}
