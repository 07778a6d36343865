/*
 * Builds warning notifications for two failure cases. The first covers a missing
 * draw-over-other-apps permission: its tap target and its button open the system screen for
 * granting that permission to this app. The second covers a busy camera and only informs the user.
 * Both decode the warning drawable as the large icon and show the message in a big-text style, so
 * long text is not cut to one line.
 */
package com.tools.screenshot.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.tools.screenshot.R;

public class NotificationProvider {
    private final Context context;
    private final PendingIntentFactory pendingIntentProvider;

    /**
     * Keeps the application context, so an Activity passed in is not retained by this object.
     */
    NotificationProvider(Context context, PendingIntentFactory pendingIntentProvider) {
        this.context = context.getApplicationContext();
        this.pendingIntentProvider = pendingIntentProvider;
    }

    @NonNull
    public Notification createMissingOverlayPermissionNotification() {
        final Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_warning_white_24dp);
        final String message = context.getString(R.string.app_needs_overlay_permission);
        // The settings action is given as a literal string; the package: URI points the screen at
        // this app's entry.
        final Intent permissionIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        permissionIntent.setData(Uri.parse("package:" + context.getPackageName()));
        // The same PendingIntent serves as both the content tap and the grant button, so both open
        // the permission screen. Auto-cancel then dismisses the notification.
        final PendingIntent contentIntent = PendingIntentFactory.newTaskActivityIntent(context, permissionIntent);
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(icon)
                .setContentTitle(context.getString(R.string.missing_permission))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .addAction(R.drawable.ic_touch_black_24dp,
                        context.getString(R.string.grant_overlay_permission),
                        contentIntent)
                .setAutoCancel(true)
                .build();
    }

    @NonNull
    public Notification createCameraNotAccessibleNotification() {
        final Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_warning_white_24dp);
        final String message = context.getString(R.string.could_not_start_camera);
        // No content intent is set here; this notification only reports the problem.
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(icon)
                .setContentTitle(context.getString(R.string.camera_seems_busy))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .build();
    }
}
