/*
 * Entry screen for setup: it first obtains storage read and write permissions through
 * PermissionsDispatcher, then injects the presenter and lets it run the setup checks. The
 * presenter starts other activities for a result, so this activity receives request code 2
 * (overlay settings) or 1 (screen capture consent). It then resumes the checks, records the root
 * flag, or finishes. Denying storage permission, cancelling capture consent, or choosing exit in
 * the overlay dialog all end the activity through finishActivity.
 */
package com.tools.screenshot.setup.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.appearance.ui.activities.ThemedActivity;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.setup.DaggerSetupComponent;
import com.tools.screenshot.utils.PermissionUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Checks that the required permissions are granted before running the setup checks.
 */
@RuntimePermissions
public class SetupActivity extends ThemedActivity implements SetupView {

  private final SetupActivityPresenter presenter = new SetupActivityPresenter(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // Calls initializeAfterPermission at once if both storage permissions are already granted,
    // otherwise requests them and waits for onRequestPermissionsResult.
    SetupActivityPermissionsDispatcher.initializeAfterPermissionWithPermissionCheck(this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Hands the grant results to the dispatcher, which then calls initializeAfterPermission or
    // finishActivity.
    SetupActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

  }

  @Override
  public void onBackPressed() {
    // back is ignored during setup
  }

  @Override
  @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
  public void finishActivity() {
    finish();
  }

  @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
  final void initializeAfterPermission() {
    // Injection has to come before runSetupChecks, which reads the injected preferences and
    // analytics.
    DaggerSetupComponent.builder().applicationModule(new ApplicationModule(this)).build().inject(presenter);
    presenter.runSetupChecks(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 2: overlay permission request
    if (requestCode == 2) {
      if (PermissionUtils.canDrawOverlays(this)) {
        presenter.runSetupChecks(this);
      } else {
        // Non-cancelable, so the user must either retry the overlay request, which returns here
        // with code 2 again, or exit.
        new AlertDialog.Builder(this)
            .setTitle(R.string.alert)
            .setMessage(R.string.app_needs_overlay_permission)
            .setPositiveButton(R.string.grant_overlay_permission, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                presenter.requestOverlayPermission(SetupActivity.this);
              }
            })
            .setNegativeButton(R.string.exit_string, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                presenter.view.get().finishActivity();
              }
            }).setCancelable(false).create().show();
      }
    // 1: media projection request
    } else if (requestCode == 1) {
      if (resultCode == RESULT_CANCELED) {
        // The presenter's view is this activity, so refusing capture consent ends setup.
        presenter.view.get().finishActivity();
      } else {
        // The listener is set before takeScreenshot so the capture result can reach this callback.
        presenter.mediaProjectionScreenshoter.setListener(new Screenshoter.ScreenshotListener() {
          @Override
          public void onScreenshotTaken(Screenshoter.Screenshot screenshot) {
            // A successful capture stores true and the check time, so setup is skipped on the next
            // launch. A capture without an image falls back to the root screenshot check.
            if (screenshot.image != null) {
              presenter.rootStatus.set(true);
              presenter.lastChecked.set(System.currentTimeMillis());
              presenter.openHome(SetupActivity.this);
            } else {
              presenter.checkRootScreenshot(SetupActivity.this);
            }
          }
        });
        presenter.mediaProjectionScreenshoter.takeScreenshot("setup", data, resultCode);
      }
    }
  }
}
