/*
 * Calls the images presenter makes on its grid: turning the loading indicator on and off, opening
 * one image, adding one item, removing at least one image, and showing a banner.
 */
package com.tools.screenshot.views;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.google.android.gms.ads.AdView;
import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.domainmodel.Image;

import java.util.Collection;

/**
 * The images grid as its presenter sees it.
 */
public interface ImagesFragmentView {
    void showLoading();

    void hideLoading();

    void openImage(@NonNull Image image);

    void addNewItem(IItem item);

    void remove(@NonNull @Size(min = 1) Collection<Image> images);

    void show(@NonNull AdView adView);
}
