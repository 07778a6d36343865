/*
 * Adds views to and removes them from the system window manager, reporting success as a boolean
 * instead of throwing. If an add fails for lack of the overlay permission, a notification from the
 * given NotificationProvider is posted; other failures are logged through Timber.
 */
package com.tools.screenshot.utils;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.notifications.NotificationProvider;

import timber.log.Timber;

public class WindowManagerUtils {

    public static boolean addView(Context context, View view,
                                  WindowManager.LayoutParams layoutParams,
                                  NotificationProvider provider) {
        boolean hasOverlayPermission = true;
        try {
            getWindowManager(context).addView(view, layoutParams);
        } catch (SecurityException e) {
            // A SecurityException counts as a missing overlay permission only when
            // Settings.canDrawOverlays returns false on M and up. Below M the flag stays true, so
            // the exception is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasOverlayPermission = Settings.canDrawOverlays(context);
            }
            if (!hasOverlayPermission) {
                Notification notification = provider.createMissingOverlayPermissionNotification();
                // The fixed notification id means repeated failures replace the same notification
                // rather than adding new ones.
                NotificationManagerCompat.from(context)
                        .notify(4985, notification);
            } else {
                Timber.e(e);
            }
            return false;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
        return true;
    }

    public static boolean remove(Context context, View view) {
        try {
            getWindowManager(context).removeView(view);
        } catch (IllegalArgumentException e) {
            Timber.d(e);
            return false;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
        return true;
    }

    /**
     * The window manager is looked up from the given context on every call, so add and remove act
     * on whichever one that context returns.
     */
    private static WindowManager getWindowManager(@NonNull Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private WindowManagerUtils() {
    }
}
