package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ParseUtils;

/**
 * Open screen to allow the user to perform operations on the image.
 */

public class OpenScreenSetting extends ListPreference implements Preference.OnPreferenceChangeListener {
    public static final String KEY = "open_screen_after_capture";

    // don't open, save the image regardless of other settings
    public static final int SAVE_SILENTLY = 5;

    // open screenshot
    public static final int OPEN_SCREENSHOT = 0;
    // open crop
    public static final int OPEN_CROP = 1;
    // open draw
    public static final int OPEN_DRAW = 2;
    // open filters
    public static final int OPEN_FILTERS = 3;
    // open with
    public static final int OPEN_WITH = 4;

    public OpenScreenSetting(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public OpenScreenSetting(Context context) {
        super(context);

        configure();
    }

    /**
     * open_screen_after_capture
     * <p>
     * 0 = Open screenshot
     * 1 = Open crop
     * 2 = Open draw
     * 3 = Open filters
     * 4 = Open with
     * 5 = Save silently
     *
     * @return screen to open - use constants to compare against
     */
    public static int what(@NonNull SharedPreferences preferences) {
        // Unlike getEntryName(), a value that cannot be parsed falls back to 0 (OPEN_SCREENSHOT)
        // here instead of throwing.
        return ParseUtils.parseInt(preferences.getString(KEY, "0"), OPEN_SCREENSHOT);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is the index string; it is mapped to its entry name for the summary and the
        // logged event.
        String screen = getEntryName(newValue.toString());
        preference.setSummary(screen);

        CustomEvent customEvent = new CustomEvent("open_after_capture").putCustomAttribute("method", screen);
        Answers.getInstance().logCustom(customEvent);

        return true;
    }

    private String getEntryName(@NonNull String value) {
        // Parsing is strict here, so a stored value that is not a number throws while the screen
        // is being built.
        int index = Integer.parseInt(value);
        return getContext().getResources().getStringArray(R.array.entries_open_screen)[index];
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_open_black_24dp));
        // The default "0" must match the fallback used in what() and in the summary lookup below.
        setDefaultValue("0");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        setSummary(getEntryName(sharedPreferences.getString(KEY, "0")));
        setOnPreferenceChangeListener(this);
    }

}
