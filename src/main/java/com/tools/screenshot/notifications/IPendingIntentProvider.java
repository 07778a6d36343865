package com.tools.screenshot.notifications;

import android.app.PendingIntent;

/**
 * Provides the PendingIntents used for notifications.
 */
public interface IPendingIntentProvider {

    /**
     * @return intent for opening the app
     */
    PendingIntent openAppIntent();

    /**
     * @return intent to be used for screen capture
     */
    PendingIntent screenCaptureIntent();

    /**
     * @return intent to be used for starting a recording
     */
    PendingIntent record();

    /**
     * @return intent to be used for stopping the service
     */
    PendingIntent stopServiceIntent();

    /**
     * @return intent to be used for deleting an image
     */
    PendingIntent deleteImageIntent(String path, int notificationId);

    /**
     * @return intent to be used for sharing an image
     */
    PendingIntent shareImageIntent(String path, int notificationId);

    /**
     * @return intent to be used for opening an image
     */
    PendingIntent openImageIntent(String path);

    /**
     * @return intent to be used for opening the settings
     */
    PendingIntent openSettingsIntent();

    /**
     * @return intent to be used for toggling the overlay trigger
     */
    PendingIntent toggleOverlayTrigger();

}
