/*
 * Connects TaskExecutorDialog's view fields to views found by id in an inflated layout, and clears
 * them again later. The constructor looks up each id and stores the view, and unbind nulls the
 * same eight fields.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

public class TaskExecutorDialog_ViewBinding implements Unbinder {
  private TaskExecutorDialog target;

  /**
   * Every lookup is required. A missing id, or a view of the wrong class for the typed lookups,
   * makes the constructor throw rather than leave a field null.
   */
  @UiThread
  public TaskExecutorDialog_ViewBinding(TaskExecutorDialog target, View source) {
    this.target = target;

    target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
    target.viewGroupSuccess = Utils.findRequiredViewAsType(source, R.id.view_success, "field 'viewGroupSuccess'", ViewGroup.class);
    target.viewGroupFailed = Utils.findRequiredViewAsType(source, R.id.view_failed, "field 'viewGroupFailed'", ViewGroup.class);
    target.iconResult = Utils.findRequiredViewAsType(source, R.id.icon_result, "field 'iconResult'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", Button.class);
    target.containerImage = Utils.findRequiredView(source, R.id.container_image, "field 'containerImage'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image'", ImageView.class);
    target.viewPlayArrow = Utils.findRequiredView(source, R.id.play_arrow, "field 'viewPlayArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskExecutorDialog target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as used, even though the fields are
    // nulled afterwards.
    this.target = null;

    // Nulling the fields drops the dialog's references to the old view tree.
    target.viewProgress = null;
    target.viewGroupSuccess = null;
    target.viewGroupFailed = null;
    target.iconResult = null;
    target.share = null;
    target.containerImage = null;
    target.image = null;
    target.viewPlayArrow = null;
  }
}
