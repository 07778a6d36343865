/*
 * Makes subclasses show an up arrow in the support action bar and finish the activity when it is
 * tapped, while other menu items go to the superclass.
 */
package com.tools.screenshot.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

/** Abstract Activity with back functionality. */
public abstract class BackNavigableActivity extends ToolbarActivity {

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    if (item.getItemId() == android.R.id.home) {
      finish();
      result = true;
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override public void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Null if no support action bar is set, and then no up arrow appears.
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }
}
