/*
 * Dagger Factory that makes the IPendingIntentProvider from a Context provider through
 * NotificationModule.providePendingIntentProvider. That method returns a PendingIntentFactory, the
 * concrete type the other notification provide methods cast to.
 */
package com.tools.screenshot.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_PendingIntentProviderFactory
        implements Factory<IPendingIntentProvider> {
    private final NotificationModule module;

    private final Provider<Context> context;

    public NotificationModule_PendingIntentProviderFactory(
            NotificationModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.context = contextProvider;
    }

    /**
     * Each call creates a new PendingIntentFactory from the Context fetched at that moment.
     */
    @Override
    public IPendingIntentProvider get() {
        return Preconditions.checkNotNull(
                NotificationModule.providePendingIntentProvider(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IPendingIntentProvider> create(
            NotificationModule module, Provider<Context> contextProvider) {
        return new NotificationModule_PendingIntentProviderFactory(module, contextProvider);
    }

    /**
     * Calls the provide method directly with a given Context, bypassing the stored provider.
     */
    public static IPendingIntentProvider proxyPendingIntentProvider(
            NotificationModule instance, Context context) {
        return NotificationModule.providePendingIntentProvider(context);
    }
}
