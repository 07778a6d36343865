/*
 * Offers a list setting with three shake sensitivities, stored as the strings "11", "13" or "15"
 * under KEY. sensitivityValues and the labels from buildEntryLabels are parallel arrays. A stored
 * value's position in one picks the label shown as the summary, both at construction and when
 * getSummary is called after a change. The static get turns the stored string into an int for
 * readers.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ParseUtils;

import java.util.Arrays;

public class ShakeSensitivityPreference extends ListPreference {
    public static final String KEY = "shake_sensitivity";
    private static final String defaultSensitivity = "11";
    private static final String[] sensitivityValues = new String[]{"11", "13", "15"};

    /**
     * Reads the string, "11" when unset, and parses it with ParseUtils.parseInt, passing 11, the
     * same number as the default.
     */
    public static int get(@NonNull SharedPreferences sp) {
        return ParseUtils.parseInt(sp.getString(KEY, defaultSensitivity), 11);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShakeSensitivityPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPreference();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShakeSensitivityPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference();
    }

    public ShakeSensitivityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public ShakeSensitivityPreference(Context context) {
        super(context);
        initPreference();
    }

    /**
     * Maps a raw value to its label by position: for "13", indexOfSensitivity gives 1, so the
     * result is the R.string.medium text. The value must be one of sensitivityValues.
     */
    public String getSummary(String newValue) {
        CharSequence[] labels = buildEntryLabels();
        return (String) labels[indexOfSensitivity(newValue)];
    }

    private void initPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_weight_black_24dp));
        setTitle(R.string.shake_sensitivity);
        setKey(KEY);
        setEntryValues(sensitivityValues);
        setDefaultValue(defaultSensitivity);

        CharSequence[] entries = buildEntryLabels();
        setEntries(entries);

        // The summary is taken from what is already stored in the default shared preferences, so a
        // level chosen earlier shows its own label rather than the default's.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String selectedValue = prefs.getString(KEY, defaultSensitivity);
        int selectedIndex = indexOfSensitivity(selectedValue);
        setSummary(entries[selectedIndex]);
    }

    /**
     * The order must match sensitivityValues: "11" pairs with light, "13" with medium and "15"
     * with hard.
     */
    private String[] buildEntryLabels() {
        return new String[]{
                getContext().getString(R.string.light),
                getContext().getString(R.string.medium),
                getContext().getString(R.string.hard)};
    }

    private static int indexOfSensitivity(String value) {
        return Arrays.asList(sensitivityValues).indexOf(value);
    }
}
