package media.mp4.parser.video.editor;

import static media.mp4.parser.video.editor.Preconditions.requireNonNull;

/** The input information for {@link VideoEditor#replaceAudio(ReplaceAudioOperationInput)} */
public class ReplaceAudioOperationInput {
    final String inputVideoPath;
    final String inputAudioPath;

    // defaults:
    boolean replaceOriginalAudio = true;
    /**
     * Audio replacement and looping are both on unless the Builder turns them off.
     */
    boolean loopAudio = true;

    final String outputVideoPath;

    /**
     * The constructor is private so that instances come only from Builder.
     */
    private ReplaceAudioOperationInput(String inputVideoPath, String inputAudioPath, String outputVideoPath) {
        requireNonNull(inputVideoPath, "Must provide a video file");
        requireNonNull(inputAudioPath, "Must provide a audio file");
        requireNonNull(outputVideoPath, "Must provide a output file");

        this.inputVideoPath = inputVideoPath;
        this.inputAudioPath = inputAudioPath;
        this.outputVideoPath = outputVideoPath;
    }

    @Override public String toString() {
        // The fields are joined without separators, for example
        // "inputVideo=a.mp4inputAudio=b.mp3...".
        return "inputVideo=" + inputVideoPath
                + "inputAudio=" + inputAudioPath
                + "replaceOriginal=" + replaceOriginalAudio
                + "loopAudio=" + loopAudio
                + "outputVideo=" + outputVideoPath;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }

    /** Builder for the {@link ReplaceAudioOperationInput} */
    public static class Builder {
        private final ReplaceAudioOperationInput input;

        /**
         *
         * @param inputFile The path to the input video
         * @param inputAudioFile The replacement audio
         * @param outputFile The output path
         */
        public Builder(String inputFile, String inputAudioFile, String outputFile) {
            // Path validation runs here, so a null path fails when the Builder is constructed
            // rather than at build().
            input = new ReplaceAudioOperationInput(inputFile, inputAudioFile, outputFile);
        }

        /**
         * Sets whether to replace the original audio.
         * @param replaceOriginalAudio true to replace the audio
         * @return this object for chaining
         */
        public Builder replaceOriginalAudio(boolean replaceOriginalAudio) {
            input.replaceOriginalAudio = replaceOriginalAudio;
            return this;
        }

        /**
         * Sets whether to loop the audio.
         * @param loopAudio true to loop the audio
         * @return this object for chaining
         */
        public Builder loopAudio(boolean loopAudio) {
            input.loopAudio = loopAudio;
            return this;
        }

        /** Build the final object. */
        public ReplaceAudioOperationInput build() {
            // build() returns the same instance each time, so setters called after build() still
            // change objects that were already built.
            return input;
        }
    }
}
