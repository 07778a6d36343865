/*
 * Lets the user pick the app language from a list whose stored values are index strings, where "0"
 * means follow the device. init relabels the first entry and sets the summary from the stored
 * index. getLocale turns the same index into a language code through a parallel locales array, so
 * the languages, entry-value and locales arrays must line up by position.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

import java.util.Locale;

public class LanguageSetting extends ListPreference {

    public static final String KEY = "app_language_preference_1";

    /**
     * Stored as a string because list entry values are strings; every reader parses it back to an
     * int, so a non-numeric value throws NumberFormatException.
     */
    private static final String defaultValue = "0";

    public static String getLocale(@NonNull Context context, @NonNull SharedPreferences prefs) {
        final String[] localeArray = context.getResources().getStringArray(R.array.locales);
        final int index = Integer.parseInt(prefs.getString(KEY, defaultValue));
        // Index 0 yields the device's language code and any other index reads the locales array,
        // e.g. stored "2" returns its third entry; an index past the array's end throws.
        return index == 0 ? Locale.getDefault().getLanguage() : localeArray[index];
    }

    public LanguageSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LanguageSetting(Context context) {
        super(context);
        init();
    }

    public String getSummary(String value) {
        final String[] languages = getContext().getResources().getStringArray(R.array.languages);
        return formatSummary(value, languages);
    }

    private void init() {
        final String[] languages = getContext().getResources().getStringArray(R.array.languages);
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final String value = pref.getString(KEY, defaultValue);

        // Entry 0 is shown as the device-language label with the current display language in
        // brackets, replacing whatever text the array holds there.
        languages[0] = formatSummary(defaultValue, languages);

        setKey(KEY);
        setDefaultValue(defaultValue);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_language_black_24dp));
        setSummary(formatSummary(value, languages));
        setEntries(languages);
        setEntryValues(getContext().getResources().getStringArray(R.array.entry_values_languages));
    }

    /**
     * Handles index 0 itself, so getSummary can pass the raw languages array and still get the
     * device-language label.
     */
    private String formatSummary(String value, String[] languages) {
        final int index = Integer.parseInt(value);
        return index == 0 ?
                String.format(Locale.getDefault(), "%s (%s)", getContext().getString(R.string.device_language),
                        Locale.getDefault().getDisplayLanguage()) :
                languages[index];
    }

}
