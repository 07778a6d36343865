/*
 * Base class whose bind builds the buttons from parallel arrays and then links checks to the
 * preference.
 */
package com.tools.screenshot.triggers.ui.views;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tools.screenshot.preferences.StringPreference;

/**
 * One radio button per value of a string preference; the stored value is checked, and checking
 * another button stores its value.
 */
abstract class PreferenceRadioGroup extends RadioGroup {

  PreferenceRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * labels needs at least values.length entries or the loop throws; a stored value matching no
   * entry leaves nothing checked.
   */
  final void bind(final StringPreference preference, final String[] values,
      @StringRes int[] labels) {
    for (int i = 0; i < values.length; i++) {
      final RadioButton button = new RadioButton(getContext());
      // A fresh id per button lets check() and findViewById() find it.
      button.setId(generateViewId());
      button.setText(labels[i]);
      button.setTag(values[i]);
      addView(button);
      if (values[i].equals(preference.get())) {
        check(button.getId());
      }
    }
    // Registered after the loop, so the initial check() does not write the stored value back.
    setOnCheckedChangeListener(new OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        preference.set((String) findViewById(checkedId).getTag());
      }
    });
  }
}
