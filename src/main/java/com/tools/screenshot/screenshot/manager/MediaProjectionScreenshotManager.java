/*
 * Starts the trigger service only after the user grants screen capture. start() opens the system
 * consent screen from the attached activity, or else from the fragment. The host must pass its
 * activity results into handleActivityResult. On RESULT_OK the consent's result code and data are
 * stored and the base start runs. Its overridden getServiceIntent then hands that consent to the
 * service.
 */
package com.tools.screenshot.screenshot.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

import com.tools.screenshot.screenshot.ScreenshotTriggersService;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaProjectionScreenshotManager extends BaseScreenshotManager {

    /**
     * Marks the consent request so its result can be told apart from other results the host
     * receives.
     */
    private static final int CAPTURE_REQUEST_CODE = 21231;
    private int resultCode;
    private Intent resultData;

    MediaProjectionScreenshotManager(Context context, SharedPreferences sharedPreferences) {
        super(context, sharedPreferences);
    }

    @Override
    public void start() {
        // An attached live activity wins over the fragment; with neither present, start fails with
        // IllegalStateException.
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            Fragment fragment = fragmentRef == null ? null : fragmentRef.get();
            if (fragment == null)
                throw new IllegalStateException("must provide activity or fragment");

            // Launched through the fragment so the answer arrives in the fragment's
            // onActivityResult; the intent is built from its host activity.
            fragment.startActivityForResult(createCaptureIntent(fragment.getActivity()), CAPTURE_REQUEST_CODE);
        } else {
            activity.startActivityForResult(createCaptureIntent(activity), CAPTURE_REQUEST_CODE);
        }
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = true;
        boolean captured = false;
        // Example: requestCode 21231 with RESULT_CANCELED gives handled=true and captured=false,
        // so a failed start is reported; any other request code returns false with no side
        // effects.
        switch (requestCode) {
            case CAPTURE_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        this.resultCode = resultCode;
                        this.resultData = data;
                        captured = true;
                        break;
                }
                break;

            default:
                handled = false;
                break;
        }

        if (captured)
            super.start();

        // Reports a failed start only when the user denies this manager's own request.
        if (handled && !captured)
            onServiceStart(false);

        return handled;
    }

    @Override
    protected Intent getServiceIntent(Context context) {
        // Uses the last stored consent; before any RESULT_OK, resultData is null and resultCode is
        // 0.
        return ScreenshotTriggersService.intentStartProjection(context, resultData, resultCode);
    }

    private static Intent createCaptureIntent(Context context) {
        MediaProjectionManager projectionManager =
                (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        return projectionManager.createScreenCaptureIntent();
    }
}
