package com.tools.screenshot.helpers.video;

import android.support.annotation.NonNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Names output videos by the current time formatted with the injected pattern, which carries
 * the mp4 extension.
 */
public class VideoFileGenerator {

    private final File outputDir;

    private final SimpleDateFormat fileNameFormat;

    public VideoFileGenerator(File videoOutputDir, SimpleDateFormat fileNameFormat) {
        this.outputDir = videoOutputDir;
        this.fileNameFormat = fileNameFormat;
    }

    @NonNull
    final String createFileName() {
        // SimpleDateFormat keeps mutable state, so concurrent calls on one generator are not
        // guarded here.
        return fileNameFormat.format(new Date());
    }

    @NonNull
    final String createFilePath() {
        return new File(outputDir, createFileName()).getAbsolutePath();
    }

}
