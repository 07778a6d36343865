package com.tools.screenshot.setup.ui.activities;

/**
 * The setup screen as its presenter sees it: every path that does not open home ends by closing it.
 */
public interface SetupView {
    /**
     * Also called by the permissions dispatcher when the storage permissions are refused.
     */
    void finishActivity();
}
