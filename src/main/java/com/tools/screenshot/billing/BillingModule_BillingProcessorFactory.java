/*
 * Builds a BillingProcessor from the module and the Context taken from the context provider. The
 * browser component does not wrap this factory in DoubleCheck, so every get() creates a new
 * processor, and with it every premium-status check that goes through this factory.
 */
package com.tools.screenshot.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_BillingProcessorFactory implements Factory<BillingProcessor> {
  private final BillingModule module;

  private final Provider<Context> contextProvider;

  public BillingModule_BillingProcessorFactory(
      BillingModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingProcessor get() {
    // The context provider is read first on each call. The processor is then built as new
    // BillingProcessor(context, null, null), and a null result would fail with the message below.
    return Preconditions.checkNotNull(
        module.billingProcessor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingProcessor> create(
      BillingModule module, Provider<Context> contextProvider) {
    return new BillingModule_BillingProcessorFactory(module, contextProvider);
  }

  /** Proxies {@link BillingModule#billingProcessor(Context)}. */
  public static BillingProcessor proxyBillingProcessor(BillingModule instance, Context context) {
    // Skips the null check and the provider and uses the Context given.
    return instance.billingProcessor(context);
  }
}
