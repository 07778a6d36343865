package com.tools.screenshot.player;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.tools.screenshot.R;
import com.tools.screenshot.appearance.ui.activities.ThemedActivity;

/**
 * Plays the video whose uri is the intent's data, with the platform's media controls.
 */
public class VideoPlayerActivity extends ThemedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        final VideoView videoView = (VideoView) findViewById(R.id.video_view);
        final MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(getIntent().getData());
        videoView.start();
    }
}
