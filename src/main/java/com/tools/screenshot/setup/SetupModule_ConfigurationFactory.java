/*
 * Dagger Factory for Configuration: get() obtains a ConfigurationChecker from its provider and
 * hands it to SetupModule.configuration, which copies the checker's current preference values into
 * a new Configuration.
 */
package com.tools.screenshot.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupModule_ConfigurationFactory implements Factory<Configuration> {
  private final SetupModule module;
  private final Provider<ConfigurationChecker> configurationCheckerProvider;

  public SetupModule_ConfigurationFactory(SetupModule module,
      Provider<ConfigurationChecker> configurationCheckerProvider) {
    assert module != null;
    this.module = module;
    assert configurationCheckerProvider != null;
    this.configurationCheckerProvider = configurationCheckerProvider;
  }

  @Override
  public Configuration get() {
    // Each call builds a new Configuration; a null result would raise NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.configuration(configurationCheckerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Configuration> create(SetupModule module,
      Provider<ConfigurationChecker> configurationCheckerProvider) {
    return new SetupModule_ConfigurationFactory(module, configurationCheckerProvider);
  }

  /** Proxies {@link SetupModule#configuration(ConfigurationChecker)}. */
  public static Configuration proxyConfiguration(
      SetupModule instance, ConfigurationChecker configurationChecker) {
    // Calls the module method directly with an already built checker, without a provider or a null
    // check.
    return instance.configuration(configurationChecker);
  }
}
