/*
 * Loads the images of a file's folder on an AsyncTask, hands them to a LoadImagesView, and deletes
 * images on request. Its fields are set by ViewerComponent after construction, so loadImages and
 * delete must wait for injection. The view is held weakly and that reference is shared with each
 * task, so a result arriving after the view is collected is dropped.
 */
package com.tools.screenshot.viewer.activities;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.billing.IsPremiumUser;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.views.LoadImagesView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads the images of the shown image's folder for the slider and runs the slider's actions.
 */
public class ImageSliderActivityPresenter {

    /**
     * Lists the folder off the main thread; the view is held weakly.
     */
    static final class LoadTask extends AsyncTask<Void, Void, List<Image>> {
        private final WeakReference<LoadImagesView> viewRef;
        private final DomainModel domainModel;
        private final String path;

        LoadTask(WeakReference<LoadImagesView> viewRef, DomainModel domainModel, String path) {
            this.viewRef = viewRef;
            this.domainModel = domainModel;
            this.path = path;
        }

        @Override
        protected List<Image> doInBackground(Void... voids) {
            // Lists the folder holding path, so /a/b/c.png lists /a/b; a bare file name has no
            // parent and passes null.
            return domainModel.getImages(new File(path).getParent());
        }

        @Override
        protected void onPostExecute(List<Image> images) {
            // Null once the view is collected; the result is then discarded.
            LoadImagesView view = viewRef.get();
            if (view != null) {
                view.hideLoading();
                // getImages must not return null, or this throws.
                if (images.isEmpty()) {
                    view.showNoImagesView(path);
                } else {
                    view.showImages(path, images);
                }
            }
        }
    }

    @Inject
    DomainModel domainModel;

    /**
     * Read by the activity when sharing an image.
     */
    @Inject @IsPremiumUser
    boolean isPremiumUser;

    @Inject
    ImageActionHandler imageActionHandler;

    @Inject
    ImageGenerator imageGenerator;

    @Inject
    Bitmap.CompressFormat compressFormat;

    @Inject
    Analytics analytics;

    @Inject
    SettingsApplier settingsApplier;

    @Inject
    @Nullable
    @Named(AdsModule.MANAGER_IMAGE_SLIDER)
    AdsManager adsManager;

    @Inject
    Navigator navigator;

    @Inject
    ClipboardService clipboardService;

    private final WeakReference<LoadImagesView> viewRef;

    ImageSliderActivityPresenter(LoadImagesView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * A null path reports no images at once, without a loading state or task.
     */
    void loadImages(@Nullable String path) {
        LoadImagesView view = viewRef.get();
        if (path == null) {
            if (view != null) {
                view.showNoImagesView(null);
            }
            return;
        }
        if (view != null) {
            view.showLoading();
        }
        // Each call starts its own task and none is cancelled, so every started load delivers to
        // the view.
        new LoadTask(viewRef, domainModel, path).execute();
    }

    /**
     * The delete is logged whether or not it succeeds; the result tells the activity whether to
     * drop the image.
     */
    boolean delete(Image image) {
        analytics.logDeleteEvent("image", "image_slider_menu_item");
        return imageActionHandler.delete(image);
    }
}
