/*
 * Holds the non-view logic for ImagesFragment and keeps the view only through a WeakReference, so
 * background work and ad callbacks are dropped once the fragment is gone. The fragment injects its
 * fields, sets pickImageIntent and registers it as the sort menu's comparator provider. It then
 * drives it through onActivityCreated, onActivityResult, onPause, onResume and onDestroy. Picked
 * images are resolved off the main thread by ImageOpenTask, merged images are added to the view,
 * and loaded banner ads are handed to it.
 */
package com.tools.screenshot.viewer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.google.android.gms.ads.AdView;
import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.adapters.ImageItem;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.views.ImagesFragmentView;
import com.tools.screenshot.views.LoadImagesView;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class ImagesFragmentPresenter implements
        AdsManager.Listener,
        SortMenuPresenter.ComparatorProvider<IItem>,
        LoadImagesView {

    /**
     * Resolves a picked Uri in the background. Loading is shown before the work and hidden after
     * it, and the image is opened if one is returned.
     */
    static final class ImageOpenTask extends AsyncTask<Uri, Void, Image> {

        private final WeakReference<ImagesFragmentView> viewRef;
        private final DomainModel domainModel;

        @Nullable @Override
        protected Image doInBackground(Uri... uri) {
            // Returns null, so nothing opens, when the Uri gives no image or when the domain model
            // lists no images in the image's parent folder. For example, a file whose folder
            // yields an empty getImages list only hides the spinner.
            Image image = domainModel.getImage(uri[0]);
            return image != null && domainModel.getImages(image.getParent()).isEmpty()
                    ? null : image;
        }

        @Override
        protected void onPostExecute(@Nullable Image image) {
            super.onPostExecute(image);
            if (viewRef.get() != null) {
                viewRef.get().hideLoading();
                if (image != null) {
                    viewRef.get().openImage(image);
                }
            }
        }

        ImageOpenTask(WeakReference<ImagesFragmentView> viewRef, DomainModel domainModel) {
            this.viewRef = viewRef;
            this.domainModel = domainModel;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (viewRef.get() != null) {
                viewRef.get().showLoading();
            }
        }
    }

    /**
     * Request codes this presenter claims in onActivityResult; they must stay different from the
     * fragment's REQUEST_VIEW_IMAGE (100).
     */
    static final int REQUEST_PICK_IMAGE = 1;
    static final int REQUEST_MERGE_IMAGES = 2;

    @Inject
    DomainModel domainModel;

    @Inject
    ImageActionHandler actionHandler;

    /**
     * May be injected as null and is set to null in onDestroy, so each use checks it first.
     */
    @Inject
    @Nullable
    @Named("MANAGER_IMAGES")
    AdsManager adsManager;

    @Inject
    Analytics analytics;

    @Inject
    SortMenuPresenter<IItem> sortMenuPresenter;

    @Inject
    Navigator navigator;

    @Inject
    ExtrasGetter extrasGetter;

    @Nullable
    Intent pickImageIntent;

    /**
     * Every use re-reads get() and skips its work when the fragment has been collected.
     */
    final WeakReference<ImagesFragmentView> viewRef;

    ImagesFragmentPresenter(ImagesFragmentView view) {
        this.viewRef = new WeakReference<>(view);
    }

    void onActivityCreated() {
        if (adsManager != null) {
            adsManager.setListener(this);
            adsManager.loadAd();
        }
    }

    /**
     * Handles the pick-image and merge-images results.
     *
     * @return true if the request code belongs to this presenter
     */
    boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE: {
                // A pick result is claimed even when data or its Uri is null, which is only
                // logged.
                Uri uri = data != null ? data.getData() : null;
                if (uri != null) {
                    new ImageOpenTask(viewRef, domainModel).execute(uri);
                } else {
                    Timber.d("picked image uri is null");
                }
                return true;
            }
            case REQUEST_MERGE_IMAGES: {
                // A merge result adds the merged image only on RESULT_OK, with a non-null image
                // from the extras and a live view.
                if (resultCode == Activity.RESULT_OK) {
                    Image mergedImage = extrasGetter.getMergedImage(data);
                    if (mergedImage != null && viewRef.get() != null) {
                        viewRef.get().addNewItem(new ImageItem(mergedImage));
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }

    void delete(Collection<Image> images) {
        // Deletes through the action handler before telling the view to drop the same images from
        // its list.
        actionHandler.delete(images);
        ImagesFragmentView view = this.viewRef.get();
        if (view != null) {
            view.remove(images);
        }
    }

    void onPause() {
        if (adsManager != null) {
            adsManager.pause();
        }
    }

    void onResume() {
        if (adsManager != null) {
            adsManager.resume();
        }
    }

    void onDestroy() {
        if (adsManager != null) {
            adsManager.destroy();
            // Setting it to null makes any later onPause or onResume skip the ad manager.
            adsManager = null;
        }
        sortMenuPresenter.destroy();
    }

    @Override
    public void showImages(@Nullable String path, @NonNull @Size(min = 1) List<Image> images) {
        ImagesFragmentView view = this.viewRef.get();
        if (view != null) {
            // Only the first image of the non-empty list is opened.
            view.openImage(images.get(0));
        }
    }

    @Override
    public void showNoImagesView(@Nullable String path) {
    }

    @Override
    public void showLoading() {
        ImagesFragmentView view = this.viewRef.get();
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        ImagesFragmentView view = this.viewRef.get();
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Supplied to the sort menu, which returns one of them from handleMenuItemClick for the
     * fragment to apply to its adapter.
     */
    @Override public Comparator<IItem> sortByName() {
        return ImageItem.SORT_BY_NAME_ASC;
    }

    @Override public Comparator<IItem> sortBySize() {
        return ImageItem.SORT_BY_SIZE_ASC;
    }

    @Override public Comparator<IItem> sortByTime() {
        return ImageItem.SORT_BY_TIME_ASC;
    }

    @Override
    public void onAdLoaded(@NonNull Object ad) {
        if (this.viewRef.get() != null) {
            // Only AdView ads are passed to the view; other ad objects are ignored.
            if (ad instanceof AdView) {
                this.viewRef.get().show((AdView) ad);
            }
        }
    }

    @Override
    public void onAdFailedToLoad(@Nullable Object ad) {
    }

    @Override
    public void onAdClicked(@NonNull Object ad) {
    }
}
