/*
 * Dagger-style factory for the ScreenshotManager binding. Each get() reads the context, the
 * preferences and the root status from their providers and calls the module's instance method,
 * which picks the implementation. It rejects a null result with a NullPointerException.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotManagerModule_ScreenshotManagerFactory
        implements Factory<ScreenshotManager> {
    private final ScreenshotManagerModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Boxed Boolean from the provider; it is unboxed when passed to screenshotManager, so a null
     * value would throw a NullPointerException.
     */
    private final Provider<Boolean> isRootedProvider;

    public ScreenshotManagerModule_ScreenshotManagerFactory(
            ScreenshotManagerModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Boolean> isRootedProvider) {
        assert module != null;
        // Stored because screenshotManager is an instance method, unlike the static
        // media-projection provider.
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert isRootedProvider != null;
        this.isRootedProvider = isRootedProvider;
    }

    @Override
    public ScreenshotManager get() {
        // Root status is read again on every call, and each call builds a new manager unless a
        // scoping wrapper caches it.
        return Preconditions.checkNotNull(
                module.screenshotManager(
                        contextProvider.get(),
                        sharedPreferencesProvider.get(),
                        isRootedProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScreenshotManager> create(
            ScreenshotManagerModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Boolean> isRootedProvider) {
        return new ScreenshotManagerModule_ScreenshotManagerFactory(
                module, contextProvider, sharedPreferencesProvider, isRootedProvider);
    }
}
