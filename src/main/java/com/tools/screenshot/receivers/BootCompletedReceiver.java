package com.tools.screenshot.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;

/**
 * Starts the screenshot service after the device boots when the auto-start setting is on.
 */
public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }

        ReceiverComponent component = DaggerReceiverComponent.builder()
                .applicationModule(new ApplicationModule(context))
                .build();

        if (component.autoStart()) {
            context.startService(ScreenshotTriggersService.intentStart(context));
        }
    }
}
