/*
 * Creates a RateDialog from the Analytics its provider returns, calling
 * HelperModule.createRateDialog on every get(). The factory holds no instance, so one shared
 * dialog exists only if the caller caches the result.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.ui.dialogs.RateDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_RateDialogFactory implements Factory<RateDialog> {
    private final HelperModule module;

    private final Provider<Analytics> analyticsProvider;

    public HelperModule_RateDialogFactory(HelperModule module, Provider<Analytics> analyticsProvider) {
        assert module != null;
        this.module = module;
        // When assertions are enabled, a null analytics provider fails here instead of at the
        // first get().
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public RateDialog get() {
        // Analytics is fetched at each call, so a cached analytics provider gives every dialog the
        // same instance.
        return Preconditions.checkNotNull(
                HelperModule.createRateDialog(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RateDialog> create(
            HelperModule module, Provider<Analytics> analyticsProvider) {
        return new HelperModule_RateDialogFactory(module, analyticsProvider);
    }

    /**
     * Proxies {@link HelperModule#createRateDialog(Analytics)}.
     */
    public static RateDialog proxyRateDialog(
            HelperModule instance, Analytics analytics) {
        // No null check is applied on this path.
        return HelperModule.createRateDialog(analytics);
    }
}
