/*
 * Exposes BillingModule.isPremiumUser as a Factory<Boolean>. Each get() takes a BillingProcessor
 * from its provider, which in the browser component is a new one each time, and asks it whether
 * the "premium" product is purchased. The answer is never cached here.
 */
package com.tools.screenshot.billing;

import com.anjlab.android.iab.v3.BillingProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_IsPremiumUserFactory implements Factory<Boolean> {
  private final BillingModule module;

  private final Provider<BillingProcessor> billingProcessorProvider;

  public BillingModule_IsPremiumUserFactory(
      BillingModule module, Provider<BillingProcessor> billingProcessorProvider) {
    assert module != null;
    this.module = module;
    assert billingProcessorProvider != null;
    this.billingProcessorProvider = billingProcessorProvider;
  }

  @Override
  public Boolean get() {
    // The boolean result is boxed to a Boolean, which can never be null, so this check cannot
    // fail.
    return Preconditions.checkNotNull(
        module.isPremiumUser(billingProcessorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      BillingModule module, Provider<BillingProcessor> billingProcessorProvider) {
    return new BillingModule_IsPremiumUserFactory(module, billingProcessorProvider);
  }

  /** Proxies {@link BillingModule#isPremiumUser(BillingProcessor)}. */
  public static boolean proxyIsPremiumUser(BillingModule instance, BillingProcessor billingProcessor) {
    // Returns the primitive boolean without boxing or a null check.
    return instance.isPremiumUser(billingProcessor);
  }
}
