/*
 * Defines the app's event logging calls, one method per user action, failure or ad event, so
 * callers report events without depending on an analytics backend. The string arguments are labels
 * for the event, such as its source, method or item. AnswersAnalytics turns each call into a named
 * event with these labels as attributes, and AnalyticsModule supplies that implementation.
 */
package com.tools.screenshot.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Analytics {
    void logImageNotSaved(@NonNull String reason);

    void logPickImage();

    void logTileAdded();

    void logTileRemoved();

    void logServiceStarted(@NonNull String method);

    void logServiceStopped(@NonNull String method);

    void logServiceStartFailed(@NonNull String method);

    void logServiceStopFailed(@NonNull String method);

    /**
     * network and placement are sent as attributes of the same names; logAdLoadFailure takes the
     * same pair, so clicks and load failures can be compared per pair.
     */
    void logAdClick(@NonNull String network, @NonNull String placement);

    void logAdLoadFailure(@NonNull String network, @NonNull String placement);

    void logLoadUrl(@NonNull String method);

    void logGoForward();

    void logStopLoadingWebPage();

    void logStartScreenshotService(@NonNull String from);

    void logStopScreenshotService(@NonNull String from);

    void logPlusOneApp();

    void logUpdateFavoriteStatusEvent(@NonNull String to, @NonNull String method);

    void logUndoDraw();

    void logRedoDraw();

    void logSettingChanged(@NonNull String which, @NonNull String to);

    void logContentView(@NonNull String type, @NonNull String name);

    /**
     * from is optional: the two-argument overload passes null, and the implementation leaves out
     * the from attribute when it is empty.
     */
    void logContentView(@NonNull String type, @NonNull String name, @Nullable String from);

    void logDeleteEvent(@NonNull String type, @NonNull String method);

    void logCaptureEvent(@NonNull String what, @NonNull String method);

    void logCopyEvent(@NonNull String what);

    void logRenameEvent(@NonNull String what);

    void logCancelEvent(@NonNull String what);

    void logRotateEvent(@NonNull String direction);

    void logSaveImageEvent(@NonNull String method, @NonNull String option);

    void logAdjustEvent(@NonNull String type, @NonNull String name, @NonNull String by);

    void logAddEvent(@NonNull String type, @NonNull String name);

    void logRemoveEvent(@NonNull String type, @NonNull String name);

    void logFailureEvent(@NonNull String what, @NonNull String where);

    void logRecordEvent(@NonNull String from);

    void logCameraNotSupported();

    void logToggleOverlayTriggerEvent();

    void logPlayVideoEvent(@NonNull String from);

    void logDontShowAgain(@NonNull String type, @NonNull String name);

    /**
     * Recorded as a purchase event with item type and item id rather than as a custom event.
     */
    void logPurchaseEvent(@NonNull String type, @NonNull String id);

    /**
     * stop, start, pause and resume take the same what and from pair and are logged alike,
     * differing only in event name.
     */
    void logStopEvent(@NonNull String what, @NonNull String from);

    void logStartEvent(@NonNull String what, @NonNull String from);

    void logPauseEvent(@NonNull String what, @NonNull String from);

    void logResumeEvent(@NonNull String what, @NonNull String from);

    void logTrimEvent(@NonNull String what);

    void logMergeEvent(@NonNull String what);

    void logEnterEvent(@NonNull String into);

    void logExitEvent(@NonNull String from);

    /**
     * Recorded through the backend's share event, using its content type and method fields.
     */
    void logShareEvent(@NonNull String type, @NonNull String method);

    void logSelectEvent(@NonNull String type, @NonNull String name);

    void logDeselectEvent(@NonNull String type, @NonNull String name);

    void logOpenGalleryEvent();
}
