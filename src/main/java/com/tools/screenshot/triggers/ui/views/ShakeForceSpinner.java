/*
 * Keeps ShakeForcePreference in step with a spinner. Position i of the adapter stands for
 * FORCES[i], the stored force is preselected, and each selection stores FORCES[position].
 */
package com.tools.screenshot.triggers.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.squareup.seismic.ShakeDetector;
import com.tools.screenshot.R;
import com.tools.screenshot.triggers.TriggersComponent;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;

/**
 * How hard the device must be shaken; lists the five forces ShakeForcePreference accepts, from
 * the lightest up.
 */
public class ShakeForceSpinner extends AppCompatSpinner {
  /**
   * Must stay in the same order as the label array in init, or a choice stores a different force
   * than its label shows.
   */
  private static final int[] FORCES = {ShakeDetector.SENSITIVITY_LIGHT,
      ShakeDetector.SENSITIVITY_MEDIUM, ShakeDetector.SENSITIVITY_HARD,
      ShakeForcePreference.SENSITIVITY_HEAVIER, ShakeForcePreference.SENSITIVITY_HEAVIEST};

  public ShakeForceSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void init(TriggersComponent component) {
    final ShakeForcePreference preference = component.shakeForcePreference();
    final Context context = getContext();
    setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item,
        new String[] {context.getString(R.string.light), context.getString(R.string.medium),
            context.getString(R.string.hard), context.getString(R.string.shake_force_heavier),
            context.getString(R.string.shake_force_heaviest)}));
    // No matching entry leaves the spinner at its first item.
    for (int i = 0; i < FORCES.length; i++) {
      if (FORCES[i] == preference.get()) {
        setSelection(i);
      }
    }
    // Set after the preselection. Any reported position, for example 3, stores FORCES[3], which is
    // SENSITIVITY_HEAVIER.
    setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        preference.set(FORCES[position]);
      }

      // A cleared selection keeps the stored force.
      @Override public void onNothingSelected(AdapterView<?> parent) { }
    });
  }
}
