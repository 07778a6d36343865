/*
 * Dagger-style factory for MediaProjectionScreenshotManager. It holds providers for the context
 * and the preferences. Each get() pulls both and passes them to the module's static provider,
 * which builds a new manager, then rejects a null result.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotManagerModule_ProjectionScreenshotManagerFactory
        implements Factory<MediaProjectionScreenshotManager> {
    private final ScreenshotManagerModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ScreenshotManagerModule_ProjectionScreenshotManagerFactory(
            ScreenshotManagerModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // accepted here and only fails once get() calls it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public MediaProjectionScreenshotManager get() {
        // No caching happens here, so every call yields a new manager; any singleton scoping has
        // to come from a wrapper around this factory.
        return Preconditions.checkNotNull(
                ScreenshotManagerModule.provideMediaProjectionScreenshotManager(
                        contextProvider.get(), sharedPreferencesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used to wire this factory into a component; it only forwards to the
     * constructor.
     */
    public static Factory<MediaProjectionScreenshotManager> create(
            ScreenshotManagerModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ScreenshotManagerModule_ProjectionScreenshotManagerFactory(
                module, contextProvider, sharedPreferencesProvider);
    }

    /** Proxies {@link ScreenshotManagerModule#provideMediaProjectionScreenshotManager}. */
    public static MediaProjectionScreenshotManager proxyProjectionScreenshotManager(
            ScreenshotManagerModule instance,
            Context context,
            SharedPreferences sharedPreferences) {
        // Builds a new manager straight from the static provider using the given context and
        // preferences.
        return ScreenshotManagerModule.provideMediaProjectionScreenshotManager(context, sharedPreferences);
    }
}
