package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.picker.PickerModule;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds the injected services of the merge screen and appends a picked video to the first one.
 */
public class MergeVideosActivityPresenter {
    @Inject DomainModel domainModel;
    @Inject @Named(PickerModule.VIDEO) MediaPicker videoPicker;
    @Inject VideoActionHandler videoActionHandler;

    /**
     * Both videos are looked up in the background task; the second one is appended to the first.
     */
    final void merge(Activity activity, final Uri first, final Uri second, @Nullable AdsManager adsManager) {
        final Context appContext = activity.getApplicationContext();
        TaskExecutorDialog.execute(activity, () -> TaskExecutorDialog.createVideoResult(
                videoActionHandler.appendCallable(appContext, Arrays.asList(
                        domainModel.getVideo(appContext, first).getFile().getAbsolutePath(),
                        domainModel.getVideo(appContext, second).getFile().getAbsolutePath()))
                        .call()), adsManager);
    }
}
