/*
 * True only for a non-null fragment that is added and has a non-null activity.
 */
package com.tools.screenshot.utils;

import android.app.Fragment;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static boolean isAttached(Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getActivity() != null;
    }
}
