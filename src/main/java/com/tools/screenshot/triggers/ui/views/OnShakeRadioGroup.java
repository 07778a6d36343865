/*
 * Binds the shake preference to two radio buttons, screenshot and record, pairing constants and
 * labels by index.
 */
package com.tools.screenshot.triggers.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.triggers.TriggersComponent;
import com.tools.screenshot.triggers.preferences.OnShakePreference;

/**
 * What shaking the device does: take a screenshot or record.
 */
public class OnShakeRadioGroup extends PreferenceRadioGroup {

  public OnShakeRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Call once; bind appends new buttons on every call.
   */
  public void init(TriggersComponent component) {
    bind(component.onShakePreference(),
        new String[] {OnShakePreference.SCREENSHOT, OnShakePreference.RECORD},
        new int[] {R.string.trigger_action_screenshot, R.string.record});
  }
}
