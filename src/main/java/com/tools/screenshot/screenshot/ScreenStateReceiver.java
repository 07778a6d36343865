/*
 * Reacts to screen on and off broadcasts for the triggers service. On screen off it either stops
 * the whole service from listening, if the stop-on-lock preference is set, or pauses only the
 * shake detector. On screen on it asks the shake trigger to listen again. The shake trigger is
 * null when screenshots can't be taken, so both branches check it first.
 */
package com.tools.screenshot.screenshot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.preferences.BoolPreference;

final class ScreenStateReceiver extends BroadcastReceiver {
    final ScreenshotTriggersService service;
    private final BoolPreference stopOnLockPreference;

    ScreenStateReceiver(ScreenshotTriggersService service, BoolPreference stopOnLockPreference) {
        this.service = service;
        this.stopOnLockPreference = stopOnLockPreference;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_OFF:
                if (stopOnLockPreference.get()) {
                    service.stopListening();
                } else if (service.shakeTrigger != null) {
                    service.shakeTrigger.shakeDetector.stop();
                }
                break;
            case Intent.ACTION_SCREEN_ON:
                if (service.shakeTrigger != null) {
                    service.shakeTrigger.startListening();
                }
                break;
        }
    }
}
