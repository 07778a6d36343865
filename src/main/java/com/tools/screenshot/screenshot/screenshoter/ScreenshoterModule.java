/*
 * Dagger module that chooses the screenshoter from the root status and API level, and provides the
 * two concrete screenshoters as singletons.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.utils.VersionUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ScreenshoterModule {
    @Provides
    @Nullable
    static Screenshoter provideScreenshoter(@Named("ROOT_STATUS") boolean rooted, RootedDevicedScreenshoter rootedDevicedScreenshoter, MediaProjectionScreenshoter mediaProjectionScreenshoter) {

        // Unrooted devices get null, which is why this binding is @Nullable; rooted devices get
        // media projection on Lollipop or later and the su-based screenshoter below that.
        Screenshoter screenshoter = null;
        if (rooted) {
            if (VersionUtils.isLollipopOrAbove()) {
                screenshoter = mediaProjectionScreenshoter;
            } else {
                screenshoter = rootedDevicedScreenshoter;
            }
        }

        return screenshoter;
    }

    @Provides
    @Singleton
    static RootedDevicedScreenshoter provideRootedDevicedScreenshoter(ImageGenerator imageGenerator) {
        return new RootedDevicedScreenshoter(imageGenerator);
    }

    @Provides
    @Singleton
    static MediaProjectionScreenshoter provideMediaProjectionScreenshoter(Context context, DomainModel domainModel, ImageGenerator imageGenerator, ScreenshotNotificationManager notificationManager, Analytics analytics) {
        return new MediaProjectionScreenshoter(context, domainModel, imageGenerator, notificationManager, analytics);
    }
}
