package com.tools.screenshot.device;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the system's screen-capture grant under Robolectric: an OK result of the capture
 * consent (request code the caller chose, any data) gives a MediaProjection whose screen is
 * ShadowMediaProjection. Registered for every test in robolectric.properties.
 */
@Implements(MediaProjectionManager.class)
public class ShadowMediaProjectionManager {

    @Implementation
    protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
        // Any result other than OK, or no data, gives null as a refused consent does. The data's
        // contents are never read.
        if (resultCode != Activity.RESULT_OK || resultData == null) {
            return null;
        }
        return Shadow.newInstanceOf(MediaProjection.class);
    }
}
