/*
 * Gates SetupActivity.initializeAfterPermission behind the two storage permissions. The check
 * method either runs it at once or starts a request. The activity must forward its permission
 * result to onRequestPermissionsResult so the request code can be matched.
 */
package com.tools.screenshot.setup.ui.activities;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs initializeAfterPermission once the storage permissions are held, and finishActivity (the
 * denial callback) when they are refused.
 */
final class SetupActivityPermissionsDispatcher {
  /**
   * This code ties a result back to the storage request; any other code falls to default and is
   * ignored.
   */
  private static final int REQUEST_INITIALIZEAFTERPERMISSION = 0;

  private static final String[] PERMISSION_INITIALIZEAFTERPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};

  private SetupActivityPermissionsDispatcher() {
  }

  static void initializeAfterPermissionWithPermissionCheck(SetupActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITIALIZEAFTERPERMISSION)) {
      target.initializeAfterPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITIALIZEAFTERPERMISSION, REQUEST_INITIALIZEAFTERPERMISSION);
    }
  }

  static void onRequestPermissionsResult(SetupActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITIALIZEAFTERPERMISSION:
      // verifyPermissions requires every result to be a grant, so refusing either storage
      // permission closes the activity.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initializeAfterPermission();
      } else {
        target.finishActivity();
      }
      break;
      default:
      break;
    }
  }
}
