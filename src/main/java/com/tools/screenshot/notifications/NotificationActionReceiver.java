/*
 * Handles the broadcasts fired by screenshot notification buttons. The static builders create
 * action intents that carry an image path and the notification id. onReceive first dismisses that
 * notification, then shares the image, deletes it, or stops screenshot capture. Its collaborators
 * come from a component built anew on each broadcast from the receiving context.
 */
package com.tools.screenshot.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.utils.TimberUtils;

import timber.log.Timber;

public class NotificationActionReceiver extends BroadcastReceiver {
    private static final String ACTION_SHARE = "ACTION_SHARE";
    private static final String ACTION_DELETE = "ACTION_DELETE";
    private static final String ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE";
    private static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    private static final String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";

    /**
     * Share and delete intents must carry the same id used to post the notification, because
     * onReceive cancels by that id before it acts.
     */
    public static Intent intentShare(@NonNull String imagePath, int notificationId) {
        Intent share = new Intent(ACTION_SHARE);
        share.putExtra(EXTRA_IMAGE_PATH, imagePath);
        share.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        return share;
    }

    public static Intent intentDelete(@NonNull String path, int notificationId) {
        Intent intentDelete = new Intent(ACTION_DELETE);
        intentDelete.putExtra(EXTRA_IMAGE_PATH, path);
        intentDelete.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        return intentDelete;
    }

    /**
     * Carries no notification id, so onReceive cancels nothing before stopping.
     */
    public static Intent intentStopService() {
        return new Intent(ACTION_STOP_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cancel runs first and for any action, so the notification is dismissed even when the
        // action is missing or unknown. Because -1 is the default for an absent extra, a
        // notification posted with id -1 is never cancelled here.
        final int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
        if (notificationId != -1) {
            NotificationManagerCompat.from(context).cancel(notificationId);
        }

        final String action = intent.getAction();
        if (StringUtils.isEmpty(action)) {
            TimberUtils.sendStacktrace("action not specified in notification action handler receiver");
            return;
        }

        // Built on each broadcast, since the receiver has no fields to keep it between calls.
        final ApplicationComponent applicationComponent = DaggerNotificationComponent.builder()
                .applicationModule(new ApplicationModule(context))
                .build();

        switch (action) {
            case ACTION_DELETE:
            case ACTION_SHARE:
                // Delete and share both need a non-empty path. Without one, nothing happens beyond
                // the cancel above.
                final String imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH);
                if (StringUtils.isEmpty(imagePath)) {
                    Timber.e("imagePath is empty");
                    break;
                }

                // Share breaks here, so only ACTION_DELETE reaches the delete call below.
                if (ACTION_SHARE.equals(action)) {
                    ImageUtils.share(context, imagePath, applicationComponent.isPremiumUser());
                    break;
                }

                applicationComponent.imageActionHandler().delete(new Image(imagePath));
                break;
            case ACTION_STOP_SERVICE:
                applicationComponent.screenshotManager().stop();
                break;
            default:
                Timber.e("%s.%s: unknown action=%s", "NotificationActionReceiver", "onReceive", action);
                break;
        }
    }
}
