package com.tools.screenshot.viewer.fragments;

import android.support.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.tools.screenshot.domainmodel.Video;

/**
 * What VideosFragmentPresenter tells the videos screen: the steps of a rename and a loaded banner.
 */
interface VideosView {

    /**
     * Gets the old and new video as a rename starts.
     */
    void onRenamingStarted(@NonNull Video from, @NonNull Video to);

    /**
     * Then gets both again, with whether the rename worked.
     */
    void onRenameCompleted(@NonNull Video from, @NonNull Video to, boolean success);

    void show(@NonNull AdView adView);
}
