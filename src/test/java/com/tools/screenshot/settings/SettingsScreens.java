/*
 * Each helper relies on Robolectric's main looper, which is paused until idle() is called, so
 * posted work only runs when a helper idles it. Tests call open() first, pass its fragment to
 * tab(), and then use change() or enterText() on what that tab shows. enterText() acts on
 * whichever dialog was shown last, so the click that opens the dialog must come right before it.
 * change() and enterText() hold no state of their own. Their results land in the app's stored
 * preferences.
 */
package com.tools.screenshot.settings;

import android.app.Activity;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.TwoStatePreference;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;
import com.tools.screenshot.settings.ui.SettingsFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test steps shared by the settings tests: the settings screen opened from the home drawer, a tab
 * click, and a change made the way the
 * preference's own click or dialog makes it (change listener first, then the stored value).
 */
public final class SettingsScreens {

    /**
     * Each call builds a new HomeActivity through setup() (create, start, resume and make
     * visible), so callers that reopen get a fresh screen. The intent from
     * HomeActivityIntentBuilder names the drawer item the activity starts on.
     */
    public static SettingsFragment open() {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new HomeActivityIntentBuilder()
                .openWith(R.id.drawer_item_type_settings).build(RuntimeEnvironment.getApplication())).setup().get();
        // Fragment transactions are committed through the main looper. Without idle() the
        // container could still be empty and the cast would return null.
        shadowOf(getMainLooper()).idle();
        return (SettingsFragment) home.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * tabId must be the id of a RadioButton in the settings fragment's view, or the cast throws.
     * The tab's fragment is looked up in the child fragment manager, not the activity's.
     */
    public static PreferenceFragment tab(SettingsFragment settings, int tabId) {
        ((RadioButton) settings.getView().findViewById(tabId)).performClick();
        // The click's fragment swap is posted, so the looper must run before the child container
        // is read.
        shadowOf(getMainLooper()).idle();
        return (PreferenceFragment) settings.getChildFragmentManager().findFragmentById(R.id.settings_container);
    }

    /**
     * Returns whether the change was accepted.
     */
    public static boolean change(Preference preference, Object value) {
        // With no listener set, every value is accepted and stored.
        final Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
        // A false from the listener vetoes the change, as Preference.callChangeListener does, and
        // nothing is written.
        if (listener != null && !listener.onPreferenceChange(preference, value)) {
            return false;
        }
        // The value's type must match the preference: a Boolean for two-state preferences and a
        // String for list and edit-text ones. A mismatch throws ClassCastException.
        if (preference instanceof TwoStatePreference) {
            ((TwoStatePreference) preference).setChecked((Boolean) value);
        } else if (preference instanceof ListPreference) {
            ((ListPreference) preference).setValue((String) value);
        } else if (preference instanceof EditTextPreference) {
            ((EditTextPreference) preference).setText((String) value);
        }
        // Other preference types reach this line too: their listener has run but nothing was
        // stored.
        return true;
    }

    /**
     * Types the text into the shown text dialog and presses OK.
     */
    public static void enterText(String text) {
        // The dialog must be the support AlertDialog class, and a click must have shown it first,
        // or the cast fails.
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must hold an EditText. Otherwise findEditText returns null and setText
        // throws.
        findEditText(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the OK click's posted work, such as the dismissal and the preference's
        // handling, finish before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A depth-first, pre-order search that returns the first EditText in child order, or null if
     * the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final EditText editText = findEditText(((ViewGroup) view).getChildAt(i));
                if (editText != null) {
                    return editText;
                }
            }
        }
        return null;
    }

    private SettingsScreens() {}
}
