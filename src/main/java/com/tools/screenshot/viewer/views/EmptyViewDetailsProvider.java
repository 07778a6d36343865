package com.tools.screenshot.viewer.views;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

/**
 * Tells an {@link EmptyListView} when to show and what to show.
 */
public interface EmptyViewDetailsProvider {
    /**
     * True when the empty view should be shown in place of the list.
     */
    boolean showEmptyListView();

    @DrawableRes
    int typeIcon();

    CharSequence message();

    /**
     * The folder that was searched, or null to show none.
     */
    @Nullable
    CharSequence path();
}
