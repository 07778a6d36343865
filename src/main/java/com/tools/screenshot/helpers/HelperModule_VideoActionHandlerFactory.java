/*
 * Supplies VideoActionHandler instances through Dagger's Factory interface. The constructor stores
 * a HelperModule and four Providers. get() resolves a DomainModel, two VideoEditor instances and a
 * VideoFileGenerator, then passes them in that order to the static
 * HelperModule.createVideoActionHandler and rejects a null result. create wraps the constructor,
 * and proxyVideoActionHandler calls the module method with values that are already resolved.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.helpers.video.VideoFileGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_VideoActionHandlerFactory
    implements Factory<VideoActionHandler> {
  private final HelperModule module;
  private final Provider<DomainModel> domainModelProvider;
  /**
   * Both editor providers have the same type, so only their position tells them apart: the
   * Mp4Parser one must stay before the MediaMuxer one in the constructor, in create and in get().
   */
  private final Provider<VideoEditor> videoEditorMp4ParserProvider;
  private final Provider<VideoEditor> videoEditorMediaMuxerProvider;
  private final Provider<VideoFileGenerator> generatorProvider;

  public HelperModule_VideoActionHandlerFactory(
      HelperModule module,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoEditor> videoEditorMp4ParserProvider,
      Provider<VideoEditor> videoEditorMediaMuxerProvider,
      Provider<VideoFileGenerator> generatorProvider) {
    // These asserts only run when assertions are enabled; otherwise null providers are accepted
    // here and fail later inside get().
    assert module != null;
    this.module = module;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert videoEditorMp4ParserProvider != null;
    this.videoEditorMp4ParserProvider = videoEditorMp4ParserProvider;
    assert videoEditorMediaMuxerProvider != null;
    this.videoEditorMediaMuxerProvider = videoEditorMediaMuxerProvider;
    assert generatorProvider != null;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public VideoActionHandler get() {  
    // The four providers are queried in parameter order on every call. Swapping the two
    // VideoEditor arguments compiles but hands each editor to the other's slot. A null handler
    // from the module method ends in NullPointerException.
    return Preconditions.checkNotNull(
        HelperModule.createVideoActionHandler(
            domainModelProvider.get(), 
            videoEditorMp4ParserProvider.get(), 
            videoEditorMediaMuxerProvider.get(), 
            generatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoActionHandler> create(
      HelperModule module,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoEditor> videoEditorMp4ParserProvider,
      Provider<VideoEditor> videoEditorMediaMuxerProvider,
      Provider<VideoFileGenerator> generatorProvider) {  
    return new HelperModule_VideoActionHandlerFactory(
        module, 
        domainModelProvider,
        videoEditorMp4ParserProvider,
        videoEditorMediaMuxerProvider,
        generatorProvider);
  }

  /** Proxies {@link HelperModule#createVideoActionHandler(DomainModel, VideoEditor, VideoEditor, VideoFileGenerator)}. */
  public static VideoActionHandler proxyVideoActionHandler(
      HelperModule instance,
      DomainModel domainModel,
      VideoEditor videoEditorMp4Parser,
      VideoEditor videoEditorMediaMuxer,
      VideoFileGenerator generator) {  
    // The values are forwarded as given, with no provider lookups and no null check on the
    // returned handler.
    return HelperModule.createVideoActionHandler(
        domainModel,
        videoEditorMp4Parser,
        videoEditorMediaMuxer,
        generator);
  }
}
