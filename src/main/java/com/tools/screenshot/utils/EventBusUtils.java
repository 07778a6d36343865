/*
 * Thin wrappers over the default EventBus. register skips subscribers that are already registered,
 * since registering one twice would throw.
 */
package com.tools.screenshot.utils;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {

    private EventBusUtils() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
