/*
 * The static intent builders choose one of four actions, and onHandleIntent dispatches them. The
 * listening flag keeps startListening and releaseTriggers from registering or releasing the
 * triggers twice. A capture grant that arrives with a start intent is stored in resultData and
 * resultCode and reused by later screenshots and recordings. Screenshots go to the Screenshoter
 * after the injected delay and come back through onScreenshotTaken. Overlay button presses arrive
 * through onRecord and onScreenshot.
 */
package com.tools.screenshot.screenshot;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.recorder.TelecineService;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.settings.screenshot.annotations.ScreenshotDelay;
import com.tools.screenshot.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hosts the screenshot triggers (notification, overlay button, shake, buttons combo) while it runs
 * in the foreground, and hands every saved screenshot to the SettingsApplier. Intents are handled
 * on the main thread and the service keeps running until it is stopped. Setting changes are
 * forwarded to the SettingsApplier and the notification manager while it runs.
 */
public class ScreenshotTriggersService extends IntentService
        implements Screenshoter.ScreenshotListener, TriggerOverlayManager.Listener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Both extras are read only for ACTION_START; intentStartProjection writes both of them.
     */
    public static final String EXTRA_RESULT_CODE = "EXTRA_RESULT_CODE";
    public static final String EXTRA_RESULT_DATA = "EXTRA_RESULT_DATA";
    /**
     * The action strings are private, so callers build their intents through the static factory
     * methods below.
     */
    private static final String ACTION_START = "ACTION_START";
    private static final String ACTION_CAPTURE = "ACTION_CAPTURE";
    private static final String ACTION_RECORD = "ACTION_RECORD";
    private static final String ACTION_TOGGLE_OVERLAY_TRIGGER = "ACTION_TOGGLE_OVERLAY_TRIGGER";

    /**
     * The three Nullable fields may be injected as null, and the code checks each one before using
     * it.
     */
    @Inject @Nullable ShakeTrigger shakeTrigger;
    @Inject @Nullable Screenshoter screenshoter;
    @Inject LatestScreenshotObserver latestScreenshotObserver;
    @Inject SettingsApplier settingsApplier;
    @Inject @ScreenshotDelay long delayInMillis;
    @Inject ScreenshotManager screenshotManager;
    @Inject Analytics analytics;
    @Inject ScreenStateReceiver screenStateReceiver;
    @Inject @Nullable TriggerOverlayManager triggerOverlayManager;
    @Inject ServiceForegroundNotifier foregroundNotifier;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, which for a service
     * is the main thread, so delayed screenshots run there.
     */
    private final Handler handler = new Handler();
    /**
     * True between startListening and releaseTriggers. It stops the screen-state receiver from
     * being registered twice or unregistered when it was never registered; unregisterReceiver
     * throws in that case.
     */
    private boolean listening = false;
    // The screen capture grant from intentStartProjection; null when the service was started without one.
    private Intent resultData;
    /**
     * Meaningful only while resultData is non-null; it stays 0 when no grant came with a start
     * intent.
     */
    private int resultCode;

    public ScreenshotTriggersService() {
        super("ScreenshotTriggersService");
    }

    public static Intent intentStart(Context context) {
        return new Intent(context, ScreenshotTriggersService.class).setAction(ACTION_START);
    }

    public static Intent intentStartProjection(Context context, Intent resultData, int resultCode) {
        return intentStart(context)
                .putExtra(EXTRA_RESULT_DATA, resultData)
                .putExtra(EXTRA_RESULT_CODE, resultCode);
    }

    public static Intent intentCapture(Context context) {
        return new Intent(context, ScreenshotTriggersService.class).setAction(ACTION_CAPTURE);
    }

    public static Intent intentRecord(Context context) {
        return new Intent(context, ScreenshotTriggersService.class).setAction(ACTION_RECORD);
    }

    public static Intent intentToggleOverlayTrigger(Context context) {
        return new Intent(context, ScreenshotTriggersService.class).setAction(ACTION_TOGGLE_OVERLAY_TRIGGER);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes first because the listener wiring below reads the injected screenshoter
        // and triggerOverlayManager.
        DaggerScreenshotComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .screenshotModule(new ScreenshotTriggersModule(this))
                .build()
                .inject(this);
        if (screenshoter != null) screenshoter.setListener(this);
        if (triggerOverlayManager != null) triggerOverlayManager.listener = this;
        EventBusUtils.register(this);
        // Paired with the unregister call at the start of onDestroy.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Handles the intent at once and asks to be restarted, instead of queueing it and stopping
     * when the queue is empty as IntentService does.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        onHandleIntent(intent);
        // With START_STICKY, the system may recreate the service after killing it and call
        // onStartCommand with a null intent, which onHandleIntent treats as ACTION_START.
        return START_STICKY;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent and a missing action both fall back to ACTION_START. A switch on a null
        // String would throw a NullPointerException, which is why the second check exists. An
        // unknown action matches no case and is ignored.
        String action = intent == null ? ACTION_START : intent.getAction();
        if (action == null) action = ACTION_START;
        switch (action) {
            case ACTION_START:
                // A start without EXTRA_RESULT_DATA keeps any grant stored earlier; a start with
                // it replaces both values.
                if (intent != null && intent.hasExtra(EXTRA_RESULT_DATA)) {
                    resultData = intent.getParcelableExtra(EXTRA_RESULT_DATA);
                    resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, 0);
                }
                startListening();
                break;
            case ACTION_CAPTURE:
                takeScreenshot("notification");
                break;
            case ACTION_RECORD:
                recordScreen("notification");
                break;
            case ACTION_TOGGLE_OVERLAY_TRIGGER:
                if (triggerOverlayManager != null) {
                    if (triggerOverlayManager.isAttached()) {
                        triggerOverlayManager.detach();
                    } else {
                        triggerOverlayManager.attach();
                    }
                }
                // Logged even when there is no overlay manager and nothing was toggled.
                analytics.logToggleOverlayTriggerEvent();
                break;
        }
    }

    @Override
    public void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        // Does nothing if startListening never ran, so destroying an idle service never
        // unregisters a receiver that was not registered.
        releaseTriggers();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    private void startListening() {
        // Called before the listening check, so every start intent refreshes the foreground
        // notification even when the triggers are already running.
        foregroundNotifier.startForegroundNotification();
        if (listening) return;
        listening = true;
        if (shakeTrigger != null) shakeTrigger.startListening();
        latestScreenshotObserver.registerIfEnabled();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Unregistered in releaseTriggers; the listening flag keeps the two calls paired.
        registerReceiver(screenStateReceiver, filter);
        if (triggerOverlayManager != null) triggerOverlayManager.attach();
    }

    private void releaseTriggers() {
        if (!listening) return;
        listening = false;
        if (shakeTrigger != null) shakeTrigger.shakeDetector.stop();
        latestScreenshotObserver.setRegistered(false);
        unregisterReceiver(screenStateReceiver);
        if (triggerOverlayManager != null) triggerOverlayManager.destroy();
        // The foreground notification is stopped last, once every trigger has been released.
        foregroundNotifier.stopForegroundNotification();
    }

    /**
     * Releases every trigger and stops the service through the manager, so the running state,
     * its listeners and the widgets learn of it.
     */
    final void stopListening() {
        releaseTriggers();
        screenshotManager.stop();
    }

    /**
     * Takes the screenshot after the screenshot delay, with the capture grant when there is one.
     */
    final void takeScreenshot(final String trigger) {
        // Without a Screenshoter, the request is only logged and no delayed task is posted.
        if (screenshoter == null) {
            Timber.e("no screenshoter to take a screenshot for trigger=%s", trigger);
            return;
        }
        // The grant is read when the task runs, not when it is posted, so a grant stored during
        // the delay is used. For example, with delayInMillis of 3000, a notification tap is
        // captured about three seconds later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With a stored grant, the three-argument call receives it; otherwise the
                // one-argument call is made with no grant.
                if (resultData != null) {
                    screenshoter.takeScreenshot(trigger, resultData, resultCode);
                } else {
                    screenshoter.takeScreenshot(trigger);
                }
            }
        }, delayInMillis);
    }

    /**
     * Starts the recorder service with the capture grant this service holds.
     */
    final void recordScreen(String trigger) {
        analytics.logRecordEvent(trigger);
        // resultCode and resultData are passed as stored. With no grant, that means null data and
        // code 0.
        startService(TelecineService.newIntent(this, resultCode, resultData));
    }

    @Override
    public void onScreenshotTaken(Screenshoter.Screenshot screenshot) {
        // A null image means the capture failed. It is logged, and it is neither counted in
        // analytics nor handed to the SettingsApplier.
        if (screenshot.image == null) {
            Timber.e("screenshot not saved for trigger=%s", screenshot.trigger);
            return;
        }
        analytics.logCaptureEvent("screenshot", screenshot.trigger);
        settingsApplier.apply(screenshot);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Each change reaches the SettingsApplier first, then the notification manager.
        settingsApplier.onSharedPreferenceChanged(sharedPreferences, key);
        foregroundNotifier.notificationManager.onSharedPreferenceChanged(sharedPreferences, key);
    }

    @Override
    public void onRecord() {
        // Overlay presses take the same paths as the notification actions, only with the trigger
        // name "overlay".
        recordScreen("overlay");
    }

    @Override
    public void onScreenshot() {
        takeScreenshot("overlay");
    }

    /**
     * Files the app saves itself, so the buttons-combo observer does not report them.
     */
    @Subscribe
    public void onEvent(IgnoreEvent event) {
        // Each path goes to the observer in array order; an event with no paths changes nothing.
        for (String path : event.paths) {
            latestScreenshotObserver.updateLastSeen(new File(path));
        }
    }

    /**
     * Received on the event bus by onEvent. The varargs array is stored as given.
     */
    public static class IgnoreEvent {
        final String[] paths;

        public IgnoreEvent(String... paths) {
            this.paths = paths;
        }
    }
}
