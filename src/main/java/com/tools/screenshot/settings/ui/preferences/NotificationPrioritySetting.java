/*
 * A list setting for notification priority whose stored value is a list index string, "1" by
 * default. The static get turns that index into a priority from 2 down to -2. The instance
 * registers itself as its own change listener, so each pick refreshes the summary and logs an
 * Answers custom event.
 */
package com.tools.screenshot.settings.ui.preferences;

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

public class NotificationPrioritySetting extends ListPreference
        implements Preference.OnPreferenceChangeListener {

    public static final String KEY = "app_notification_priority";

    /**
     * Index order runs from highest to lowest priority, so the default "1" gives 1 and stored "3"
     * gives -1; an index outside 0 to 4 throws IllegalStateException, and a non-number throws
     * NumberFormatException.
     */
    public static int get(SharedPreferences prefs) {
        final int index = Integer.parseInt(prefs.getString(NotificationPrioritySetting.KEY, "1"));

        final int priority;
        switch (index) {
            case 0:
                priority = 2; // max
                break;
            case 1:
                priority = 1; // high
                break;
            case 2:
                priority = 0; // default
                break;
            case 3:
                priority = -1; // low
                break;
            case 4:
                priority = -2; // min
                break;
            default:
                throw new IllegalStateException(String.format("illegal index=%d", index));
        }

        return priority;
    }

    public NotificationPrioritySetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotificationPrioritySetting(Context context) {
        super(context);
        init();
    }

    /**
     * Runs before the new value is stored; the summary and the logged attribute are the entry
     * label for the chosen index, and returning true lets the value be saved.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String value = getSummary(newValue.toString());

        preference.setSummary(value);

        final CustomEvent customEvent = new CustomEvent("set_notfication_priority")
                .putCustomAttribute("priority", value);
        Answers.getInstance().logCustom(customEvent);

        return true;
    }

    public String getSummary(@NonNull String value) {
        final int index = Integer.parseInt(value);
        return getContext().getResources().getStringArray(R.array.entries_notification_priority)[index];
    }

    private void init() {
        setKey(KEY);
        setDefaultValue("1");
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_tilted_bell_black_24dp));
        setSummary(getSummary(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(KEY, "1")));
        // A preference keeps a single change listener, so a later call to
        // setOnPreferenceChangeListener replaces this one and stops the summary updates and
        // logging.
        setOnPreferenceChangeListener(this);
    }
}
