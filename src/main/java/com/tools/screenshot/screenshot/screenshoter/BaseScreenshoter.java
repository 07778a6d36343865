/*
 * Creates a save location, has the subclass capture into it, and reports each outcome to the
 * listener as a Screenshot tagged with the latest trigger; a thrown exception is logged and
 * reported with a null image.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import java.io.File;

import timber.log.Timber;

abstract class BaseScreenshoter implements Screenshoter {

    private final ImageGenerator imageGenerator;
    private ScreenshotListener listener;
    private String lastTrigger;

    BaseScreenshoter(@NonNull ImageGenerator imageGenerator) {
        this.imageGenerator = imageGenerator;
    }

    @Override
    public void setListener(@NonNull ScreenshotListener listener) {
        this.listener = listener;
    }

    @Override
    public void takeScreenshot(String trigger) {
        // Stored because the subclass reports back later through onScreenshotTaken; a newer
        // request overwrites it before then.
        lastTrigger = trigger;
        Image image = imageGenerator.generateImage();
        try {
            takeScreenshot(image);
        } catch (Exception e) {
            Timber.e(e, "Failed to take screenshot for save location=%s", image);
            onScreenshotTaken(null);
        }
    }

    protected void onScreenshotTaken(Image image) {
        listener.onScreenshotTaken(new Screenshot(image, lastTrigger));
    }

    protected abstract void takeScreenshot(File saveLocation);
}
