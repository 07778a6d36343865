/*
 * A list preference for recording orientation. It has three fixed stored values, "0", "1" and "2",
 * paired by index with the localized labels auto, portrait and landscape. configure() installs the
 * values and labels and sets the summary from the currently stored choice. getOrientation() gives
 * callers the stored choice as an int without needing a preference instance.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ParseUtils;

import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoOrientationPreference
        extends ListPreference {

    public static final String KEY = "pref_video_orientation";
    /**
     * Must be one of orientationValues, because configure() looks up its label by index.
     */
    private static final String defaultOrientation = "0";
    /**
     * Order matters: index i here is labelled by element i of orientationLabels().
     */
    private static final String[] orientationValues = {"0", "1", "2"};

    /**
     * Parses the stored string, passing 0 as the fallback to ParseUtils.parseInt. An absent key
     * yields defaultOrientation, which parses to 0.
     */
    public static int getOrientation(SharedPreferences preferences) {
        return ParseUtils.parseInt(preferences.getString(KEY, defaultOrientation), 0);
    }

    public VideoOrientationPreference(Context context, AttributeSet attrs,
                                      int defStyleAttr,
                                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configure();
    }

    public VideoOrientationPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    public VideoOrientationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public VideoOrientationPreference(Context context) {
        super(context);
        configure();
    }

    /**
     * This overloads Preference.getSummary() rather than overriding it. It maps a stored value to
     * its label, for example "2" to index 2 and the landscape label. Values outside
     * orientationValues give index -1 and throw.
     */
    public String getSummary(String value) {
        String[] orientationLabels = orientationLabels();
        int index = indexOfOrientation(value);
        return orientationLabels[index];
    }

    /**
     * The summary is read straight from the default SharedPreferences at construction time. It
     * reflects the value stored then, and later changes are not applied by this class itself.
     */
    private void configure() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_screen_rotation_primary_24dp));
        setKey(KEY);
        setEntryValues(orientationValues);
        setDefaultValue(defaultOrientation);
        String[] labels = orientationLabels();
        setEntries(labels);
        setSummary(labels[indexOfOrientation(PreferenceManager.getDefaultSharedPreferences(
                getContext()).getString(KEY, defaultOrientation))]);
    }

    private String[] orientationLabels() {
        return new String[]{getContext().getString(R.string.auto), getContext().getString(R.string.portrait),
                getContext().getString(R.string.landscape)};
    }

    private static int indexOfOrientation(String orientation) {
        return Arrays.asList(orientationValues).indexOf(orientation);
    }
}
