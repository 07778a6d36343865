/*
 * Writes plain text onto the system clipboard, replacing whatever clip it held.
 */
package com.tools.screenshot.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;

public class ClipboardService {
    private final ClipboardManager clipboardManager;

    ClipboardService(ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }

    public void copyText(CharSequence label, CharSequence text) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Clears by replacing the current clip with a plain-text clip whose label and text are both
     * empty, so the clipboard still holds a clip afterwards.
     */
    public void clear() {
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
