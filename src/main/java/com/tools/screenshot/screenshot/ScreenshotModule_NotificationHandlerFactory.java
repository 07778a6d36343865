/*
 * Produces the ServiceForegroundNotifier binding by passing a ScreenshotNotificationManager to
 * ScreenshotTriggersModule.provideForegroundNotifier. get() resolves the manager again on every
 * call and refuses a null notifier. The static proxy skips both the provider and the null check.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.notifications.ScreenshotNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_NotificationHandlerFactory implements Factory<ServiceForegroundNotifier> {
    private final ScreenshotTriggersModule module;
    private final Provider<ScreenshotNotificationManager> notificationManagerProvider;

    public ScreenshotModule_NotificationHandlerFactory(ScreenshotTriggersModule module,
                                                       Provider<ScreenshotNotificationManager> notificationManagerProvider) {
        // Checked only when assertions are enabled; a null provider otherwise fails later in
        // get().
        assert module != null;
        this.module = module;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public ServiceForegroundNotifier get() {
        // The manager is fetched first, so an exception from its provider stops the call before
        // the module method runs.
        return Preconditions.checkNotNull(
                module.provideForegroundNotifier(notificationManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ServiceForegroundNotifier> create(ScreenshotTriggersModule module,
                                                            Provider<ScreenshotNotificationManager> notificationManagerProvider) {
        return new ScreenshotModule_NotificationHandlerFactory(module, notificationManagerProvider);
    }

    /**
     * Proxies {@link ScreenshotTriggersModule#provideForegroundNotifier(ScreenshotNotificationManager)}.
     */
    public static ServiceForegroundNotifier proxyNotificationHandler(ScreenshotTriggersModule
                                                                             instance,
                                                                     ScreenshotNotificationManager notificationManager) {
        // Takes an already-resolved manager and returns the module's result unchecked, null
        // included.
        return instance.provideForegroundNotifier(notificationManager);
    }
}
