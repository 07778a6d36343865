package com.tools.screenshot.editing.video;

import media.mp4.parser.video.editor.AppendOperationInput;
import media.mp4.parser.video.editor.ReplaceAudioOperationInput;
import media.mp4.parser.video.editor.TrimOperationInput;

/**
 * Generic interface to perform basic operations on video files.
 */
public interface VideoEditor {
    /**
     * Perform an append operation. Concatenate the input files into
     * the output video. Recording of append failures to Timber
     * must be done.
     *
     * @param input input to the append operation
     * @return true for success, false for failure
     */
    boolean append(AppendOperationInput input);

    /**
     * Perform a trim operation. Recording of trim failures to Timber
     * must be done.
     *
     * @param input input to the trim operation
     * @return true for success, false for failure
     */
    boolean trim(TrimOperationInput input);

    /**
     * Perform a replaceAudio operation. Copy video frames into output
     * file and replace video audio tracks (if any) with the audio
     * from the input file.
     *
     * @param input input to the replace audio operation
     * @return true for success, false for failure
     */
    boolean replaceAudio(ReplaceAudioOperationInput input);
}
