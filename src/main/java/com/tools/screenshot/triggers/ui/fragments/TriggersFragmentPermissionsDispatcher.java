/*
 * Runs TriggersFragment.startService only after both external storage permissions are held.
 * startServiceWithCheck starts the service at once or requests the permissions.
 * onRequestPermissionsResult, which the fragment must forward its results to, starts the service
 * when PermissionUtils.verifyPermissions accepts the grants.
 */
package com.tools.screenshot.triggers.ui.fragments;

import permissions.dispatcher.PermissionUtils;

final class TriggersFragmentPermissionsDispatcher {
  /**
   * Marks this request; results under any other code are ignored.
   */
  private static final int REQUEST_STARTSERVICE = 0;

  private static final String[] PERMISSION_STARTSERVICE = new String[] {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};

  private TriggersFragmentPermissionsDispatcher() {
  }

  static void startServiceWithCheck(TriggersFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTSERVICE)) {
      target.startService();
    } else {
      target.requestPermissions(PERMISSION_STARTSERVICE, REQUEST_STARTSERVICE);
    }
  }

  static void onRequestPermissionsResult(TriggersFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTSERVICE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startService();
      }
      break;
      default:
      break;
    }
  }
}
