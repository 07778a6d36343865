/*
 * Dagger factory for the Analytics binding. get() calls the static AnalyticsModule.analytics() and
 * turns a null result into a NullPointerException carrying the message shown. The stored module is
 * never read, because the provider method is static.
 */
package com.tools.screenshot.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_AnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  public AnalyticsModule_AnalyticsFactory(AnalyticsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Analytics get() {
    // Each call creates a new AnswersAnalytics, so keeping a single instance is up to whoever
    // holds this factory.
    return Preconditions.checkNotNull(
        AnalyticsModule.analytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(AnalyticsModule module) {
    return new AnalyticsModule_AnalyticsFactory(module);
  }

  public static Analytics proxyAnalytics(AnalyticsModule instance) {
    return AnalyticsModule.analytics();
  }
}
