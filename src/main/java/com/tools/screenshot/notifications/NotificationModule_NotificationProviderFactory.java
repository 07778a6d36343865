/*
 * Dagger Factory that produces a NotificationProvider from a Context provider and a pending-intent
 * provider by way of NotificationModule.provideNotificationProvider, which casts the
 * pending-intent provider to PendingIntentFactory.
 */
package com.tools.screenshot.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationProviderFactory
        implements Factory<NotificationProvider> {
    private final NotificationModule module;

    private final Provider<Context> context;

    private final Provider<IPendingIntentProvider> pendingIntentProvider;

    public NotificationModule_NotificationProviderFactory(
            NotificationModule module,
            Provider<Context> contextProvider,
            Provider<IPendingIntentProvider> pendingIntentProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.context = contextProvider;
        assert pendingIntentProvider != null;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    /**
     * Builds a new NotificationProvider on every call; checkNotNull rejects a null from the
     * provide method with the given message.
     */
    @Override
    public NotificationProvider get() {
        return Preconditions.checkNotNull(
                NotificationModule.provideNotificationProvider(context.get(), pendingIntentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationProvider> create(
            NotificationModule module,
            Provider<Context> contextProvider,
            Provider<IPendingIntentProvider> pendingIntentProvider) {
        return new NotificationModule_NotificationProviderFactory(module, contextProvider, pendingIntentProvider);
    }

    /**
     * Takes resolved values and calls the static provide method directly, without the stored
     * providers.
     */
    public static NotificationProvider proxyNotificationProvider(
            NotificationModule instance, Context context, IPendingIntentProvider pendingIntentProvider) {
        return NotificationModule.provideNotificationProvider(context, pendingIntentProvider);
    }
}
