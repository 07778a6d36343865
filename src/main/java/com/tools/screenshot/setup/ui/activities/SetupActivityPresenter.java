/*
 * Runs the setup decision sequence for SetupView: overlay permission, then a stored root result,
 * then screen capture consent, then a root screenshot attempt in the background. Results persist
 * in two injected preferences, the root flag and the last check time, which decide whether later
 * launches go straight to HomeActivity. Steps that start another activity return through
 * SetupActivity.onActivityResult, which calls back into runSetupChecks, openHome or
 * checkRootScreenshot. The view is held weakly, so openHome finishes it only while it is still
 * referenced.
 */
package com.tools.screenshot.setup.ui.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.screenshot.annotations.ImageFormat;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.utils.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class SetupActivityPresenter {

  @Inject @Named(SetupModule.ROOT_STATUS) BoolPreference rootStatus;
  @Inject LastCheckedPreference lastChecked;
  @Inject MediaProjectionScreenshoter mediaProjectionScreenshoter;
  @Inject RootedDevicedScreenshoter rootedScreenshoter;
  @Inject @ImageFormat String[] imageFormats;
  @Inject Analytics analytics;
  @Inject ImageGenerator imageGenerator;

  final WeakReference<SetupView> view;

  SetupActivityPresenter(SetupView view) {
    this.view = new WeakReference<>(view);
  }

  final void runSetupChecks(@NonNull Activity activity) {
    if (!PermissionUtils.canDrawOverlays(activity)) {
      requestOverlayPermission(activity);
    } else if (rootStatus.isSet() && (rootStatus.get() || !hasExpired(5))) {
      openHome(activity);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && requestMediaProjection(activity)) {
      // the result arrives in SetupActivity.onActivityResult
    } else {
      // Reached below Lollipop or when the capture intent could not be started.
      checkRootScreenshot(activity);
    }
  }

  private boolean hasExpired(int days) {
    // Adds days in milliseconds: 5 days is 432,000,000 ms. Expiry is inclusive, and a
    // lastChecked of 0 is always expired.
    return (lastChecked.get() + TimeUnit.MILLISECONDS.convert(days, TimeUnit.DAYS)) <= System
        .currentTimeMillis();
  }

  @TargetApi(Build.VERSION_CODES.M)
  void requestOverlayPermission(Activity activity) {
    Uri uri = Uri.parse("package:" + activity.getPackageName());
    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
    // Request code 2 is the one SetupActivity.onActivityResult treats as the overlay answer.
    activity.startActivityForResult(intent, 2);
    analytics.logContentView("screen", "overlay_permission_request");
  }

  void checkRootScreenshot(final Context context) {
    new AsyncTask<Void, Void, Image>() {
      @Override
      protected Image doInBackground(Void... voids) {
        return findImage();
      }

      @Override protected void onPostExecute(Image image) {
        super.onPostExecute(image);
        // Runs on the main thread after findImage; any image means rooted, and home opens whether
        // or not one was found.
        rootStatus.set(image != null);
        lastChecked.set(System.currentTimeMillis());
        openHome(context);
      }

      private Image findImage() {
        Image result = null;
        // Tries formats in injected order and stops at the first that yields an image; an
        // exception counts as failure for that format only. An empty format array leaves the
        // result null, so the flag becomes false.
        for (String format : imageFormats) {
          String path = imageGenerator.generateImage(format).getAbsolutePath();
          try {
            result = rootedScreenshoter.takeScreenshotSynchronously(path);
          } catch (Exception e) {
            Timber.d(e, "device is not rooted");
          }
          if (result != null) {
            break;
          }
        }
        return result;
      }
    }.execute();
  }

  @SuppressWarnings("WeakerAccess") @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  static boolean requestMediaProjection(Activity activity) {
    MediaProjectionManager mediaProjectionManager =
        (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    try {
      Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
      // Request code 1 routes the consent result to the media projection branch in
      // SetupActivity.onActivityResult; returning true tells runSetupChecks to wait for it.
      activity.startActivityForResult(captureIntent, 1);
      return true;
    } catch (ActivityNotFoundException activityNotFoundException) {
      Timber.d(activityNotFoundException, "failed to find projection activity");
    } catch (Exception e) {
      Timber.e(e);
    }
    // Any failure to start the consent screen returns false so the caller falls back to the root
    // screenshot check.
    return false;
  }

  void openHome(Context context) {
    context.startActivity(new Intent(context, HomeActivity.class));
    if (view.get() != null) {
      view.get().finishActivity();
    }
  }
}
