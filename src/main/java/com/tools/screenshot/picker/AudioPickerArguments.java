/*
 * Supplies MediaPickerImpl with a GET_CONTENT request for AAC audio under request code 13123,
 * distinct from the image and video codes so their results can be told apart.
 */
package com.tools.screenshot.picker;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AudioPickerArguments implements MediaPicker.Arguments {
    @Nullable
    @Override
    public String mimeType() {
        return "audio/aac";
    }

    @NonNull
    @Override
    public String action() {
        return Intent.ACTION_GET_CONTENT;
    }

    @Override
    public int requestCode() {
        return 13123;
    }
}
