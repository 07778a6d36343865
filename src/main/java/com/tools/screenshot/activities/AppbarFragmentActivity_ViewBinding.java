/*
 * Looks up the activity's toolbar view and stores it in the activity's toolbar field, then clears
 * that field on unbind, which may run only once.
 */
package com.tools.screenshot.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

public class AppbarFragmentActivity_ViewBinding implements Unbinder {
  private AppbarFragmentActivity target;

  @UiThread
  public AppbarFragmentActivity_ViewBinding(AppbarFragmentActivity target) {
    // Searches from the window's decor view, so the toolbar can sit anywhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppbarFragmentActivity_ViewBinding(AppbarFragmentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppbarFragmentActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
