/*
 * Adapts a ListPreference so that one ListValueProvider supplies its key, icon, choices, default
 * value, title and summary, and decides whether each user change is accepted. Construct it, then
 * call setProvider before the preference is shown. That call fills in every attribute and
 * registers this object as its own change listener, so each selection reaches the provider's
 * update method as a string.
 */
package com.tools.screenshot.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.utils.DrawableUtils;

public class ListValueProviderPreference extends ListPreference implements Preference.OnPreferenceChangeListener {

    /**
     * Assigned in setProvider before any provider getter runs. The change listener is registered
     * in the same call, so a change that arrives through that listener finds the provider already
     * in place.
     */
    private ListValueProvider provider;

    public ListValueProviderPreference(Context context) {
        super(context);
    }

    public ListValueProviderPreference(Context context,
                                       AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(ListValueProvider provider) {
        this.provider = provider;

        setIcon(DrawableUtils.getIconDrawable(getContext(), provider.icon()));
        setKey(provider.key(getContext()));
        setEntries(provider.entries(getContext()));
        setEntryValues(provider.values(getContext()));

        // The default is stored as the value itself, not as its index text.
        setDefaultValue(provider.defaultValue(getContext()));

        // Title and summary are computed once, from the default shared preferences as they stand
        // when setProvider runs. This class does not refresh them later, but update receives the
        // preference and can.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        setTitle(provider.title(getContext(), prefs));

        setSummary(provider.summary(getContext(), prefs));
        setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference,
                                      Object newValue) {

        // ListPreference saves newValue only when this returns true, so the provider's result can
        // veto the change.
        return this.provider.update(this, newValue.toString());
    }

    /**
     * value returns the setting as T and valueString returns it as stored text. entries are the
     * labels and values are the stored strings, paired by index as ListPreference expects.
     */
    public interface ListValueProvider<T> {

        /**
         * Unique preference key
         */
        @NonNull
        String key(@NonNull Context context);

        /**
         * Icon drawable resource.
         */
        @DrawableRes
        int icon();

        @NonNull
        String[] values(@NonNull Context context);

        @NonNull
        String valueString(@NonNull Context context, @NonNull SharedPreferences preferences);

        @NonNull
        T value(@NonNull Context context, @NonNull SharedPreferences preferences);

        @NonNull
        String[] entries(@NonNull Context context);

        @NonNull
        String defaultValue(@NonNull Context context);

        @NonNull
        CharSequence title(@NonNull Context context, @NonNull SharedPreferences prefs);

        @NonNull
        CharSequence summary(@NonNull Context context, @NonNull SharedPreferences prefs);

        /**
         * @return true if the {@link ListPreference} is updated
         */
        boolean update(@NonNull Preference preference, @NonNull String value);
    }
}
