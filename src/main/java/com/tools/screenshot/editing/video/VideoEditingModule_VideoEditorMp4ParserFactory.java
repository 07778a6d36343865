/*
 * A Dagger Factory that supplies the MP4_PARSER VideoEditor by delegating to
 * VideoEditingModule.provideMp4ParserVideoEditor, both through get and through the static proxy.
 */
package com.tools.screenshot.editing.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoEditingModule_VideoEditorMp4ParserFactory implements Factory<com.tools.screenshot.editing.video.VideoEditor> {
  private final VideoEditingModule module;

  public VideoEditingModule_VideoEditorMp4ParserFactory(VideoEditingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override 
  public final VideoEditor get() {  
    // Each get builds a new LoggingVideoEditor around a new Mp4ParserVideoEditor. A null from the
    // provider would raise a NullPointerException with this message.
    return Preconditions.checkNotNull(
        VideoEditingModule.provideMp4ParserVideoEditor(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoEditor> create(VideoEditingModule module) {  
    return new VideoEditingModule_VideoEditorMp4ParserFactory(module);
  }
  
  public static VideoEditor proxyVideoEditorMp4Parser(VideoEditingModule instance) {
    return VideoEditingModule.provideMp4ParserVideoEditor();
  }
}
