/*
 * Adapts VideoSettingsModule.provideFileNameFormat to the Factory interface. The factory needs no
 * providers because the formatter depends on nothing.
 */
package com.tools.screenshot.settings.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class VideoSettingsModule_FileNameFormatFactory implements
    Factory<SimpleDateFormat> {

    private final VideoSettingsModule module;

    public VideoSettingsModule_FileNameFormatFactory(VideoSettingsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final SimpleDateFormat get() {
        // This class caches nothing: each call to get creates a new SimpleDateFormat, and the null
        // check then throws if the provider method ever returns null.
        return Preconditions.checkNotNull(VideoSettingsModule.provideFileNameFormat(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SimpleDateFormat> create(VideoSettingsModule module) {
        return new VideoSettingsModule_FileNameFormatFactory(module);
    }

    /**
     * Returns a newly created formatter directly, without the null check.
     */
    public static SimpleDateFormat proxyFileNameFormat(VideoSettingsModule instance) {
        return VideoSettingsModule.provideFileNameFormat();
    }
}
