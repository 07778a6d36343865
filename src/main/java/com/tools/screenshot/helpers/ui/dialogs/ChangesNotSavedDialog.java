package com.tools.screenshot.helpers.ui.dialogs;

/**
 * Provided by HelperModule to the editing screens; nothing shows it yet.
 */
public class ChangesNotSavedDialog {
}
