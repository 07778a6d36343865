/*
 * Maps a File to a Video by wrapping it in a file URI and calling VideoFiles.getVideo, so a file
 * that no longer exists maps to null.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.net.Uri;

import com.tools.screenshot.utils.CollectionUtils;

import java.io.File;

final class VideoFileFunction implements CollectionUtils.Function<File, Video> {

    final VideoFiles videoFiles;
    final Context context;

    VideoFileFunction(VideoFiles videoFiles, Context context) {
        this.videoFiles = videoFiles;
        this.context = context;
    }

    @Override
    public final Video apply(File file) {
        return videoFiles.getVideo(context, Uri.fromFile(file));
    }
}
