/*
 * Lifecycle contract for showing, hiding and disposing of a screen overlay.
 */
package com.tools.screenshot.widgets;

public interface OverlayManager {
    void attach();

    void detach();

    boolean isAttached();

    void destroy();
}
