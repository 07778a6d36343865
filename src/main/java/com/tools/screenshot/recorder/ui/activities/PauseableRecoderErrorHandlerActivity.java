/*
 * Shows a single dialog as soon as the activity is created. The positive button writes false to
 * the injected pause-recording preference, and cancel leaves it as it is. Every way of closing the
 * dialog, by either button or by dismissing it, finishes the activity.
 */
package com.tools.screenshot.recorder.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.recorder.DaggerRecorderComponent;
import com.tools.screenshot.settings.video.annotations.PauseRecording;

import javax.inject.Inject;

/**
 * Opened from the notification of a failed recorder that could pause: offers to turn pausing off,
 * so the next recording uses the recorder without pause.
 */
public class PauseableRecoderErrorHandlerActivity extends AppCompatActivity {

    @Inject
    @PauseRecording
    BoolPreference pauseRecordingPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before the dialog is built, because the positive-button listener
        // reads pauseRecordingPref when it is clicked.
        DaggerRecorderComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build()
                .inject(this);

        new AlertDialog.Builder(this)
                .setTitle(R.string.recorder_failed)
                .setMessage(R.string.pause_recording_unstable)
                .setPositiveButton(R.string.turn_off, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the stored flag changes here; nothing is stopped or restarted by
                        // this click.
                        pauseRecordingPref.set(false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Because the activity finishes on dismiss, it leaves no empty screen
                        // behind after a button press or a back press.
                        finish();
                    }
                })
                .show();
    }
}
