/*
 * Builds the domain-model object graph for Dagger, with one static @Provides method per
 * collaborator, each marked @Singleton so the component keeps one shared instance. DomainModelImpl
 * sits on top and gets an ImageManager and a VideoFiles. Those two share the single FileOps and
 * MediaScanner instances, and BitmapSaver uses the same FileOps. Context, ScreenshotManager,
 * ImageGenerator and Bitmap.CompressFormat are not provided here, so the component must bind them
 * elsewhere.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Every provider is static, so the factories call DomainModelModule.provideX directly and never
 * use a module instance to build anything.
 */
@Module
public class DomainModelModule {

    /**
     * Consumers inject the DomainModel interface, and DomainModelImpl receives both managers
     * behind it.
     */
    @Provides
    @Singleton
    static DomainModel provideDomainModel(final ImageManager imageDao, final VideoFiles videoDao) {
        return new DomainModelImpl(imageDao, videoDao);
    }

    /**
     * ImageManager is the widest node: it takes six collaborators, and three of them (FileOps,
     * MediaScanner, BitmapSaver) are singletons shared with other providers.
     */
    @Provides
    @Singleton
    static ImageManager provideImageDao(final FileOps fileDao, final FavoritesDatabase dbDao, final ImageStoreQuery imageMediaStoreDao, final MediaScanner mediaScanner, final BitmapSaver bitmapDao, final ImageGenerator generator) {
        return new ImageManager(fileDao, dbDao, imageMediaStoreDao, mediaScanner, bitmapDao, generator);
    }

    @Provides
    @Singleton
    static FileOps provideFileDao() {
        return new FileOps();
    }

    @Provides
    @Singleton
    static ImageStoreQuery provideImagesMediaStoreDao(final Context context) {
        return new ImageStoreQuery(context);
    }

    @Provides
    @Singleton
    static FavoritesDatabase provideDbDao(final Context context) {
        return new FavoritesDatabase(context);
    }

    /**
     * The compress format comes from a binding outside this module, so BitmapSaver writes in
     * whatever format that binding picks.
     */
    @Provides
    @Singleton
    static BitmapSaver provideBitmapDao(final FileOps fileDao, final Bitmap.CompressFormat format) {
        return new BitmapSaver(fileDao, format);
    }

    @Provides
    @Singleton
    static VideoFiles provideVideoDao(final FileOps fileDao, final VideoMediaStoreQuery videoMediaStoreDao, final MediaScanner mediaScanner, final MediaMetadataRetrieverWrapper wrapper) {
        return new VideoFiles(fileDao, videoMediaStoreDao, mediaScanner, wrapper);
    }

    @Provides
    @Singleton
    static VideoMediaStoreQuery provideVideoMediaStoreDao(final Context context) {
        return new VideoMediaStoreQuery(context);
    }

    /**
     * MediaScanner needs ScreenshotManager because scanForInsertion tells it about each path
     * before scanning.
     */
    @Provides
    @Singleton
    static MediaScanner provideMediaScanner(final Context context, final ScreenshotManager manager) {
        return new MediaScanner(context, manager);
    }

    @Provides
    @Singleton
    static MediaMetadataRetrieverWrapper provideMediaMetadataRetrieverWrapper() {
        return new MediaMetadataRetrieverWrapper();
    }

}
