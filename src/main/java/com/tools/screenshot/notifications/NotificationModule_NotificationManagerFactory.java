/*
 * Dagger Factory that builds a ScreenshotNotificationManager on each get(). It reads every
 * dependency from its own Provider and hands them to NotificationModule's static provide method.
 * create() is the static entry point that wraps the providers, and proxyNotificationManager()
 * calls the same provide method with values already resolved. The module instance is stored, but
 * the method it reaches is static.
 */
package com.tools.screenshot.notifications;

import android.content.Context;

import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationManagerFactory
        implements Factory<ScreenshotNotificationManager> {
    private final NotificationModule module;

    /**
     * Holds a Provider, not a Context; the Context is fetched on each get().
     */
    private final Provider<Context> context;

    private final Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider;

    private final Provider<NotificationPreference> notificationPreferenceProvider;

    private final Provider<IPendingIntentProvider> pendingIntentProvider;

    private final Provider<BoolPreference> prefShowHeadsUpProvider;

    private final Provider<BoolPreference> prefToggleOverlayOptionProvider;

    /**
     * The boxed Integer and Boolean providers are unboxed when passed to the provide method, so a
     * null from any of them throws NullPointerException in get().
     */
    private final Provider<Integer> notificationPriorityProvider;

    private final Provider<Boolean> isRootedProvider;

    private final Provider<Boolean> canRecordProvider;

    public NotificationModule_NotificationManagerFactory(
            NotificationModule module,
            Provider<Context> contextProvider,
            Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider,
            Provider<NotificationPreference> notificationPreferenceProvider,
            Provider<IPendingIntentProvider> pendingIntentProvider,
            Provider<BoolPreference> prefShowHeadsUpProvider,
            Provider<BoolPreference> prefToggleOverlayOptionProvider,
            Provider<Integer> notificationPriorityProvider,
            Provider<Boolean> isRootedProvider,
            Provider<Boolean> canRecordProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise null providers are
        // stored and fail later, in get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.context = contextProvider;
        assert hideNotificationIconPreferenceProvider != null;
        this.hideNotificationIconPreferenceProvider = hideNotificationIconPreferenceProvider;
        assert notificationPreferenceProvider != null;
        this.notificationPreferenceProvider = notificationPreferenceProvider;
        assert pendingIntentProvider != null;
        this.pendingIntentProvider = pendingIntentProvider;
        assert prefShowHeadsUpProvider != null;
        this.prefShowHeadsUpProvider = prefShowHeadsUpProvider;
        assert prefToggleOverlayOptionProvider != null;
        this.prefToggleOverlayOptionProvider = prefToggleOverlayOptionProvider;
        assert notificationPriorityProvider != null;
        this.notificationPriorityProvider = notificationPriorityProvider;
        assert isRootedProvider != null;
        this.isRootedProvider = isRootedProvider;
        assert canRecordProvider != null;
        this.canRecordProvider = canRecordProvider;
    }

    /**
     * Calls every provider on each invocation and caches nothing, so each call builds a new
     * manager.
     */
    @Override
    public ScreenshotNotificationManager get() {
        // checkNotNull throws NullPointerException with this message if the provide method returns
        // null.
        return Preconditions.checkNotNull(
                NotificationModule.provideScreenshotNotificationManager(
                        context.get(),
                        hideNotificationIconPreferenceProvider.get(),
                        notificationPreferenceProvider.get(),
                        pendingIntentProvider.get(),
                        prefShowHeadsUpProvider.get(),
                        prefToggleOverlayOptionProvider.get(),
                        notificationPriorityProvider.get(),
                        isRootedProvider.get(),
                        canRecordProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor; its argument order must match the constructor's.
     */
    public static Factory<ScreenshotNotificationManager> create(
            NotificationModule module,
            Provider<Context> contextProvider,
            Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider,
            Provider<NotificationPreference> notificationPreferenceProvider,
            Provider<IPendingIntentProvider> pendingIntentProvider,
            Provider<BoolPreference> prefShowHeadsUpProvider,
            Provider<BoolPreference> prefToggleOverlayOptionProvider,
            Provider<Integer> notificationPriorityProvider,
            Provider<Boolean> isRootedProvider,
            Provider<Boolean> canRecordProvider) {
        return new NotificationModule_NotificationManagerFactory(
                module,
                contextProvider,
                hideNotificationIconPreferenceProvider,
                notificationPreferenceProvider,
                pendingIntentProvider,
                prefShowHeadsUpProvider,
                prefToggleOverlayOptionProvider,
                notificationPriorityProvider,
                isRootedProvider,
                canRecordProvider);
    }

    /**
     * Skips the stored providers: takes values already resolved and calls the static provide
     * method directly, without passing the instance argument along.
     */
    public static ScreenshotNotificationManager proxyNotificationManager(
            NotificationModule instance,
            Context context,
            HideNotificationIconPreference hideNotificationIconPreference,
            NotificationPreference notificationPreference,
            IPendingIntentProvider pendingIntentProvider,
            BoolPreference prefShowHeadsUp,
            BoolPreference prefToggleOverlayOption,
            int notificationPriority,
            boolean isRooted,
            boolean canRecord) {
        return NotificationModule.provideScreenshotNotificationManager(
                context,
                hideNotificationIconPreference,
                notificationPreference,
                pendingIntentProvider,
                prefShowHeadsUp,
                prefToggleOverlayOption,
                notificationPriority,
                isRooted,
                canRecord);
    }
}
