/*
 * Dagger factory for the +1 button. Each get asks the module for a new button through the static
 * proxy, with nothing cached, so a null result passes straight through to callers.
 */
package com.tools.screenshot.plusone;

import android.support.annotation.Nullable;

import com.google.android.gms.plus.PlusOneButton;

import dagger.internal.Factory;

public final class PlusOneModule_PlusOneButtonFactory
  implements Factory<PlusOneButton> {
  private final PlusOneModule module;

  public PlusOneModule_PlusOneButtonFactory(PlusOneModule module) {  
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  /* (non-Javadoc)
   * @see javax.inject.Provider#get()
   */
  @Override public @Nullable PlusOneButton get() {    
    return proxyPlusOneButton(this.module);
  }

  public static Factory<PlusOneButton> create(PlusOneModule module) {    
    return new PlusOneModule_PlusOneButtonFactory(module);
  }

  /** Proxies {@link PlusOneModule#providePlusOneButton()}. */
  public static PlusOneButton proxyPlusOneButton(PlusOneModule instance) {    
    return instance.providePlusOneButton();
  }
}
