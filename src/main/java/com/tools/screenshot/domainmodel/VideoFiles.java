/*
 * Turns a file or content URI into a Video carrying the file's duration and size, and deletes
 * video files along with their MediaStore rows. getVideo first resolves the URI to an existing
 * File, either directly or through the video MediaStore query. It then points the shared metadata
 * retriever at that file before reading any value from it. deleteVideo removes the file first and
 * only then clears the media store entries through notifyMediaStore.
 */
package com.tools.screenshot.domainmodel;

import static android.content.ContentResolver.SCHEME_CONTENT;
import static android.content.ContentResolver.SCHEME_FILE;
import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

/**
 * Methods for getting files that represent videos with metadata and deleting them
 */
final class VideoFiles {

    /**
     * The filter holds no state, so one shared instance serves every caller.
     */
    static final Mp4Filter mp4Filter = new Mp4Filter();

    final MediaScanner mediaScanner;

    final VideoMediaStoreQuery videoQuery;

    final FileOps fileOps;

    private final MediaMetadataRetrieverWrapper metadataRetriever;

    VideoFiles(FileOps fileOps, VideoMediaStoreQuery videoQuery,
            MediaScanner mediaScanner, MediaMetadataRetrieverWrapper metadataRetriever) {
        this.fileOps = fileOps;
        this.mediaScanner = mediaScanner;
        this.videoQuery = videoQuery;
        this.metadataRetriever = metadataRetriever;
    }

    @Nullable
    final Video getVideo(Context context, Uri videoUri) {
        Video result = null;
        String scheme = videoUri.getScheme();
        File videoFile = null;
        if (SCHEME_FILE.equals(scheme)) {
            videoFile = FileOps.fileFromUri(videoUri);
        }
        if (SCHEME_CONTENT.equals(scheme)) {
            String path = videoQuery.queryPath(videoUri);
            if (!StringUtils.isEmpty(path)) {
                videoFile = new File(path);
            }
        }
        // Null is returned for any scheme other than file or content. It is also returned when the
        // resolved file is missing on disk, e.g. a media row that still points to a deleted file.
        if (videoFile != null && videoFile.exists()) {
            metadataRetriever.setDataSource(context, Uri.fromFile(videoFile));
            result = new Video(videoFile);
            // Duration falls back to 0 when the retriever's prepared flag is false after
            // setDataSource. Height and width are read either way.
            result.setDuration(
                    metadataRetriever.prepared ? metadataRetriever
                            .extractMetadataInt(METADATA_KEY_DURATION) : 0);
            result.setHeight(metadataRetriever.getHeight());
            result.setWidth(metadataRetriever.getWidth());
        }
        return result;
    }

    final boolean deleteVideo(File videoFile) {
        boolean isDeleted = false;
        // deleteQuietly returns false instead of throwing for a missing or undeletable file, and
        // in that case the media store is left untouched.
        if (FileUtils.deleteQuietly(videoFile)) {
            isDeleted = true;
            notifyMediaStore(videoFile.getAbsolutePath());
        }
        return isDeleted;
    }

    final void notifyMediaStore(String path) {
        videoQuery.deleteByPath(path);
        if (StringUtils.isEmpty(path)) {
            Timber.e("path is empty");
        } else {
            mediaScanner.deleteMediaRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
        }
    }

    static final class Mp4Filter implements Predicate<File> {
        @Override
        public final boolean apply(File file) {
            // Lowercasing with Locale.ENGLISH keeps the test independent of the device language,
            // so /a/CLIP.MP4 matches.
            return file.getAbsolutePath().toLowerCase(Locale.ENGLISH).endsWith("mp4");
        }
    }
}
