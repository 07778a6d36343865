/*
 * Turns the app's notification actions into PendingIntents. Capture, recording and overlay
 * toggling become service intents; opening the home screen, settings or an image become activity
 * intents; share, delete and stop become broadcasts to NotificationActionReceiver. Every instance
 * method goes through one of three private helpers, which take a fresh request code from a static
 * counter shared by all instances and use FLAG_CANCEL_CURRENT, so each call yields a new
 * PendingIntent. The two static helpers instead use request code 0 with FLAG_UPDATE_CURRENT.
 */
package com.tools.screenshot.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.viewer.activities.ImageSliderActivityIntentBuilder;

final class PendingIntentFactory implements IPendingIntentProvider {

    /**
     * Application context, so the PendingIntents do not keep an Activity alive.
     */
    private Context context;
    /**
     * Static, so codes keep rising across instances; the pre-increment means the first code handed
     * out is 2.
     */
    private static int requestCodeCounter = 1;

    PendingIntentFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final PendingIntent screenCaptureIntent() {
        return serviceIntent(ScreenshotTriggersService.intentCapture(context));
    }

    @Override
    public final PendingIntent openAppIntent() {
        return activityIntent(new Intent(context, HomeActivity.class));
    }

    @Override
    public final PendingIntent openSettingsIntent() {
        Intent intent = new HomeActivityIntentBuilder()
                .openWith(R.id.drawer_item_type_settings)
                .build(context);

        return activityIntent(intent);
    }

    @Override
    public final PendingIntent openImageIntent(String path) {
        Intent intent = new ImageSliderActivityIntentBuilder()
                .path(path)
                .build(context);

        return activityIntent(intent);
    }

    @Override
    public final PendingIntent shareImageIntent(String path, int notificationId) {
        return broadcastIntent(NotificationActionReceiver.intentShare(path, notificationId));
    }

    @Override
    public final PendingIntent deleteImageIntent(String path, int notificationId) {
        return broadcastIntent(NotificationActionReceiver.intentDelete(path, notificationId));
    }

    @Override
    public final PendingIntent stopServiceIntent() {
        return broadcastIntent(NotificationActionReceiver.intentStopService());
    }

    @Override
    public final PendingIntent toggleOverlayTrigger() {
        return serviceIntent(ScreenshotTriggersService.intentToggleOverlayTrigger(context));
    }

    @Override
    public final PendingIntent record() {
        return serviceIntent(ScreenshotTriggersService.intentRecord(context));
    }

    @NonNull
    static PendingIntent deleteVideoIntent(@NonNull Context context,@NonNull Uri fileUri) {
        Intent intent = DeleteVideoActionReceiver.createIntent(context, fileUri);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Uses the fixed request code 0 with FLAG_UPDATE_CURRENT: a later call with a matching intent
     * reuses the existing PendingIntent and replaces its extras instead of creating another.
     */
    static PendingIntent newTaskActivityIntent(Context context, Intent intent) {
        // Needed to start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent activityIntent(Intent intent) {
        // A distinct code keeps intents that differ only in extras, such as two image paths, from
        // matching the same PendingIntent.
        int requestCode = ++requestCodeCounter;

        // CLEAR_TASK together with NEW_TASK clears any existing task of the target before the
        // activity starts, so it opens on a fresh stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return PendingIntent.getActivity(context,
                                        requestCode,
                                        intent,
                                        PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent broadcastIntent(Intent intent) {
        return PendingIntent.getBroadcast(context,
                                            ++requestCodeCounter,
                                            intent,
                                            PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent serviceIntent(Intent intent) {
        return PendingIntent.getService(context,
                                        ++requestCodeCounter,
                                        intent,
                                        PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
