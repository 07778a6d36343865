/*
 * Turns phone shakes into screenshot or screen-recording requests on the triggers service. The
 * seismic ShakeDetector calls hearShake for each shake it detects, and the on-shake preference
 * picks the action. Listening starts through startListening, which ScreenStateReceiver calls on
 * screen on, and stops through shakeDetector.stop.
 */
package com.tools.screenshot.screenshot;

import android.content.Context;
import android.hardware.SensorManager;

import com.squareup.seismic.ShakeDetector;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

final class ShakeTrigger implements ShakeDetector.Listener {
    final ShakeDetector shakeDetector = new ShakeDetector(this);
    private final ScreenshotTriggersService triggersService;
    final ShakePreference shakePreference;
    private final OnShakePreference onShakePreference;
    final ShakeForcePreference shakeForcePreference;
    private final SensorManager sensorManager;

    ShakeTrigger(
        ScreenshotTriggersService service,
        ShakePreference shakePreference,
        OnShakePreference onShakePreference,
        ShakeForcePreference shakeForcePreference
    ) {
        triggersService = service;
        this.shakePreference = shakePreference;
        this.onShakePreference = onShakePreference;
        this.shakeForcePreference = shakeForcePreference;

        sensorManager = (SensorManager) triggersService.getSystemService(Context.SENSOR_SERVICE);
        // Sensitivity is read from the force preference once, here; this class does not reapply it
        // when the preference changes.
        shakeDetector.setSensitivity(shakeForcePreference.get());
    }

    @Override
    public void hearShake() {
        // Values other than SCREENSHOT and RECORD do nothing; both actions tag the request with
        // "shake".
        switch (onShakePreference.get()) {
            case "SCREENSHOT":
                triggersService.takeScreenshot("shake");
                break;
            case "RECORD":
                triggersService.recordScreen("shake");
                break;
        }
    }

    final void startListening() {
        // Checking the preference here means a screen-on event leaves the detector stopped when
        // shake is disabled.
        if (shakePreference.get()) {
            shakeDetector.start(sensorManager);
        }
    }
}
