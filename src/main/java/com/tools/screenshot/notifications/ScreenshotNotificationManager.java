/*
 * Builds and posts the app's notifications: the persistent notification for the screenshot
 * service, a notice for each saved image, and two error notices. Every notification starts from
 * createBuilder, which reads the hide-icon preference at that moment and applies the current
 * priority field. After construction that field changes only in onSharedPreferenceChanged, so a
 * new priority reaches only notifications built afterwards. Tap targets and buttons come from the
 * injected IPendingIntentProvider, except in the storage error notice. Posted notices use fixed
 * ids 102, 103 and 104, so a repeat replaces the earlier one with the same id.
 */
package com.tools.screenshot.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.settings.ui.preferences.NotificationPrioritySetting;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

public class ScreenshotNotificationManager {

    /**
     * Not final: replaced by onSharedPreferenceChanged and read by createBuilder.
     */
    private int priority;
    private final Context context;
    private final BoolPreference notificationPreference;
    private final BoolPreference headsUpPreference;
    private final boolean canRecord;

    private final IPendingIntentProvider intentProvider;
    private final boolean rooted;
    private final BoolPreference toggleOverlayPreference;
    private final BoolPreference hideNotificationInStatusPreference;

    ScreenshotNotificationManager(Context context,
                                  HideNotificationIconPreference hideNotificationInStatusPreference,
                                  NotificationPreference notificationPreference,
                                  IPendingIntentProvider intentProvider,
                                  BoolPreference headsUpPreference,
                                  BoolPreference toggleOverlayPreference,
                                  int priority,
                                  boolean rooted,
                                  boolean canRecord) {

        this.context = context.getApplicationContext();
        this.intentProvider = intentProvider;
        this.headsUpPreference = headsUpPreference;
        this.toggleOverlayPreference = toggleOverlayPreference;
        this.priority = priority;
        this.rooted = rooted;
        this.hideNotificationInStatusPreference = hideNotificationInStatusPreference;
        this.notificationPreference = notificationPreference;
        this.canRecord = canRecord;
    }

    /**
     * Returned rather than posted, so the caller decides how to show it. If the device is rooted
     * and the notification preference is on, a tap captures a screenshot and an Open button is
     * added. Otherwise the text says the app is running and a tap opens the app. Buttons come in
     * this order: Record or Settings, then Open if present, then Overlay or Stop. Example: not
     * rooted, preference on, recording allowed and overlay off gives a tap that opens the app and
     * the buttons Record and Stop.
     */
    @NonNull
    public Notification notificationScreenshotService() {
        NotificationCompat.Builder builder = createBuilder();
        builder.setContentTitle(context.getString(R.string.app_name));

        int textId;
        PendingIntent contentIntent;
        NotificationCompat.Action action = null;
        boolean isNotificationEnabled = notificationPreference.get();

        if (rooted && isNotificationEnabled) {
            textId = R.string.click_to_capture;
            contentIntent = intentProvider.screenCaptureIntent();
            action = new NotificationCompat.Action(R.mipmap.ic_stat_action_open_in_new,
                    context.getString(R.string.open),
                    intentProvider.openAppIntent());
        } else {
            textId = R.string.is_running;
            contentIntent = intentProvider.openAppIntent();
        }

        builder.setContentText(context.getString(textId))
                .setContentIntent(contentIntent);

        if (isNotificationEnabled && canRecord) {
            builder.addAction(R.drawable.ic_video_cam_black_24dp, context.getString(R.string.record), intentProvider.record());
        } else {
            builder.addAction(R.mipmap.ic_stat_action_settings,
                    context.getString(R.string.settings),
                    intentProvider.openSettingsIntent());
        }

        if (action != null) {
            builder.addAction(action);
        }

        if (toggleOverlayPreference.get()) {
            builder.addAction(R.mipmap.ic_stat_visibility,
                    context.getString(R.string.overlay_button),
                    intentProvider.toggleOverlayTrigger());
        } else {
            builder.addAction(R.mipmap.ic_stat_navigation_close,
                    context.getString(R.string.stop),
                    intentProvider.stopServiceIntent());
        }

        // Auto-cancel is off, so tapping does not remove the service notification.
        return builder.setAutoCancel(false)
                .build();
    }

    /**
     * Posts under id 102, so a new saved image replaces the previous notice; the same id goes to
     * the share and delete intents. The text is the file's base name, e.g. "shot" for
     * "a/b/shot.png".
     */
    public void showImageSavedNotification(String path) {
        NotificationCompat.Builder builder = createBuilder()
                .setContentTitle(context.getString(R.string.screenshot_saved))
                .setContentText(FilenameUtils.getBaseName(path))
                .setContentIntent(intentProvider.openImageIntent(path))
                .addAction(R.mipmap.ic_stat_social_share,
                        context.getString(R.string.share),
                        intentProvider.shareImageIntent(path, 102))
                .addAction(R.mipmap.ic_stat_action_delete,
                        context.getString(R.string.delete),
                        intentProvider.deleteImageIntent(path, 102))
                .setAutoCancel(true);

        // Heads-up display on older Android needs high priority together with sound or vibration.
        // The empty pattern supplies vibration with no pulse, and this priority overrides the one
        // set by createBuilder.
        if (headsUpPreference.get()) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setVibrate(new long[0]);
        }

        // Build failures are logged and yield null, in which case nothing is posted.
        Notification notification = buildNotification(builder);
        if (notification != null) {
            showNotification(102, notification);
        }
    }

    public void notifyToRestartOnScreenshotSaveError() {
        final String notificationText = context.getString(R.string.restart_on_screenshot_save_error);
        // Built with build() directly, so an exception here reaches the caller, unlike in
        // showImageSavedNotification; BigTextStyle lets the full text show when expanded.
        Notification notification = createBuilder()
                .setContentTitle(context.getString(R.string.restart_service))
                .setContentText(notificationText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setContentIntent(intentProvider.openAppIntent())
                .setAutoCancel(true)
                .build();

        showNotification(103, notification);
    }

    public void notifyExternalStorareIsNotWritable() {
        final String notificationText = context.getString(R.string.external_storage_not_available);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = createBuilder()
                .setContentTitle(context.getString(R.string.failed_to_save_image))
                .setContentText(notificationText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        showNotification(104, notification);
    }

    /**
     * The class implements no listener interface, so its owner must forward preference changes
     * here; other keys are ignored.
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("app_notification_priority".equals(key)) {
            this.priority =  NotificationPrioritySetting.get(sharedPreferences);
        }
    }

    @Nullable
    private static Notification buildNotification(NotificationCompat.Builder builder) {
        Notification notification = null;
        try {
            notification = builder.build();
        } catch (Exception e) {
            Timber.e(e, "could not build notification");
        }
        return notification;
    }

    private void showNotification(final int id, @NonNull  final Notification notification) {
        NotificationManagerCompat.from(context).notify(id, notification);
    }

    /**
     * Reads the hide preference on every call, so a change applies to the next notification built;
     * when it is set, a transparent small icon is used.
     */
    private NotificationCompat.Builder createBuilder() {
        boolean hideNotificationInStatus = hideNotificationInStatusPreference.get();

        return new NotificationCompat.Builder(context)
                .setSmallIcon(hideNotificationInStatus ? R.mipmap.ic_stat_image_camera_transparent
                                                        : R.mipmap.ic_stat_image_camera)
                .setPriority(priority);
    }

}
