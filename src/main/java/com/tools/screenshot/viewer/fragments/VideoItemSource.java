/*
 * Gives the loader the list of videos under the configured output folder, and wraps each video in
 * a list item built with the stored context.
 */
package com.tools.screenshot.viewer.fragments;

import android.content.Context;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.domainmodel.Video;

import java.io.File;
import java.util.List;

final class VideoItemSource implements ImagesLoader.ImageListSource<Video, IItem> {
    final VideosFragmentPresenter presenter;
    final Context context;

    VideoItemSource(VideosFragmentPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final List<Video> getItems() {
        // The output root is read again on every call, so each load scans whatever folder is
        // configured at that moment.
        File videoRoot = presenter.videoInfo.outputRoot;
        return presenter.domainModel.getVideos(context, videoRoot);
    }

    @Override
    public final IItem createItem(Video video) {
        return new VideoItem(context, video);
    }
}
