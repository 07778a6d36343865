/*
 * Runs one kind of media pick described by its Arguments. pick starts the picker activity for a
 * result, and the host must forward onActivityResult to handleActivityResult, which reports the
 * picked Uri to the listener.
 */
package com.tools.screenshot.picker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class MediaPickerImpl implements MediaPicker {

    private final Arguments arguments;
    @Nullable private PickListener pickListener;

    MediaPickerImpl(Arguments arguments) {
        this.arguments = arguments;
    }

    @Override
    public final void setPickListener(@Nullable PickListener pickListener) {
        this.pickListener = pickListener;
    }

    @Override
    public final void pick(@NonNull final Activity activity) throws ActivityNotFoundException {
        // Throws ActivityNotFoundException when no app handles the intent.
        activity.startActivityForResult(
            new Intent(arguments.action(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                .setType(arguments.mimeType()),
            arguments.requestCode()
        );
    }

    @Override
    public final boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Returning false leaves results with other request codes to the caller's other handlers.
        if (arguments.requestCode() != requestCode) {
            return false;
        }

        // Stays null on cancel, on any result other than RESULT_OK, or when no Intent comes back;
        // the listener is still called, with null.
        Uri pickedUri = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                pickedUri = data.getData();
            }
        }
        if (null != pickListener) {
            pickListener.onMediaPicked(pickedUri);
        }
        return true;
    }
}
