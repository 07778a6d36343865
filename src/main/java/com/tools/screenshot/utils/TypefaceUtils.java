/*
 * Loads the bundled Roboto regular and bold fonts from assets, caches each in a static field, and
 * replaces a TextView's typeface with the Roboto weight that matches its current style.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceUtils {

    private static Typeface robotoRegular;
    private static Typeface robotoBold;

    /**
     * Loaded on first use from the first caller's assets, then the same cached instance is
     * returned on every later call.
     */
    public static Typeface getRobotoRegular(Context context) {
        if (robotoRegular == null) {
            robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        return robotoRegular;
    }

    public static Typeface getRobotoBold(Context context) {
        if (robotoBold == null) {
            robotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        }
        return robotoBold;
    }

    public static void setRobotoTypeface(TextView textView) {
        Typeface currentTypeface = textView.getTypeface();
        // A null typeface counts as normal. Only a style of exactly BOLD maps to Roboto bold;
        // ITALIC and BOLD_ITALIC take the default branch and get the regular font.
        int textStyle = currentTypeface != null ? currentTypeface.getStyle() : Typeface.NORMAL;
        Context context = textView.getContext();
        Typeface newTypeface;
        switch (textStyle) {
            case Typeface.BOLD:
                newTypeface = getRobotoBold(context);
                break;
            default:
                newTypeface = getRobotoRegular(context);
                break;
        }
        textView.setTypeface(newTypeface);
    }

    private TypefaceUtils() {
    }
}
