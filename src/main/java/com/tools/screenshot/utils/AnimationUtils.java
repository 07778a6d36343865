/*
 * Makes a view group animate child size and position changes by installing a new LayoutTransition
 * with CHANGING enabled.
 */
package com.tools.screenshot.utils;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

public final class AnimationUtils {

    private AnimationUtils() {
    }

    public static void enableChangingTransition(ViewGroup viewGroup) {
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        viewGroup.setLayoutTransition(transition);
    }
}
