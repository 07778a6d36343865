package com.tools.screenshot.adapters;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;

/**
 * Action mode callback of a list; subclasses fill the menu and answer its items.
 */
public abstract class BaseActionModeCallback implements ActionMode.Callback {

    /**
     * True: subclasses update the menu before calling up.
     */
    @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override public void onDestroyActionMode(ActionMode mode) {
    }

    protected abstract AppCompatActivity getActivity();
}
