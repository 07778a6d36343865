/*
 * Dagger-style factory for MediaProjectionScreenshoter. It keeps one provider per constructor
 * dependency. Each get() pulls the context, domain model, image generator, notification manager
 * and analytics in that order. It passes them to the module's static provider, which builds a new
 * screenshoter, and rejects a null result.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Context;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshoterModule_MediaProjectionScreenshoterFactory
        implements Factory<MediaProjectionScreenshoter> {
    /**
     * Stored alongside the providers; the static provider is reached through the class rather than
     * through this instance.
     */
    private final ScreenshoterModule module;
    /**
     * Each provider is queried on every get(), so dependencies come from the graph at call time,
     * not at factory construction.
     */
    private final Provider<Context> contextProvider;
    private final Provider<DomainModel> domainModelProvider;
    private final Provider<ImageGenerator> imageGeneratorProvider;
    private final Provider<ScreenshotNotificationManager> notificationManagerProvider;
    private final Provider<Analytics> analyticsProvider;

    public ScreenshoterModule_MediaProjectionScreenshoterFactory(
            ScreenshoterModule module,
            Provider<Context> contextProvider,
            Provider<DomainModel> domainModelProvider,
            Provider<ImageGenerator> imageGeneratorProvider,
            Provider<ScreenshotNotificationManager> notificationManagerProvider,
            Provider<Analytics> analyticsProvider) {
        // These asserts check the arguments only when Java assertions are enabled; otherwise a
        // null provider is accepted and only fails when get() calls it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert domainModelProvider != null;
        this.domainModelProvider = domainModelProvider;
        assert imageGeneratorProvider != null;
        this.imageGeneratorProvider = imageGeneratorProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public MediaProjectionScreenshoter get() {
        // The null check throws a NullPointerException carrying the message below if the provider
        // method ever returns null.
        return Preconditions.checkNotNull(
                ScreenshoterModule.provideMediaProjectionScreenshoter(
                        contextProvider.get(),
                        domainModelProvider.get(),
                        imageGeneratorProvider.get(),
                        notificationManagerProvider.get(),
                        analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point for component wiring; it passes the module and all five providers to the
     * constructor unchanged.
     */
    public static Factory<MediaProjectionScreenshoter> create(
            ScreenshoterModule module,
            Provider<Context> contextProvider,
            Provider<DomainModel> domainModelProvider,
            Provider<ImageGenerator> imageGeneratorProvider,
            Provider<ScreenshotNotificationManager> notificationManagerProvider,
            Provider<Analytics> analyticsProvider) {
        return new ScreenshoterModule_MediaProjectionScreenshoterFactory(
                module,
                contextProvider,
                domainModelProvider,
                imageGeneratorProvider,
                notificationManagerProvider,
                analyticsProvider);
    }

    /** Proxies {@link ScreenshoterModule#provideMediaProjectionScreenshoter}. */
    public static MediaProjectionScreenshoter proxyMediaProjectionScreenshoter(
            ScreenshoterModule instance,
            Context context,
            DomainModel domainModel,
            ImageGenerator imageGenerator,
            ScreenshotNotificationManager notificationManager,
            Analytics analytics) {
        // Builds a new screenshoter directly from the given dependencies, with no providers or
        // null check involved.
        return ScreenshoterModule.provideMediaProjectionScreenshoter(
                context, domainModel, imageGenerator, notificationManager, analytics);
    }
}
