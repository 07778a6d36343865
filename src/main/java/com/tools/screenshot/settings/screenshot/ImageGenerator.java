/*
 * Builds Image objects named after the current time, down to the millisecond. Each Image goes into
 * the configured output directory or into a directory the caller supplies, and the format given at
 * construction is the default extension.
 */
package com.tools.screenshot.settings.screenshot;

import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;

import java.io.File;
import java.util.Calendar;

public class ImageGenerator {

    private final File outputDir;

    private final String imageFormat;

    public ImageGenerator(@NonNull File outputDir, @NonNull String imageFormat) {
        this.outputDir = outputDir;
        this.imageFormat = imageFormat;
    }

    /**
     * Pairs the caller's directory with the default format. Names depend only on the clock, so two
     * calls in the same millisecond yield the same name.
     */
    public Image generateImage(File dir) {
        return new Image(dir, generateName());
    }

    public Image generateImage() {

        return generateImage(this.imageFormat);
    }

    public Image generateImage(String extension) {
        return new Image(outputDir, buildFileName(extension));
    }

    public String generateName() {
        return buildFileName(imageFormat);
    }

    private static String buildFileName(String extension) {
        StringBuilder stringBuilder = new StringBuilder();

        Calendar cal = Calendar.getInstance();

        // AM_PM is 1 after noon, and HOUR is on the 12-hour clock (noon reads 0). MONTH starts at
        // 0, hence the +1. No field is zero-padded, so 2:05:09.042 PM with extension png ends in
        // _2_5_9_42_PM.png.
        String AM_PM = cal.get(Calendar.AM_PM) == 1 ? "PM" : "AM";

        return stringBuilder.append(cal.get(Calendar.YEAR))
                .append("_")
                .append(cal.get(Calendar.MONTH) + 1)
                .append("_")
                .append(cal.get(Calendar.DATE))
                .append("_")
                .append(cal.get(Calendar.HOUR))
                .append("_")
                .append(cal.get(Calendar.MINUTE))
                .append("_")
                .append(cal.get(Calendar.SECOND))
                .append("_")
                .append(cal.get(Calendar.MILLISECOND))
                .append("_")
                .append(AM_PM)
                .append(".")
                .append(extension)
                .toString();

    }
}
