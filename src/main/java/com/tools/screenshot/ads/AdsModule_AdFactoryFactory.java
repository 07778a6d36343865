/*
 * Dagger factory for the AdFactory binding: each get reads a Context and the premium flag from
 * their providers and passes them to AdsModule.adFactory, whose result may be null.
 */
package com.tools.screenshot.ads;

import android.content.Context;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdFactoryFactory implements Factory<AdFactory> {

    private final AdsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Boolean> isPremiumUserProvider;

    /**
     * These assert statements run only when Java assertions are enabled; otherwise null arguments
     * are stored and fail later, in get.
     */
    public AdsModule_AdFactoryFactory(AdsModule module, Provider<Context> contextProvider, Provider<Boolean> isPremiumUserProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert isPremiumUserProvider != null;
        this.isPremiumUserProvider = isPremiumUserProvider;
    }

    @Nullable
    @Override
    public final AdFactory get() {
        return module.adFactory(contextProvider.get(), isPremiumUserProvider.get());
    }

    public static Factory<AdFactory> create(AdsModule module, Provider<Context> contextProvider, Provider<Boolean> isPremiumUserProvider) {
        return new AdsModule_AdFactoryFactory(module, contextProvider, isPremiumUserProvider);
    }

    /**
     * Calls the module method directly with plain values, bypassing the providers.
     */
    public static AdFactory proxyAdFactory(AdsModule instance, Context context, boolean isPremiumUser) {
        return instance.adFactory(context, isPremiumUser);
    }
}
