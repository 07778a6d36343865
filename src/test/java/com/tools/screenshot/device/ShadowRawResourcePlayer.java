package com.tools.screenshot.device;

import android.media.MediaPlayer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Stand-in for the device's media player under Robolectric, whose player plays no media it was not
 * told of: a player made by MediaPlayer.create(context, resId) takes the app's raw resource as
 * playable media (Robolectric's default length). Registered for every test in
 * robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class ShadowRawResourcePlayer extends ShadowMediaPlayer {

    /**
     * Id 0 means the source is no resource, such as a path or URI; those keep Robolectric's
     * default handling.
     */
    @Override
    public void doSetDataSource(DataSource dataSource) {
        // an id that is no resource throws, and create gives null as on a device
        if (getSourceResId() != 0 && getMediaInfo(dataSource) == null && "raw".equals(
                RuntimeEnvironment.getApplication().getResources().getResourceTypeName(getSourceResId()))) {
            // Only a raw resource not yet known gets media info; otherwise the parent shadow would
            // treat it as unplayable.
            addMediaInfo(dataSource, new MediaInfo());
        }
        super.doSetDataSource(dataSource);
    }
}
