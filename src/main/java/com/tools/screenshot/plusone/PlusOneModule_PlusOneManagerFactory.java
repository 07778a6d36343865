/*
 * Dagger factory for PlusOneManager. Each get pulls a value from the button provider and the
 * shared-preferences provider and passes both to the module's static provider method, so a null
 * button yields a null manager. Nothing is cached here, and whether the same button or preferences
 * come back depends on the providers passed in.
 */
package com.tools.screenshot.plusone;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.android.gms.plus.PlusOneButton;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlusOneModule_PlusOneManagerFactory
  implements Factory<PlusOneManager> {
  private final PlusOneModule module;

  private final Provider<PlusOneButton> plusOneButtonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PlusOneModule_PlusOneManagerFactory(
      PlusOneModule module,
      Provider<PlusOneButton> plusOneButtonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // These asserts run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert module != null;
    this.module = module;
    assert plusOneButtonProvider != null;
    this.plusOneButtonProvider = plusOneButtonProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /* (non-Javadoc)
   * @see javax.inject.Provider#get()
   */
  @Override public @Nullable PlusOneManager get() {    
    // Arguments are evaluated in order, so the button provider is called before the preferences
    // provider.
    return proxyPlusOneManager(
        this.module, 
        this.plusOneButtonProvider.get(), 
        this.sharedPreferencesProvider.get());
  }

  public static Factory<PlusOneManager> create(
      PlusOneModule module,
      Provider<PlusOneButton> plusOneButtonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {    
    return new PlusOneModule_PlusOneManagerFactory(module, plusOneButtonProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link PlusOneModule#providePlusOneManager(PlusOneButton, SharedPreferences)}. */
  public static PlusOneManager proxyPlusOneManager(
      PlusOneModule instance,
      PlusOneButton plusOneButton,
      SharedPreferences preferences) {    
    return PlusOneModule.providePlusOneManager(plusOneButton, preferences);
  }
}
