package com.tools.screenshot.editing.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Checkable;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.editing.ui.views.AddAudioButton;
import com.tools.screenshot.picker.MediaPicker;

import timber.log.Timber;

/**
 * Replaces the audio of the video of the intent's uri with an AAC file or the audio of another
 * video, both picked through AddAudioButton.
 */
public class AddAudioActivity extends BackNavigableActivity
        implements AddAudioButton.Listener, MediaPicker.PickListener {

    final AddAudioActivityPresenter presenter = new AddAudioActivityPresenter();
    private AddAudioButton addAudioButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_audio);
        setTitle(R.string.add_audio);
        DaggerEditingComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .build()
                .inject(presenter);
        presenter.videoTask = presenter.extrasGetter.getVideoForAddingMusic(this, getIntent());
        presenter.audioPicker.setPickListener(this);
        presenter.videoPicker.setPickListener(this);

        addAudioButton = (AddAudioButton) findViewById(R.id.add_audio_button);
        addAudioButton.setListener(this);
        findViewById(R.id.save).setOnClickListener(
                view -> presenter.replaceAudio(this, addAudioButton.getSelectedAudioFile(),
                        ((Checkable) findViewById(R.id.loop_audio)).isChecked(),
                        ((Checkable) findViewById(R.id.replace_original_audio)).isChecked()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!presenter.audioPicker.handleActivityResult(requestCode, resultCode, data)
                && !presenter.videoPicker.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void pickAacAudio() {
        presenter.audioPicker.pick(this);
    }

    @Override
    public void pickVideo() {
        presenter.videoPicker.pick(this);
    }

    @Override
    public void play(@NonNull String audioPath) {
        presenter.navigator.openAacFile(this, audioPath);
    }

    /**
     * A cancelled pick (null uri) keeps the audio chosen before.
     */
    @Override
    public void onMediaPicked(@Nullable Uri uri) {
        final String path = uri == null ? null : AddAudioActivityPresenter.getPath(this, uri);
        if (path != null) {
            addAudioButton.onAudioFileAdded(path);
        } else {
            Timber.e("no file for uri=%s", uri);
        }
    }
}
