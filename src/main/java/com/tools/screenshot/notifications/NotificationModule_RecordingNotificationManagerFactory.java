/*
 * Dagger Factory that builds a RecordNotificationManager from a MediaMetadataRetrieverWrapper
 * provider and the pending-intent provider, delegating to
 * NotificationModule.provideRecordNotificationManager.
 */
package com.tools.screenshot.notifications;

import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_RecordingNotificationManagerFactory
        implements Factory<RecordNotificationManager> {
    private final NotificationModule module;

    /**
     * get() asks this provider for a wrapper on each call; the manager it builds releases that
     * wrapper in destroy().
     */
    private final Provider<MediaMetadataRetrieverWrapper> wrapperProvider;

    private final Provider<IPendingIntentProvider> pendingIntentProvider;

    public NotificationModule_RecordingNotificationManagerFactory(
            NotificationModule module,
            Provider<MediaMetadataRetrieverWrapper> wrapperProvider,
            Provider<IPendingIntentProvider> pendingIntentProvider) {
        assert module != null;
        this.module = module;
        assert wrapperProvider != null;
        this.wrapperProvider = wrapperProvider;
        assert pendingIntentProvider != null;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    /**
     * Returns a new manager per call. The provide method casts the pending-intent provider to
     * PendingIntentFactory, so any other implementation fails here with ClassCastException.
     */
    @Override
    public RecordNotificationManager get() {
        return Preconditions.checkNotNull(
                NotificationModule.provideRecordNotificationManager(wrapperProvider.get(), pendingIntentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordNotificationManager> create(
            NotificationModule module,
            Provider<MediaMetadataRetrieverWrapper> wrapperProvider,
            Provider<IPendingIntentProvider> pendingIntentProvider) {
        return new NotificationModule_RecordingNotificationManagerFactory(
                module, wrapperProvider, pendingIntentProvider);
    }

    /**
     * Resolved-value variant that skips the stored providers.
     */
    public static RecordNotificationManager proxyRecordingNotificationManager(
            NotificationModule instance,
            MediaMetadataRetrieverWrapper wrapper,
            IPendingIntentProvider pendingIntentProvider) {
        return NotificationModule.provideRecordNotificationManager(wrapper, pendingIntentProvider);
    }
}
