/*
 * Provides one app-wide CameraViewWrapper, built with the notification provider it uses to report
 * a camera that cannot be accessed.
 */
package com.tools.screenshot.camera;

import com.tools.screenshot.notifications.NotificationProvider;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CameraModule {
    @Provides
    @Singleton
    static CameraViewWrapper cameraViewWrapper(NotificationProvider notificationProvider) {
        return new CameraViewWrapper(notificationProvider);
    }
}
