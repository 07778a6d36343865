/*
 * Finds the image, selection overlay and select-icon views in a list row and stores them in the
 * view holder's fields, and unbind clears them and may run only once.
 */
package com.tools.screenshot.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

public class ImageItem$ImageViewHolder_ViewBinding implements Unbinder {
  private ImageItem.ImageViewHolder target;

  @UiThread
  public ImageItem$ImageViewHolder_ViewBinding(ImageItem.ImageViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row layout or if the view has the
    // wrong type.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.selected = Utils.findRequiredView(source, R.id.selected, "field 'selected'");
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageItem.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.selected = null;
    target.imageSelect = null;
  }
}
