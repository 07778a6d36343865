package com.tools.screenshot.editing.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.editing.EditingComponent;
import com.tools.screenshot.picker.MediaPicker;

/**
 * Merges the video of the intent's uri with a second video picked through the video picker.
 */
public class MergeVideosActivity extends BackNavigableActivity implements MediaPicker.PickListener {

    final MergeVideosActivityPresenter presenter = new MergeVideosActivityPresenter();
    private EditingComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_videos);
        setTitle(R.string.merge);
        component = DaggerEditingComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .build();
        component.inject(presenter);
        presenter.videoPicker.setPickListener(this);
        findViewById(R.id.pick).setOnClickListener(view -> presenter.videoPicker.pick(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!presenter.videoPicker.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A cancelled pick (null uri) leaves the screen as it is.
     */
    @Override
    public void onMediaPicked(@Nullable Uri uri) {
        if (uri != null) {
            presenter.merge(this, getIntent().getData(), uri, component.adsManagerMergerVideos());
            component.analytics().logMergeEvent("videos");
        }
    }
}
