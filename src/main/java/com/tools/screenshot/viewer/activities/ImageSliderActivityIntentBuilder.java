/*
 * Carries the slider's three options. build writes them as extras under fixed keys, and inject
 * copies them back into the activity's fields, so both sides must use the same key strings.
 * Options never set on the builder travel as null or false.
 */
package com.tools.screenshot.viewer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ImageSliderActivityIntentBuilder {
  private String path;

  private boolean hideFolderMenuItem;

  private boolean applyAfterCaptureSetting;

  public ImageSliderActivityIntentBuilder() {
  }

  public ImageSliderActivityIntentBuilder path(String path) {
    this.path = path;
    return this;
  }

  public ImageSliderActivityIntentBuilder hideFolderMenuItem(boolean hideFolderMenuItem) {
    this.hideFolderMenuItem = hideFolderMenuItem;
    return this;
  }

  public ImageSliderActivityIntentBuilder applyAfterCaptureSetting(boolean applyAfterCaptureSetting) {
    this.applyAfterCaptureSetting = applyAfterCaptureSetting;
    return this;
  }

  public Intent build(Context context) {
    Intent intent = new Intent(context, ImageSliderActivity.class);
    intent.putExtra("path", path);
    intent.putExtra("hideFolderMenuItem", hideFolderMenuItem);
    intent.putExtra("applyAfterCaptureSetting", applyAfterCaptureSetting);
    return intent;
  }

  /**
   * Without extras nothing is assigned; a missing boolean key reads as false and a missing path as
   * null.
   */
  public static void inject(Intent intent, ImageSliderActivity activity) {
    Bundle extras = intent.getExtras();
    if (extras == null) {
      return;
    }
    activity.path = extras.getString("path");
    activity.hideFolderMenuItem = extras.getBoolean("hideFolderMenuItem");
    activity.applyAfterCaptureSetting = extras.getBoolean("applyAfterCaptureSetting");
  }
}
