/*
 * Runs ImagesFragment.loadImages only once both storage permissions are held.
 * loadImagesWithPermissionCheck either calls it at once or asks for the permissions, and
 * onRequestPermissionsResult calls it when the answer under that request code grants them.
 */
package com.tools.screenshot.viewer.fragments;

import permissions.dispatcher.PermissionUtils;

final class ImagesFragmentPermissionsDispatcher {
  private static final int REQUEST_LOADIMAGES = 0;

  private static final String[] PERMISSION_LOADIMAGES = new String[] {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};

  private ImagesFragmentPermissionsDispatcher() {
  }

  static void loadImagesWithPermissionCheck(ImagesFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LOADIMAGES)) {
      target.loadImages();
    } else {
      target.requestPermissions(PERMISSION_LOADIMAGES, REQUEST_LOADIMAGES);
    }
  }

  static void onRequestPermissionsResult(ImagesFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADIMAGES:
      // If any permission is denied, the images stay unloaded and nothing else happens.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.loadImages();
      }
      break;
      default:
      break;
    }
  }
}
