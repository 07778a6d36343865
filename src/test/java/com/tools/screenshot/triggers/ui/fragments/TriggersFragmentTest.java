/*
 * Opens HomeActivity on the triggers drawer item and exercises the TriggersFragment it shows: the
 * service toggle, the storage permission answer, the dismissible message and the settings shown on
 * a rooted device. Effects are checked through Robolectric's record of started and stopped
 * services and through the default shared preferences, read either directly or via the preference
 * classes. click idles the main looper after each click, so posted work is finished before an
 * assertion runs. captureServiceStarted is public so that ToggleScreenshotServiceTest can reuse
 * it.
 */
package com.tools.screenshot.triggers.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The triggers screen, opened from HomeActivity's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class TriggersFragmentTest {
  /**
   * Used both to grant permissions and to fake permission results, in this READ, WRITE order.
   */
  private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The same default store that the preference classes in the tests are built on.
   */
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

  private TriggersFragment open() {
    // The builder's intent makes HomeActivity put the triggers fragment in its container. The cast
    // in the next line fails if a different fragment is there.
    final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new HomeActivityIntentBuilder()
        .openWith(R.id.drawer_item_type_triggers).build(app)).setup().get();
    return (TriggersFragment) home.getFragmentManager().findFragmentById(R.id.container);
  }

  private void click(View view) {
    view.performClick();
    // performClick runs the listener at once; idling then runs anything the listener posted to the
    // main looper.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void serviceToggleStartsThenStopsTheService() {
    // Granted before opening, so the first click can start the service without a permission
    // request.
    shadowOf(app).grantPermissions(STORAGE);
    final Button toggle = (Button) open().getView().findViewById(R.id.btn_service_toggle);

    click(toggle);
    assertTrue(captureServiceStarted(app));
    assertEquals(app.getString(R.string.stop_service), toggle.getText().toString());

    click(toggle);
    // getNextStoppedService removes the oldest stop request, so this reads the stop caused by the
    // second click.
    assertEquals(ScreenshotTriggersService.class.getName(),
        shadowOf(app).getNextStoppedService().getComponent().getClassName());
    assertEquals(app.getString(R.string.start_service), toggle.getText().toString());
  }

  @Test
  public void refusedStoragePermissionLeavesTheServiceOff() {
    final TriggersFragment fragment = open();
    // With no grant, this click leads to a permission request instead of a start.
    click(fragment.getView().findViewById(R.id.btn_service_toggle));
    // The fragment's handler is called directly with request code 0. Each result array holds one
    // entry for each of the two permissions.
    fragment.onRequestPermissionsResult(0, STORAGE,
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    assertFalse(captureServiceStarted(app));

    fragment.onRequestPermissionsResult(0, STORAGE,
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    // The service starts on the granted answer alone, with no second click.
    assertTrue(captureServiceStarted(app));
  }

  @Test
  public void missingTriggersMessageCanBeDismissedForGood() {
    final View view = open().getView();
    final ViewGroup container = (ViewGroup) view.findViewById(R.id.main_container);
    // The message is expected to be the third child of main_container, so a change in layout order
    // breaks this lookup.
    final View message = container.getChildAt(2);
    assertEquals(app.getString(R.string.unsupported_device),
        ((TextView) message.findViewById(R.id.label_reason)).getText().toString());

    click(message.findViewById(R.id.dont_show_again));
    // Clicking dont_show_again opens a dialog. Only its positive button writes the preference and
    // removes the message.
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(prefs.getBoolean("dont_show_triggers_message_pref", false));
    assertNull(view.findViewById(R.id.label_reason));
  }

  @Test
  public void rootedDeviceSwitchesChangeTheTriggerSettings() {
    // commit writes at once, before the fragment reads the root status while building its view.
    prefs.edit().putBoolean("root_status_pref", true).commit();
    final View view = open().getView();

    click(view.findViewById(R.id.notification).findViewById(R.id.positive_button));
    assertFalse(new NotificationPreference(prefs).get());

    final RadioGroup onShake = (RadioGroup) view.findViewById(R.id.on_shake);
    // The second radio button maps to OnShakePreference.RECORD.
    click(onShake.getChildAt(1));
    assertEquals(OnShakePreference.RECORD, new OnShakePreference(prefs).get());

    click(view.findViewById(R.id.switch_hide_notification_icon));
    assertTrue(new HideNotificationIconPreference(prefs).get());

    ((Spinner) view.findViewById(R.id.spinner_shake_force)).setSelection(4);
    // The Spinner reports the new selection through the main looper, so the preference is only
    // written after this idle.
    shadowOf(Looper.getMainLooper()).idle();
    // Position 4 of the force spinner is expected to map to SENSITIVITY_HEAVIEST. The cast unboxes
    // the stored value.
    assertEquals(ShakeForcePreference.SENSITIVITY_HEAVIEST, (int) new ShakeForcePreference(prefs).get());
  }

  /** True once the capture service was asked to start (billing binds its own service too). */
  public static boolean captureServiceStarted(Application app) {
    // Every startService intent is kept, and it is matched by class name. Intents with no
    // component are skipped.
    for (Intent intent : shadowOf(app).getAllStartedServices()) {
      if (intent.getComponent() != null && intent.getComponent().getClassName()
          .equals(ScreenshotTriggersService.class.getName())) {
        return true;
      }
    }
    return false;
  }
}
