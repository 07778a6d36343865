/*
 * Receives the name typed into the rename dialog. When the name differs from the video's current
 * base name, it builds a target video from the old file and the typed text, and passes both to the
 * presenter, which renames asynchronously. Cancelling the dialog only records a cancel event in
 * analytics.
 */
package com.tools.screenshot.viewer.fragments;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.utils.FileUtils;

import java.io.File;

import timber.log.Timber;

final class RenameTextListener implements EnterTextDialog.TextListener {
    final VideosFragmentPresenter presenter;
    final String fileName;
    final Video video;

    RenameTextListener(VideosFragmentPresenter presenter, String fileName, Video video) {
        this.presenter = presenter;
        this.fileName = fileName;
        this.video = video;
    }

    @Override
    public final void onEntered(@NonNull Context context, @NonNull String text) {
        // An unchanged name returns early, so no rename task starts and no item is marked as
        // renaming.
        if (text.equals(fileName)) {
            Timber.d("from=%s and to=%s names are same", fileName, text);
            return;
        }

        File file = video.getFile();
        File newFile = FileUtils.getNewFile(file, text);

        Video to = new Video(newFile);
        presenter.renameVideo(video, to);
    }

    @Override
    public final void onCancelled() {
        presenter.analytics.logCancelEvent("rename_video");
    }
}
