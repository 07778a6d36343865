/*
 * Supplies ShareDialog instances through Dagger's Factory interface by resolving an Analytics
 * provider on each get() and handing it to the static HelperModule.createShareDialog; create wraps
 * the constructor and proxyShareDialog calls the module method with an Analytics value directly.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.ui.dialogs.ShareDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ShareDialogFactory implements Factory<ShareDialog> {
  private final HelperModule module;
  private final Provider<Analytics> analyticsProvider;

  public HelperModule_ShareDialogFactory(
      HelperModule module, Provider<Analytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShareDialog get() {  
    // The analytics provider is asked again on every call, and a null dialog from the module
    // method raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        HelperModule.createShareDialog(analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareDialog> create(
      HelperModule module, Provider<Analytics> analyticsProvider) {  
    return new HelperModule_ShareDialogFactory(module, analyticsProvider);
  }

  /** Proxies {@link HelperModule#createShareDialog(Analytics)}. */
  public static ShareDialog proxyShareDialog(HelperModule instance, Analytics analytics) {  
    return HelperModule.createShareDialog(analytics);
  }
}
