/*
 * Binds the five views of VideosFragment's layout from an inflated source view and unbinds them.
 * The constructor resolves each id and casts it to the field's type. unbind nulls the same fields
 * so the fragment releases the views, and it works only once.
 */
package com.tools.screenshot.viewer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.viewer.views.EmptyListView;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  @UiThread
  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw with the field's name in the message.
    // The layout must therefore provide root, coordinator_layout, recycler_view,
    // swipe_refresh_layout and view_empty_list.
    target.viewGroupRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'viewGroupRoot'", ViewGroup.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyListView = Utils.findRequiredViewAsType(source, R.id.view_empty_list, "field 'emptyListView'", EmptyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroupRoot = null;
    target.coordinatorLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyListView = null;
  }
}
