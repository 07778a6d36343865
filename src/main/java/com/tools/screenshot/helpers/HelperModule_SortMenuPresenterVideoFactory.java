/*
 * Supplies a SortMenuPresenter typed to FastAdapter IItem entries through Dagger's Factory
 * interface, built on each get() by HelperModule.createSortMenuPresenter from the resolved
 * Analytics; create wraps the constructor and the proxy calls the same module method directly.
 */
package com.tools.screenshot.helpers;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_SortMenuPresenterVideoFactory
    implements Factory<SortMenuPresenter<IItem>> {
  private final HelperModule module;
  private final Provider<Analytics> analyticsProvider;

  public HelperModule_SortMenuPresenterVideoFactory(
      HelperModule module, Provider<Analytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SortMenuPresenter<IItem> get() {  
    // The presenter built here has no comparator provider yet; until setProvider is called on it,
    // its setChecked and handleMenuItemClick only log and do nothing.
    return Preconditions.checkNotNull(
        HelperModule.createSortMenuPresenter(analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SortMenuPresenter<IItem>> create(
      HelperModule module, Provider<Analytics> analyticsProvider) {  
    return new HelperModule_SortMenuPresenterVideoFactory(module, analyticsProvider);
  }

  /** Proxies {@link HelperModule#createSortMenuPresenter(Analytics)}. */
  public static SortMenuPresenter<IItem> proxySortMenuPresenterVideo(
      HelperModule instance, Analytics analytics) {  
    return HelperModule.createSortMenuPresenter(analytics);
  }
}
