/*
 * Holds the injected services behind the videos screen and does its work, reporting to the screen
 * through a weakly held VideosView so pending tasks hold no strong reference to it. It also serves
 * the sort menu's comparators and passes loaded banner ads to the view. A rename first tells the
 * view it has started. The rename then runs asynchronously, and its completion handler runs on the
 * UI thread: it points the source Video at the new file only on success, then tells the view the
 * result if the view still exists.
 */
package com.tools.screenshot.viewer.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import com.google.android.gms.ads.AdView;
import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivity;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import java.lang.ref.WeakReference;
import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Named;

public class VideosFragmentPresenter implements AdsManager.Listener, SortMenuPresenter.ComparatorProvider<IItem> {
    @Inject VideoSettingsModule.VideoInfo videoInfo;
    @Inject DomainModel domainModel;
    @Inject MediaMetadataRetrieverWrapper metadataRetriever;
    @Inject Analytics analytics;
    @Inject VideoActionHandler videoActionHandler;
    @Inject EnterTextDialog enterTextDialog;
    @Inject ClipboardService clipboardService;
    @Inject SortMenuPresenter<IItem> sortMenuPresenter;
    @Inject @Named("MANAGER_VIDEOS") @Nullable AdsManager adsManager;
    @Inject Navigator navigator;

    private final WeakReference<VideosView> viewRef;

    VideosFragmentPresenter(@NonNull VideosView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onAdLoaded(@NonNull Object ad) {
        // Only AdView ads are shown; other ad objects are ignored.
        if (viewRef.get() != null && ad instanceof AdView) {
            viewRef.get().show((AdView) ad);
        }
    }

    @Override
    public void onAdFailedToLoad(@Nullable Object ad) {

    }

    @Override
    public void onAdClicked(@NonNull Object ad) {

    }

    @Override
    public Comparator<IItem> sortByName() {
        return VideoItem.NAME_COMPARATOR;
    }

    @Override
    public Comparator<IItem> sortBySize() {
        return VideoItem.SIZE_COMPARATOR;
    }

    @Override
    public Comparator<IItem> sortByTime() {
        return VideoItem.TIME_COMPARATOR;
    }

    final void renameVideo(Video from, Video to) {
        // The start notice is sent without a null check, so the view must still be referenced when
        // this is called.
        viewRef.get().onRenamingStarted(from, to);

        final Continuation<Boolean, Void> continuation = task -> {
            boolean success = false;
            //noinspection SimplifiableIfStatement
            if (task.isCompleted()) {
                // Only a true result counts as success; a null result, such as from a faulted
                // task, gives false.
                success = Boolean.TRUE.equals(task.getResult());
            }

            if (success) {
                // This update runs before the view callback, so the view's lookup by file matches
                // the renamed item.
                from.setFile(to.getFile());
            }

            if (viewRef.get() != null) {
                viewRef.get().onRenameCompleted(from, to, success);
            }

            return null;
        };

        videoActionHandler.renameAsync(from, to)
                .continueWith(continuation, Task.UI_THREAD_EXECUTOR);
        analytics.logRenameEvent("video");
    }

    static void startTrim(Fragment fragment, Video video) {
        // The trim screen gets a file URI built straight from the video's file path.
        Uri videoUri = Uri.fromFile(video.getFile());
        Activity activity = fragment.getActivity();
        Intent intent = TrimVideoActivity.intentStart(activity, videoUri);
        fragment.startActivity(intent);
    }
}
