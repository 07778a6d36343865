package com.tools.screenshot.screenshot.screenshoter;

import android.content.Intent;

import com.tools.screenshot.domainmodel.Image;

/**
 * Takes a screenshot for a trigger and reports it to its listener.
 */
public interface Screenshoter {

    /**
     * The listener receives every result, failed captures included.
     */
    void setListener(ScreenshotListener listener);

    void takeScreenshot(String trigger);

    /**
     * resultData and resultCode must come from the same capture grant.
     */
    void takeScreenshot(String trigger, Intent resultData, int resultCode);

    interface ScreenshotListener {
        /**
         * A failed capture arrives here too, with a null image.
         */
        void onScreenshotTaken(Screenshot screenshot);
    }

    /**
     * The saved image, null when the capture failed, and the trigger that asked for it.
     */
    class Screenshot {
        public final Image image;
        public final String trigger;

        public Screenshot(Image image, String trigger) {
            this.image = image;
            this.trigger = trigger;
        }
    }
}
