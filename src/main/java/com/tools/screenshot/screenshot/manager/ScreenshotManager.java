/*
 * Contract for controlling screenshot capture. A host attaches its activity or fragment, forwards
 * activity results, and observes start and stop either through a Listener or through Event objects
 * posted on the event bus.
 */
package com.tools.screenshot.screenshot.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.annotation.Nullable;

public interface ScreenshotManager {

    boolean isRunning();

    void start();

    void stop();

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    void setListener(@Nullable Listener listener);

    void withFragment(Fragment fragment);

    void withActivity(Activity activity);

    void ignore(String... imagePaths);

    interface Listener {
        void onStart(boolean success);

        void onStop(boolean success);
    }

    class Event {
        public Type event;

        public Event(Type event) {
            this.event = event;
        }

        public enum Type {
            /**
             * Event types posted by the manager after a successful start and after every stop.
             */
            SERVICE_STOPPED, SERVICE_STARTED
        }
    }
}
