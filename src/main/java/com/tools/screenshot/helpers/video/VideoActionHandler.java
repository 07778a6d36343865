/*
 * Wraps video editing, playback, sharing and storage actions around two VideoEditor instances, a
 * DomainModel and a VideoFileGenerator. The append, trim and replace-audio methods only build
 * Callables, which the caller must run off the main thread; each runs an editor and, on success,
 * registers the output file through domainModel.createVideo, or returns null on failure. Lookup,
 * delete and rename are started at once on a background thread through bolts
 * Task.callInBackground. Every method that defers work captures the application context, so the
 * caller's own context is not held by that work.
 */
package com.tools.screenshot.helpers.video;

import media.mp4.parser.video.editor.AppendOperationInput;
import media.mp4.parser.video.editor.ReplaceAudioOperationInput;
import media.mp4.parser.video.editor.TrimOperationInput;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.player.VideoPlayerActivity;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.VersionUtils;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class VideoActionHandler {

    /**
     * Does append and replace-audio, and serves as the trim fallback when the muxer editor fails
     * or is not tried.
     */
    private final VideoEditor videoEditorMp4Parser;

    /**
     * Used only for trimming, and only when VersionUtils reports Jelly Bean MR2 or above.
     */
    private final VideoEditor videoEditorMediaMuxer;

    private final DomainModel domainModel;

    private final VideoFileGenerator fileGenerator;

    public VideoActionHandler(DomainModel domainModel, VideoEditor videoEditorMp4Parser, VideoEditor videoEditorMediaMuxer,
                              VideoFileGenerator fileGenerator) {
        this.domainModel = domainModel;
        this.videoEditorMp4Parser = videoEditorMp4Parser;
        this.videoEditorMediaMuxer = videoEditorMediaMuxer;
        this.fileGenerator = fileGenerator;
    }

    /**
     * The callable should be used only in the background, as it touches the file system.
     */
    public Callable<Video> appendCallable(Context context, final Collection<String> input) {
        final Context appContext = context.getApplicationContext();
        return new Callable<Video>() {
            @Override
            public Video call() throws Exception {
                // The path is generated when call runs, not when the Callable is built. The file
                // name is the current time in the generator's pattern.
                String outputPath = fileGenerator.createFilePath();
                boolean success = videoEditorMp4Parser.append(new AppendOperationInput(input, outputPath));
                // A null result is the only failure signal, so callers must check for it.
                return success ? domainModel.createVideo(appContext, outputPath) : null;
            }
        };
    }

    /**
     * The callable should be used only in the background, as it touches the file system.
     */
    public Callable<Video> trimCallable(Context context, final Video video, final long startSecs, final long stopSecs) {
        final Context appContext = context.getApplicationContext();
        return new Callable<Video>() {
            @Override
            public Video call() throws Exception {
                // The trimmed file goes into the source video's own directory, not the generator's
                // output directory; only the timestamp name is taken from the generator.
                String outputVideoPath = new File(video.getFile().getParentFile(), fileGenerator.createFileName()).getAbsolutePath();
                String inputVideoPath = video.getFile().getAbsolutePath();
                // Starting at false means the mp4 parser block below runs whenever the muxer is
                // skipped on older versions.
                boolean trimSuccess = false;
                TrimOperationInput trimOperationInput = new TrimOperationInput(inputVideoPath, startSecs, stopSecs, outputVideoPath);
                // On Jelly Bean MR2 or above the muxer is tried first. If it returns false, the
                // same TrimOperationInput is retried with the mp4 parser, so one call can reach
                // both editors.
                if (VersionUtils.isJellyBeanMr2OrAbove()) {
                    trimSuccess = videoEditorMediaMuxer.trim(trimOperationInput);
                    if (trimSuccess) {
                        Timber.d("media muxer trimmed successfully for input=%s", trimOperationInput);
                    } else {
                        Timber.e("media muxer trimming failed for input=%s", trimOperationInput);
                    }
                } else {
                    Timber.d("It's not jelly bean mr2 or above, trimming video with mp4 parser library");
                }
                // Reached after a muxer failure or when the muxer was never tried.
                if (!trimSuccess) {
                    trimSuccess = videoEditorMp4Parser.trim(trimOperationInput);
                    if (trimSuccess) {
                        Timber.d("mp4 parser trimmed input=%s", trimOperationInput);
                    } else {
                        Timber.e("mp4 parser trimming failed for input=%s", trimOperationInput);
                    }
                }
                return trimSuccess
                        ? domainModel.createVideo(appContext, outputVideoPath)
                        : null;
            }
        };
    }

    /**
     * The callable should be used only in the background, as it touches the file system.
     */
    public Callable<Video> replaceAudioCallable(Context context, String inputVideo, String inputAudio,
                                                boolean loopAudio, boolean replaceOriginalAudio) {
        final Context appContext = context.getApplicationContext();
        // Unlike append, the output path is fixed when this method is called, so its timestamp
        // reflects creation time rather than run time.
        String outputFilePath = fileGenerator.createFilePath();
        final ReplaceAudioOperationInput input = new ReplaceAudioOperationInput
                .Builder(inputVideo, inputAudio, outputFilePath)
                .loopAudio(loopAudio)
                .replaceOriginalAudio(replaceOriginalAudio)
                .build();
        return new Callable<Video>() {
            @Override
            public Video call() throws Exception {
                boolean audioReplaced = videoEditorMp4Parser.replaceAudio(input);
                // The output path is read back from the built input, so it matches what the editor
                // was given.
                return audioReplaced
                        ? domainModel.createVideo(appContext, input.getOutputVideoPath())
                        : null;
            }
        };
    }

    public void share(Context context, Video video) {
        // Null input is logged and ignored, with no intent started.
        if (context == null || video == null) {
            Timber.e("context or video is null");
            return;
        }

        Intent intent = IntentUtils.getShareVideoIntent(
                context, Uri.fromFile(video.getFile()), null);
        IntentUtils.start(context, intent);
    }

    /**
     * Needs a non-null context and video; unlike share there is no guard, so a null video throws
     * when its file is read.
     */
    public void play(Context context, Video video) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        // The MIME type is always video/mp4, whatever the file holds.
        intent.setDataAndType(Uri.fromFile(video.getFile()), "video/mp4");
        context.startActivity(intent);
    }

    public Task<Video> getVideo(Context context, final Uri uri) {
        final Context appContext = context.getApplicationContext();
        return Task.callInBackground(new Callable<Video>() {
            @Override
            public Video call() throws Exception {
                return  domainModel.getVideo(appContext, uri);
            }
        });
    }

    /**
     * Deletes by content Uri; the result Boolean comes straight from the domain model.
     */
    public Task<Boolean> deleteAsync(final Uri uri) {
        return Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return domainModel.deleteVideo(uri);
            }
        });
    }

    /**
     * Overload that deletes through a Video object rather than a Uri.
     */
    public Task<Boolean> deleteAsync(final Video video) {
        return Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return domainModel.delete(video);
            }
        });
    }

    /**
     * Renaming is carried out as a move from one Video to another in the domain model.
     */
    public Task<Boolean> renameAsync(final Video from, final Video to) {
        return Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return domainModel.move(from, to);
            }
        });
    }
}
