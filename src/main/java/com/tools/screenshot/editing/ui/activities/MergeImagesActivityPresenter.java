package com.tools.screenshot.editing.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.picker.PickerModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import bolts.Task;

/**
 * Finds the images to merge (the intent's ITEMS, its data uri, or a picked image) and decodes them
 * in the background.
 */
public class MergeImagesActivityPresenter {
    @Inject DomainModel domainModel;
    @Inject @Named(PickerModule.IMAGE) MediaPicker imagePicker;
    @Inject ExtrasGetter extrasGetter;

    /**
     * The ITEMS extra wins over the data uri; null when the intent has neither.
     */
    @Nullable
    final Task<Bitmap[]> load(Intent intent) {
        final Image[] images = extrasGetter.getMergeableImages(intent);
        if (images != null) {
            return Task.callInBackground(() -> decode(images));
        }
        final Task<Image> image = extrasGetter.getMergeableImage(intent);
        return image == null ? null : image.onSuccess(task -> decode(task.getResult()));
    }

    final Task<Bitmap[]> load(final Uri picked) {
        return Task.callInBackground(() -> decode(domainModel.getImage(picked)));
    }

    /**
     * Images that are missing or can't be decoded are left out.
     */
    private static Bitmap[] decode(Image... images) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (Image image : images) {
            Bitmap bitmap = image == null ? null : BitmapFactory.decodeFile(image.getAbsolutePath());
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        return bitmaps.toArray(new Bitmap[bitmaps.size()]);
    }
}
