package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds the injected services of the trim screen and runs a trim through TaskExecutorDialog.
 */
public class TrimVideoActivityPresenter {
    @Inject VideoActionHandler videoActionHandler;
    @Inject Analytics analytics;
    /**
     * May be null; it is handed to the dialog unchecked.
     */
    @Inject @Named(AdsModule.MANAGER_TRIMMER) @Nullable AdsManager adsManager;
    @Inject DomainModel domainModel;

    /**
     * The video is looked up in the background task. A video that can't be found, or times that
     * the trim refuses, end in the dialog's failure view and no file is written.
     */
    final void trim(Activity activity, final Uri uri, final long startSecs, final long stopSecs) {
        // The task captures the application context, not the activity, so the lookup and the trim
        // hold no activity reference.
        final Context appContext = activity.getApplicationContext();
        TaskExecutorDialog.execute(activity, () -> {
            final Video video = domainModel.getVideo(appContext, uri);
            return TaskExecutorDialog.createVideoResult(
                    videoActionHandler.trimCallable(appContext, video, startSecs, stopSecs).call());
        }, adsManager);
        // Logged as soon as the task is handed over, so it counts trim attempts, including ones
        // that later fail.
        analytics.logTrimEvent("video");
    }
}
