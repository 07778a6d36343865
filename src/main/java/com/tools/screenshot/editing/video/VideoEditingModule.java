/*
 * A Dagger module that offers two singleton VideoEditor bindings, each wrapping a different
 * backend editor in LoggingVideoEditor. Injection points choose one through @Named with MP4_PARSER
 * or MEDIA_MUXER.
 */
package com.tools.screenshot.editing.video;

import media.mp4.parser.video.editor.MediaMuxerVideoEditor;
import media.mp4.parser.video.editor.Mp4ParserVideoEditor;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Video editing injection.
 */
@dagger.Module
public class VideoEditingModule {
    /**
     * Qualifier names shared by the providers and their consumers. A name that matches neither
     * leaves the binding unresolved.
     */
    public static final String MP4_PARSER = "MP4_PARSER";
    public static final String MEDIA_MUXER = "MEDIA_MUXER";

    @Singleton
    @Provides
    @Named(VideoEditingModule.MP4_PARSER)
    static VideoEditor provideMp4ParserVideoEditor() {
        return new LoggingVideoEditor(new Mp4ParserVideoEditor());
    }

    @Singleton
    @Provides
    @Named(VideoEditingModule.MEDIA_MUXER)
    static VideoEditor provideMediaMuxerVideoEditor() {
        return new LoggingVideoEditor(new MediaMuxerVideoEditor());
    }
}
