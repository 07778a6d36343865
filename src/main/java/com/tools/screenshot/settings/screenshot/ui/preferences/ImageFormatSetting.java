/*
 * List setting for the saved image format, stored as an index string such as "0" or "1" into the
 * entries_image_format array. configure shows the current entry as the summary and registers the
 * setting as its own change listener, so each pick updates the summary and logs a set_image_format
 * event. The static get and getCompressFormat read the same stored index: get returns the entry
 * label, getCompressFormat maps it to a Bitmap format.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class ImageFormatSetting extends ListPreference implements Preference.OnPreferenceChangeListener {

    public static final String KEY = "screenshot_image_format";

    public ImageFormatSetting(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public ImageFormatSetting(Context context) {
        super(context);

        configure();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is the chosen entry's value string; it must parse as an int inside the array
        // bounds, or this throws.
        String format = getEntryName(newValue.toString());
        preference.setSummary(format);

        CustomEvent customEvent = new CustomEvent("set_image_format").putCustomAttribute("format", format);
        Answers.getInstance().logCustom(customEvent);

        // Returning true lets the new value be stored.
        return true;
    }

    @NonNull
    public static String[] getAll(@NonNull Context context) {
        return context.getResources().getStringArray(R.array.entries_image_format);
    }

    @NonNull
    public static String get(@NonNull Context context, @NonNull SharedPreferences preferences) {
        // "0" is the fallback when nothing is stored, matching the default set in configure.
        int position = Integer.parseInt(preferences.getString(KEY, "0"));
        String[] imageFormats = context.getResources().getStringArray(R.array.entries_image_format);
        return imageFormats[position];
    }

    /**
     * @return compress format of image format setting
     */
    @NonNull
    public static Bitmap.CompressFormat getCompressFormat(@NonNull SharedPreferences preferences) {
        int index = Integer.parseInt(preferences.getString(KEY, "0"));
        // Index 0 gives JPEG and 1 gives PNG, so a stored "1" yields PNG; any other index throws
        // rather than picking a format.
        switch (index) {
            case 0:
                return Bitmap.CompressFormat.JPEG;
            case 1:
                return Bitmap.CompressFormat.PNG;
            default:
                throw new IllegalStateException(String.format("illegal index=%d", index));
        }
    }

    private String getEntryName(@NonNull String value) {
        int index = Integer.parseInt(value);
        return getContext().getResources().getStringArray(R.array.entries_image_format)[index];
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_file_format_black_24dp));
        setDefaultValue("0");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Reads the stored index directly; with nothing stored it falls back to "0" and shows the
        // first entry.
        setSummary(getEntryName(sharedPreferences.getString(KEY, "0")));
        setOnPreferenceChangeListener(this);
    }
}
