/*
 * Shows the trim screen for the video uri carried as the intent's data. It injects its presenter
 * through a newly built editing component and starts loading the trimmer's ad when one was
 * injected. On a tap of the trim button, it hands the uri and the two typed second values to the
 * presenter.
 */
package com.tools.screenshot.editing.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.utils.ParseUtils;

/**
 * Trims the video of the intent's uri to the entered start and stop seconds.
 */
public class TrimVideoActivity extends BackNavigableActivity {

    final TrimVideoActivityPresenter presenter = new TrimVideoActivityPresenter();

    /**
     * Puts the uri in the intent's data field, which the click handler later reads back with
     * getIntent().getData().
     */
    public static Intent intentStart(Context context, Uri videoUri) {
        return new Intent(context, TrimVideoActivity.class).setData(videoUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_video);
        setTitle(R.string.trim);
        // Injection must come before the adsManager check below, because that field stays null
        // until inject runs.
        DaggerEditingComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .build()
                .inject(presenter);
        if (presenter.adsManager != null) {
            presenter.adsManager.loadAd();
        }

        final EditText start = (EditText) findViewById(R.id.start_secs);
        final EditText stop = (EditText) findViewById(R.id.stop_secs);
        // Both texts are read when the button is tapped, not at creation, so the values trimmed
        // are the ones on screen at that moment. The int results widen to trim's long parameters.
        findViewById(R.id.trim).setOnClickListener(view -> presenter.trim(this, getIntent().getData(),
                ParseUtils.parseInt(start.getText().toString(), 0),
                ParseUtils.parseInt(stop.getText().toString(), 0)));
    }
}
