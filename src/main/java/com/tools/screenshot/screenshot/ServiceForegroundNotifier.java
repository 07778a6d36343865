/*
 * Puts the owning IntentService into the foreground with the screenshot-service notification, and
 * takes it out again. stopForeground(true) also removes that notification.
 */
package com.tools.screenshot.screenshot;

import android.app.IntentService;
import android.support.annotation.NonNull;

import com.tools.screenshot.notifications.ScreenshotNotificationManager;

final class ServiceForegroundNotifier {

    @NonNull
    private final IntentService service;

    @NonNull
    final ScreenshotNotificationManager notificationManager;

    ServiceForegroundNotifier(@NonNull IntentService service, @NonNull ScreenshotNotificationManager notificationManager) {
        this.service = service;
        this.notificationManager = notificationManager;
    }

    final void startForegroundNotification() {
        // 1213 is the notification id given to startForeground, which Android requires to be
        // non-zero.
        service.startForeground(1213, notificationManager.notificationScreenshotService());
    }

    final void stopForegroundNotification() {
        service.stopForeground(true);
    }
}
