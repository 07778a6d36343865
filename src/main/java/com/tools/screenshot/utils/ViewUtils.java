/*
 * Helpers for views that accept null: recolouring a GradientDrawable background, removing a global
 * layout listener through the method the API level provides, and moving a view into a container by
 * first detaching it from any current parent. A null view or container makes each method do
 * nothing.
 */
package com.tools.screenshot.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

public final class ViewUtils {

    @SuppressLint("NewApi")
    public static void setBackgroundColor(@Nullable View view, int color) {
        if (view != null) {
            Drawable drawable = view.getBackground();
            // Only GradientDrawable backgrounds are changed; any other background, or none, is
            // left as is. The drawable is recoloured in place and set back on the view, using
            // setBackground from JELLY_BEAN and setBackgroundDrawable below it.
            if (drawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                gradientDrawable.setColor(color);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(gradientDrawable);
                } else {
                    view.setBackgroundDrawable(gradientDrawable);
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void removeGlobalLayoutListener(@Nullable View view,
                                                  @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view != null) {
            // removeOnGlobalLayoutListener exists only from JELLY_BEAN; earlier releases offer
            // only the older removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            } else {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
            }
        }
    }

    public static void addView(@Nullable ViewGroup container, @Nullable View view, int index) {
        if (container != null && view != null) {
            // we need to remove view from parent (if any) before adding it
            removeView(view);
            // ViewGroup.addView throws IllegalStateException for a view that still has a parent,
            // so the detach above must come first.
            container.addView(view, index);
        }
    }

    public static void addView(@Nullable ViewGroup container, @Nullable View view) {
        if (container != null && view != null) {
            removeView(view);
            // The child count is read after removeView, so if the view was already a child of this
            // container, it is moved to the end instead of leaving a gap at the old index.
            addView(container, view, container.getChildCount());
        }
    }

    public static void removeView(@Nullable View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // Any ViewManager parent, such as a ViewGroup, can remove the child; a view with no
            // parent, or with a parent that is not a ViewManager, stays attached.
            if (parent instanceof ViewManager) {
                ViewManager manager = (ViewManager) parent;
                manager.removeView(view);
            }
        }
    }
}
