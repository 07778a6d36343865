/*
 * Supplies MediaPickerImpl with a PICK request for any image type under request code 13127,
 * distinct from the audio and video codes so their results can be told apart.
 */
package com.tools.screenshot.picker;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class ImagePickerArguments implements MediaPicker.Arguments {
    @Override
    public int requestCode() {
        return 13127;
    }

    @Nullable
    @Override
    public String mimeType() {
        return "image/*";
    }

    @NonNull
    @Override
    public String action() {
        return Intent.ACTION_PICK;
    }
}
