package com.tools.screenshot.device;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * Stand-in for the animation of an image view that is a window's root (an overlay added to the
 * window manager), which Robolectric's animation runner can't start: it sizes an animation by the
 * view's parent, and a root's parent is no view. A root's animation is sized by the root itself.
 * Registered for every test in robolectric.properties.
 */
@Implements(ImageView.class)
public class ShadowRootImageView extends ShadowView {

    @Override
    protected void setAnimation(Animation animation) {
        // Only a window root matches: its parent exists but is no View. Nested and detached views
        // keep Robolectric's behaviour.
        if (animation != null && realView.getParent() != null && !(realView.getParent() instanceof View)) {
            // The view's own size doubles as the parent size, so no parent view is looked up.
            animation.initialize(realView.getWidth(), realView.getHeight(), realView.getWidth(), realView.getHeight());
        }
        super.setAnimation(animation);
    }
}
