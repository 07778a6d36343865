package com.tools.screenshot.views;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.tools.screenshot.domainmodel.Image;

import java.util.List;

/**
 * Receives the outcome of loading the images of a folder.
 */
public interface LoadImagesView {
    /**
     * images must hold at least one image. path may be null here and in showNoImagesView.
     */
    void showImages(@Nullable String path, @NonNull @Size(min = 1) List<Image> images);

    void showNoImagesView(@Nullable String path);

    void showLoading();

    void hideLoading();
}
