/*
 * Supplies MediaPickerImpl with a PICK request for MP4 video under request code 13124, distinct
 * from the audio and image codes so their results can be told apart.
 */
package com.tools.screenshot.picker;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class VideoPickerArguments implements MediaPicker.Arguments {
    @Override
    public int requestCode() {
        return 13124;
    }

    @Nullable
    @Override
    public String mimeType() {
        return "video/mp4";
    }

    @NonNull
    @Override
    public String action() {
        return Intent.ACTION_PICK;
    }
}
