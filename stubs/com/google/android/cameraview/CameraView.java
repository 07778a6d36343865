// Stand-in for com.google.android.cameraview.CameraView (the camera preview, a device): a plain
// view with no camera behind it; start and stop open and close nothing.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * Ignored; real view switches camera.
     */
    public void setFacing(int facing) {
    }
}
