/*
 * A base switch tied to one BoolPreference. A subclass hands it the preference, the switch shows
 * the stored value, and each later toggle writes the new state back.
 */
package com.tools.screenshot.editing.ui.views;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.tools.screenshot.preferences.BoolPreference;

class PreferenceSwitch extends SwitchCompat implements CompoundButton.OnCheckedChangeListener {

    private BoolPreference preference;

    public PreferenceSwitch(Context context) {
        super(context);
    }

    public PreferenceSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        preference.set(isChecked);
    }

    void setPreference(BoolPreference preference) {
        this.preference = preference;
        // setChecked runs before the listener is attached, so loading the stored value does not
        // write it back. For the same reason, onCheckedChanged can only fire once preference is
        // non-null.
        setChecked(preference.get());
        setOnCheckedChangeListener(this);
    }
}
