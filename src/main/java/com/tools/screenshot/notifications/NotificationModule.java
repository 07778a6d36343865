/*
 * Dagger module that wires the notification helpers as singletons. One pending-intent factory,
 * built from the context, is shared by the record, plain and screenshot notification managers. The
 * screenshot manager also takes named preferences and flags for heads-up display, the overlay
 * toggle, priority, root status and record status.
 */
package com.tools.screenshot.notifications;

import android.content.Context;

import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class NotificationModule {
    @Provides
    @Singleton
    static IPendingIntentProvider providePendingIntentProvider(Context context) {
        return new PendingIntentFactory(context);
    }

    /**
     * The cast requires the bound IPendingIntentProvider to be a PendingIntentFactory, which
     * providePendingIntentProvider supplies. Binding another implementation would throw
     * ClassCastException here and in provideNotificationProvider.
     */
    @Provides
    @Singleton
    static RecordNotificationManager provideRecordNotificationManager(MediaMetadataRetrieverWrapper wrapper,
                                                                      IPendingIntentProvider pendingIntentProvider) {
        return new RecordNotificationManager(wrapper, (PendingIntentFactory) pendingIntentProvider);
    }

    @Provides
    @Singleton
    static NotificationProvider provideNotificationProvider(Context context,
                                                            IPendingIntentProvider pendingIntentProvider) {
        return new NotificationProvider(context, (PendingIntentFactory) pendingIntentProvider);
    }

    /**
     * Unlike the two providers above, this one passes the interface through without a cast. The
     * int and boolean values come from bindings keyed by the given names, so each name must match
     * its binding exactly, including its spelling.
     */
    @Provides
    @Singleton
    static ScreenshotNotificationManager provideScreenshotNotificationManager(Context context,
                                                                              HideNotificationIconPreference hideNotificationIconPreference,
                                                                              NotificationPreference notificationPreference,
                                                                              IPendingIntentProvider pendingIntentProvider,
                                                                              @Named("heads_up_notification_pref") BoolPreference prefShowHeadsUp,
                                                                              @Named("toogle_overlay_trigger_pref") BoolPreference prefToggleOverlayOption,
                                                                              @Named("app_notification_priority") int notificationPriority,
                                                                              @Named("ROOT_STATUS") boolean isRooted,
                                                                              @Named("RECORD_STATUS") boolean canRecord) {
        return new ScreenshotNotificationManager(context,
                hideNotificationIconPreference,
                notificationPreference,
                pendingIntentProvider,
                prefShowHeadsUp,
                prefToggleOverlayOption,
                notificationPriority,
                isRooted,
                canRecord
        );
    }
}
