package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Saves the merged bitmap as a new image; the merger's interstitial shows once the result dialog
 * is closed.
 */
public class MergedImagesPreviewActivityPresenter {
    @Inject DomainModel domainModel;
    /**
     * Null when no ads manager is bound for the merger; loadAd checks it, and save hands it to the
     * dialog unchecked.
     */
    @Inject @Named(AdsModule.MANAGER_MERGER) @Nullable AdsManager adsManager;

    /**
     * Does nothing without an ads manager.
     */
    final void loadAd() {
        if (adsManager != null) {
            adsManager.loadAd();
        }
    }

    /**
     * On success the activity's result names the new image (EXTRA_IMAGES_ADDED) and the dialog
     * finishes the activity when it is closed.
     */
    final void save(final Activity activity, final Bitmap merged) {
        TaskExecutorDialog.execute(activity, () -> {
            Image image = domainModel.save(merged);
            // A null image leaves the activity's result untouched, but the null still goes to
            // createImageResult.
            if (image != null) {
                activity.setResult(Activity.RESULT_OK, new Intent()
                        .putExtra(MergeImagesActivity.EXTRA_IMAGES_ADDED, image.getAbsolutePath()));
            }
            return TaskExecutorDialog.createImageResult(image);
        }, adsManager);
    }
}
