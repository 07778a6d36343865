package com.tools.screenshot.activities;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;

import com.tools.screenshot.R;
import com.tools.screenshot.appearance.ui.activities.ThemedActivity;

/** Uses the layout's toolbar (R.id.toolbar) as the action bar. */
public abstract class ToolbarActivity extends ThemedActivity {

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }
}
