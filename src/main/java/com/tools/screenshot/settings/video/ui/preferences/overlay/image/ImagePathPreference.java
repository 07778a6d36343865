/*
 * Keeps the picked overlay image's uri string under KEY in the default shared preferences and
 * shows it as the row summary. The static load shows that image in any ImageView. Writes go
 * through set, which asks the change listener first and only then stores the value and updates the
 * summary.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

/**
 * Row that holds the uri of the overlay image; the settings screen picks the image and calls set.
 */
public class ImagePathPreference extends Preference {

    public static final String KEY = "pref_overlay_image_path";

    /**
     * Shows the stored image, or the placeholder icon while none is picked.
     */
    public static void load(@NonNull ImageView widget) {
        final String path = PreferenceManager.getDefaultSharedPreferences(widget.getContext())
                .getString(KEY, null);
        if (path != null) {
            Glide.with(widget.getContext()).load(Uri.parse(path)).into(widget);
        } else {
            widget.setImageResource(R.drawable.ic_photo_black_24dp);
        }
    }

    public ImagePathPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public ImagePathPreference(Context context) {
        super(context);
        configure();
    }

    public void set(@NonNull String path) {
        // callChangeListener returns true when no listener is set and otherwise the listener's
        // answer; on false nothing is stored and the summary stays as it was.
        if (callChangeListener(path)) {
            persistString(path);
            setSummary(path);
        }
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_photo_black_24dp));
        setTitle(R.string.image);
        // The summary is read once, at construction, and is null until a path has been stored.
        setSummary(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(KEY, null));
    }
}
