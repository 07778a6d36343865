/*
 * Handles the delete action from a video notification. createIntent builds the explicit broadcast
 * carrying the video URI and a fixed notification id. onReceive dismisses that notification,
 * deletes the video through a freshly built component and logs the deletion.
 */
package com.tools.screenshot.notifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.tools.screenshot.application.ApplicationModule;

public final class DeleteVideoActionReceiver extends BroadcastReceiver {


    @Nullable
    static Intent createIntent(Context context, Uri uri) {
        // Returns null when either argument is null, so callers must check the result before using
        // it.
        Intent intent = null;
        if (context != null && uri != null) {
            intent = new Intent(context, DeleteVideoActionReceiver.class);
            intent.setData(uri);
            intent.putExtra("EXTRA_NOTIFICATION_ID", 23423);
        }
        return intent;
    }


    /**
     * Reads the id extra written by createIntent; if it is missing, -1 is passed to cancel.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(intent.getIntExtra("EXTRA_NOTIFICATION_ID", -1));

        // A new component is built for each broadcast, so its cached providers last only for this
        // call.
        ApplicationComponent component = DaggerNotificationComponent.builder()
                .applicationModule(new ApplicationModule(context))
                .build();
        Uri uri = intent.getData();
        // The URI passed on is the one createIntent stored as the intent data.
        component.videoActionHandler().deleteAsync(uri);
        component.analytics().logDeleteEvent("video", "notification");
    }

}
