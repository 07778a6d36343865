/*
 * Supplies a Boolean to a Dagger graph by taking a HideNotificationIconPreference from its
 * provider and passing it to the static TriggersModule.hideIcon. create builds the factory and get
 * does the lookup on demand. proxyHideIcon makes the same module call with a preference the caller
 * already holds.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_HideIconFactory implements Factory<Boolean> {
  private final TriggersModule module;

  private final Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider;

  public TriggersModule_HideIconFactory(
      TriggersModule module,
      Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later inside get.
    assert module != null;
    this.module = module;
    assert hideNotificationIconPreferenceProvider != null;
    this.hideNotificationIconPreferenceProvider = hideNotificationIconPreferenceProvider;
  }

  @Override
  public Boolean get() {
    // Each call reads the provider again, since nothing is cached; the boolean from hideIcon is
    // boxed, so this null check cannot fail.
    return Preconditions.checkNotNull(
        TriggersModule.hideIcon(hideNotificationIconPreferenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      TriggersModule module,
      Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider) {
    return new TriggersModule_HideIconFactory(module, hideNotificationIconPreferenceProvider);
  }

  /** Proxies {@link TriggersModule#hideIcon(HideNotificationIconPreference)}. */
  public static boolean proxyHideIcon(
      TriggersModule instance, HideNotificationIconPreference hideNotificationIconPreference) {
    return TriggersModule.hideIcon(hideNotificationIconPreference);
  }
}
