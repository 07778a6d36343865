/*
 * Dagger module that picks the screenshot manager implementation from the injected root status and
 * the device's API level; the chosen manager is a singleton.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.utils.VersionUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ScreenshotManagerModule {

    @Provides
    @Singleton
    public ScreenshotManager screenshotManager(Context context, SharedPreferences sharedPreferences, @Named("ROOT_STATUS") boolean rooted) {

        ScreenshotManager screenshotManager;
        // Rooted devices on Lollipop or later use media projection, and older rooted devices use
        // the legacy manager. Unrooted devices get the unrooted manager on any version.
        if (rooted) {
            if (VersionUtils.isLollipopOrAbove()) {
                // A plain Java call, so this instance is built here rather than taken from the
                // graph's scoped binding for the provider below.
                screenshotManager = provideMediaProjectionScreenshotManager(context, sharedPreferences);
            } else {
                screenshotManager = new LegacyRootedScreenshotManager(context, sharedPreferences);
            }
        } else {
            screenshotManager = new UnrootedScreenshotManager(context, sharedPreferences);
        }

        return screenshotManager;
    }

    @Provides
    @Singleton
    static MediaProjectionScreenshotManager provideMediaProjectionScreenshotManager(Context context, SharedPreferences sharedPreferences) {
        return new MediaProjectionScreenshotManager(context, sharedPreferences);
    }
}
