/*
 * Binds the overlay-click preference to three radio buttons through PreferenceRadioGroup.bind,
 * pairing each stored constant with its label by index.
 */
package com.tools.screenshot.triggers.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.triggers.TriggersComponent;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;

/**
 * What a tap on the overlay button does: take a screenshot, record, or ask each time.
 */
public class OnOverlayClickRadioGroup extends PreferenceRadioGroup {

  public OnOverlayClickRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Call once after inflation: bind appends buttons without clearing, so a second call would show
   * six.
   */
  public void init(TriggersComponent component) {
    bind(component.onOverlayClickPreference(),
        new String[] {OnOverlayClickPreference.SCREENSHOT, OnOverlayClickPreference.RECORD,
            OnOverlayClickPreference.ASK_ME},
        new int[] {R.string.trigger_action_screenshot, R.string.record,
            R.string.trigger_action_ask_me});
  }
}
