package com.tools.screenshot.home.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent that opens HomeActivity, optionally on one drawer item
 * (R.id.drawer_item_type_*), and reads it back into the activity.
 */
public final class HomeActivityIntentBuilder {
  private Integer openWith;

  public HomeActivityIntentBuilder() {
  }

  public HomeActivityIntentBuilder openWith(Integer openWith) {
    this.openWith = openWith;
    return this;
  }

  public Intent build(Context context) {
    Intent intent = new Intent(context, HomeActivity.class);
    intent.putExtra("openWith", openWith);
    return intent;
  }

  public static void inject(Intent intent, HomeActivity activity) {
    Bundle extras = intent.getExtras();
    if (extras != null && extras.containsKey("openWith")) {
      activity.openWith = (Integer) extras.get("openWith");
    } else {
      activity.openWith = null;
    }
  }
}
