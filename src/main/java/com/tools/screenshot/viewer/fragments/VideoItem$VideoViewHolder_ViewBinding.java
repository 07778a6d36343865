/*
 * Looks up the five views of one video row for a VideoViewHolder and releases them on unbind.
 * VideoViewHolder's constructor triggers this binding through ButterKnife.bind.
 */
package com.tools.screenshot.viewer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

public class VideoItem$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoItem.VideoViewHolder target;

  @UiThread
  public VideoItem$VideoViewHolder_ViewBinding(VideoItem.VideoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row layout.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    // progress is looked up as a plain View with no cast, so any view type under that id is
    // accepted.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoItem.VideoViewHolder target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.name = null;
    target.time = null;
    target.duration = null;
    target.progress = null;
  }
}
