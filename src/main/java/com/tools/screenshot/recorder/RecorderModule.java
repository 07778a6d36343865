/*
 * A Dagger module that supplies a single shared ScreenRecorder, choosing which kind to build from
 * the video settings.
 */
package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.settings.video.VideoSettingsModule.VideoInfo;
import com.tools.screenshot.setup.Configuration;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
final class RecorderModule {

    @SuppressWarnings("unused")
    @Provides
    @Singleton
    static ScreenRecorder provideRecorder(final Context context,
                                          final Configuration configuration,
                                          final VideoInfo videoInfo) {
        // A VideoInfo with canPause set gets the MediaMuxer-based recorder; otherwise the
        // projection recorder is used, whose pause and resume throw.
        return videoInfo.canPause
                ? new MediaMuxerScreenRecorder(context, configuration) //NOSONAR
                : new ProjectionScreenRecorder(context, configuration);
    }

}
