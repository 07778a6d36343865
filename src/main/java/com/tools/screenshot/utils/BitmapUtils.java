/*
 * Crops a bitmap to a centered square whose side is the shorter of its width and height, trimming
 * equal margins from the longer side.
 */
package com.tools.screenshot.utils;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public class BitmapUtils {
    private BitmapUtils() {
    }

    @NonNull
    public static Bitmap createSquareBitmap(@NonNull Bitmap src) {
        final int width = src.getWidth();
        final int height = src.getHeight();
        int x = 0;
        int y = 0;
        int newWidth;
        int newHeight;
        if (width > height) {
            // For a 1080x720 bitmap, x = (1080 - 720) / 2 = 180, so columns 180 through 899 are
            // kept.
            x = (width - height) / 2;
            newWidth = newHeight = height;
        } else {
            y = (height - width) / 2;
            newWidth = newHeight = width;
        }
        return Bitmap.createBitmap(src, x, y, newWidth, newHeight, null, true);
    }
}
