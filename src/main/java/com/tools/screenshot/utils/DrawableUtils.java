/*
 * Loads a drawable resource through AppCompat's drawable manager and optionally tints it with the
 * theme's colorPrimary, a color int, or a color resource. Without a context no drawable is loaded,
 * so each public method then returns null. Tinting mutates the drawable first, so the tint is not
 * carried over to other drawables loaded from the same resource.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatDrawableManager;

import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;

public class DrawableUtils {
    @Nullable
    public static Drawable getIconDrawable(@Nullable Context context, @DrawableRes int resId) {
        // tintColor stays null without a context; in that case loadDrawable also returns null, so
        // tintDrawable returns null before the color matters.
        Integer tintColor = null;
        if (context != null) {
            tintColor = UIUtils.getThemeColor(context, R.attr.colorPrimary);
        }
        final Drawable drawable = loadDrawable(context, resId);
        return tintDrawable(drawable, tintColor);
    }

    @Nullable
    public static Drawable getColoredDrawable(@Nullable Context context, @DrawableRes int resId, int color) {
        final Drawable drawable = loadDrawable(context, resId);
        return tintDrawable(drawable, color);
    }

    @Nullable
    public static Drawable getColoredDrawableWithColorRes(@Nullable Context context, @DrawableRes int drawableResId, @ColorRes int colorResId) {
        Integer color = null;
        if (context != null) {
            color = ContextCompat.getColor(context, colorResId);
        }
        final Drawable drawable = loadDrawable(context, drawableResId);
        return tintDrawable(drawable, color);
    }

    @Nullable
    private static Drawable loadDrawable(@Nullable Context context, @DrawableRes int resId) {
        Drawable drawable = null;
        if (context != null) {
            drawable = AppCompatDrawableManager.get().getDrawable(context, resId);
        }
        return drawable;
    }

    @Nullable
    private static Drawable tintDrawable(@Nullable Drawable drawable, @Nullable Integer tintColor) {
        if (drawable == null) {
            return null;
        }
        if (tintColor != null) {
            // Wrapping is needed for DrawableCompat tinting to take effect on older platform
            // versions.
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, tintColor);
            // SRC_IN paints the tint color over the drawable's opaque pixels while keeping its
            // alpha, so the icon's shape stays the same.
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    private DrawableUtils() {
    }
}
