/*
 * Implements Analytics by sending each call to the Answers instance. Most calls become a
 * CustomEvent with a fixed snake_case name and the call's arguments as attributes under matching
 * keys. Content views, shares and purchases use Answers' built-in event types instead. The start,
 * stop, pause and resume events share one helper that writes the what and from attributes. The
 * class holds no state besides the Answers instance taken at construction.
 */
package com.tools.screenshot.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.tools.screenshot.utils.StringUtils;

final class AnswersAnalytics implements Analytics {

    private final Answers answers;

    /**
     * Answers.getInstance() is read once here, and every method reuses that instance.
     */
    AnswersAnalytics() {
        this.answers = Answers.getInstance();
    }

    @Override
    public final void logPlusOneApp() {
        // Events without arguments are sent as a bare CustomEvent that carries only its name.
        answers.logCustom(new CustomEvent("plus_one"));
    }

    @Override
    public final void logUndoDraw() {
        answers.logCustom(new CustomEvent("undo_draw"));
    }

    @Override
    public final void logRedoDraw() {
        answers.logCustom(new CustomEvent("redo_draw"));
    }

    @Override
    public final void logAdLoadFailure(@NonNull String network, @NonNull String placement) {
        // logAdClick builds the same network and placement pair under the name ad_clicked.
        final CustomEvent event = new CustomEvent("ad_load_failed")
                .putCustomAttribute("network", network)
                .putCustomAttribute("placement", placement);

        answers.logCustom(event);
    }

    @Override
    public final void logImageNotSaved(@NonNull String reason) {
        // The reason string is the only attribute, so each distinct reason appears as its own
        // value under image_not_saved.
        answers.logCustom(new CustomEvent("image_not_saved")
                .putCustomAttribute("reason", reason));
    }

    @Override
    public final void logOpenGalleryEvent() {
        answers.logCustom(new CustomEvent("open_gallery"));
    }

    @Override
    public final void logTileAdded() {
        answers.logCustom(new CustomEvent("tile_added"));
    }

    @Override
    public final void logTileRemoved() {
        answers.logCustom(new CustomEvent("tile_removed"));
    }

    @Override
    public final void logServiceStarted(@NonNull String method) {
        // The four service events share the method attribute and differ only in name: started,
        // stopped, start_failed and stop_failed.
        answers.logCustom(new CustomEvent("service_started")
                .putCustomAttribute("method", method));
    }

    @Override
    public final void logServiceStopped(@NonNull String method) {
        answers.logCustom(new CustomEvent("service_stopped")
                .putCustomAttribute("method", method));
    }

    @Override
    public final void logServiceStartFailed(@NonNull String method) {
        answers.logCustom(new CustomEvent("service_start_failed")
                .putCustomAttribute("method", method));
    }

    @Override
    public final void logServiceStopFailed(@NonNull String method) {
        answers.logCustom(new CustomEvent("service_stop_failed")
                .putCustomAttribute("method", method));
    }

    @Override
    public final void logAdClick(@NonNull String network, @NonNull String placement) {
        final CustomEvent event = new CustomEvent("ad_clicked")
                .putCustomAttribute("network", network)
                .putCustomAttribute("placement", placement);

        answers.logCustom(event);
    }

    @Override
    public final void logLoadUrl(@NonNull String method) {
        // load_url carries the caller's method label; the two web view events below carry no
        // attributes.
        answers.logCustom(new CustomEvent("load_url")
                .putCustomAttribute("method", method));
    }

    @Override
    public final void logGoForward() {
        answers.logCustom(new CustomEvent("go_forward_in_web_view"));
    }

    @Override
    public final void logStopLoadingWebPage() {
        answers.logCustom(new CustomEvent("stop_loading_web_page"));
    }

    @Override
    public final void logSettingChanged(@NonNull String which, @NonNull String to) {
        // For example, which "theme" and to "dark" give attributes which=theme and to=dark.
        final CustomEvent event = new CustomEvent("setting_changed")
                .putCustomAttribute("which", which)
                .putCustomAttribute("to", to);

        answers.logCustom(event);
    }

    @Override
    public final void logContentView(@NonNull String type, @NonNull String name) {
        // Delegates with a null from, which the three-argument overload treats as empty and leaves
        // out.
        logContentView(type, name, null);
    }

    @Override
    public final void logStartScreenshotService(@NonNull String from) {
        // start_screenshot_service and stop_screenshot_service carry only the from attribute.
        answers.logCustom(new CustomEvent("start_screenshot_service")
                .putCustomAttribute("from", from));
    }

    @Override
    public final void logStopScreenshotService(@NonNull String from) {
        answers.logCustom(new CustomEvent("stop_screenshot_service")
                .putCustomAttribute("from", from));
    }

    @Override
    public final void logDontShowAgain(@NonNull String type, @NonNull String name) {
        final CustomEvent event = new CustomEvent("dont_show_again")
                .putCustomAttribute("type", type)
                .putCustomAttribute("name", name);

        answers.logCustom(event);
    }

    @Override
    public final void logPickImage() {
        answers.logCustom(new CustomEvent("pick_image"));
    }

    @Override
    public final void logEnterEvent(@NonNull String into) {
        // enter and exit are separate events, each with one attribute: into for enter, from for
        // exit.
        answers.logCustom(new CustomEvent("enter")
                .putCustomAttribute("into", into));
    }

    @Override
    public final void logExitEvent(@NonNull String from) {
        answers.logCustom(new CustomEvent("exit")
                .putCustomAttribute("from", from));
    }

    @Override
    public final void logShareEvent(@NonNull String type, @NonNull String method) {
        // Answers' built-in ShareEvent stores type and method in its content type and method
        // fields rather than in custom attributes.
        answers.logShare(new ShareEvent()
                .putContentType(type)
                .putMethod(method));
    }

    @Override
    public final void logSelectEvent(@NonNull String type, @NonNull String name) {
        // select and deselect use the same type and name keys, so the two events can be matched.
        answers.logCustom(new CustomEvent("select")
                .putCustomAttribute("type", type)
                .putCustomAttribute("name", name));
    }

    @Override
    public final void logDeselectEvent(@NonNull String type, @NonNull String name) {
        answers.logCustom(new CustomEvent("deselect")
                .putCustomAttribute("type", type)
                .putCustomAttribute("name", name));
    }

    @Override
    public final void logUpdateFavoriteStatusEvent(@NonNull String to, @NonNull String method) {
        // to holds the new status label and method the caller's label for how the change happened.
        CustomEvent event = new CustomEvent("update_favorite_status")
                .putCustomAttribute("to", to)
                .putCustomAttribute("method", method);

        answers.logCustom(event);
    }

    @Override
    public final void logContentView(@NonNull String type, @NonNull String name, @Nullable String from) {

        // Answers' ContentViewEvent stores type and name in its built-in content fields.
        ContentViewEvent event = new ContentViewEvent()
                .putContentType(type)
                .putContentName(name);

        // from is added only when StringUtils.isEmpty reports it non-empty, so the null passed by
        // the two-argument overload adds no from attribute.
        if (!StringUtils.isEmpty(from)) {
            event.putCustomAttribute("from", from);
        }
        answers.logContentView(event);
    }

    @Override
    public final void logDeleteEvent(@NonNull String type, @NonNull String method) {
        // delete, capture, copy, rename, cancel and rotate follow the same pattern: a fixed event
        // name plus the caller's labels as attributes.
        CustomEvent event = new CustomEvent("delete")
                .putCustomAttribute("type", type)
                .putCustomAttribute("method", method);

        answers.logCustom(event);
    }

    @Override
    public final void logCaptureEvent(@NonNull String what, @NonNull String method) {
        CustomEvent event = new CustomEvent("capture")
                .putCustomAttribute("what", what)
                .putCustomAttribute("method", method);

        answers.logCustom(event);
    }

    @Override
    public final void logCopyEvent(@NonNull String what) {
        answers.logCustom(new CustomEvent("copy")
                .putCustomAttribute("what", what));
    }

    @Override
    public final void logRenameEvent(@NonNull String what) {
        answers.logCustom(new CustomEvent("rename")
                .putCustomAttribute("what", what));
    }

    @Override
    public final void logCancelEvent(@NonNull String what) {
        answers.logCustom(new CustomEvent("cancel")
                .putCustomAttribute("what", what));
    }

    @Override
    public final void logRotateEvent(@NonNull String direction) {
        answers.logCustom(new CustomEvent("rotate")
                .putCustomAttribute("direction", direction));
    }

    @Override
    public final void logSaveImageEvent(@NonNull String method, @NonNull String option) {
        // save_image keeps method and option as two separate attributes.
        CustomEvent event = new CustomEvent("save_image")
                .putCustomAttribute("method", method)
                .putCustomAttribute("option", option);

        answers.logCustom(event);
    }

    @Override
    public final void logAdjustEvent(@NonNull String type, @NonNull String name, @NonNull String by) {
        // adjust is the only event with three attributes: type, name and by.
        CustomEvent event = new CustomEvent("adjust")
                .putCustomAttribute("type", type)
                .putCustomAttribute("name", name)
                .putCustomAttribute("by", by);

        answers.logCustom(event);
    }

    @Override
    public final void logAddEvent(@NonNull String type, @NonNull String name) {
        CustomEvent event = new CustomEvent("add")
                .putCustomAttribute("type", type)
                .putCustomAttribute("name", name);
        answers.logCustom(event);
    }

    @Override
    public final void logRemoveEvent(@NonNull String type, @NonNull String name) {
        CustomEvent event = new CustomEvent("remove")
                .putCustomAttribute("type", type)
                .putCustomAttribute("name", name);
        answers.logCustom(event);
    }

    @Override
    public final void logFailureEvent(@NonNull String what, @NonNull String where) {
        // General failures use the event name failed with what and where; ad load failures have
        // their own ad_load_failed event.
        CustomEvent event = new CustomEvent("failed")
                .putCustomAttribute("what", what)
                .putCustomAttribute("where", where);
        answers.logCustom(event);
    }

    @Override
    public final void logRecordEvent(@NonNull String from) {
        answers.logCustom(new CustomEvent("record")
                .putCustomAttribute("from", from));
    }

    @Override
    public final void logCameraNotSupported() {
        // camera_not_supported and toggle_overlay_trigger carry no attributes.
        answers.logCustom(new CustomEvent("camera_not_supported"));
    }

    @Override
    public final void logToggleOverlayTriggerEvent() {
        answers.logCustom(new CustomEvent("toggle_overlay_trigger"));
    }

    @Override
    public final void logPlayVideoEvent(@NonNull String from) {
        answers.logCustom(new CustomEvent("play_video")
                .putCustomAttribute("from", from));
    }

    @Override
    public final void logPurchaseEvent(@NonNull String type, @NonNull String id) {
        // Answers' PurchaseEvent is filled with item type and id only; no price or currency is
        // set.
        PurchaseEvent event = new PurchaseEvent()
                .putItemType(type)
                .putItemId(id);

        answers.logPurchase(event);
    }

    @Override
    public final void logStopEvent(@NonNull String what, @NonNull String from) {
        // start, stop, pause and resume all go through logWhatFromEvent. For example,
        // logStartEvent("video", "notification") sends event start with what=video and
        // from=notification.
        logWhatFromEvent("stop", what, from);
    }

    @Override
    public final void logStartEvent(@NonNull String what, @NonNull String from) {
        logWhatFromEvent("start", what, from);
    }

    @Override
    public final void logPauseEvent(@NonNull String what, @NonNull String from) {
        logWhatFromEvent("pause", what, from);
    }

    @Override
    public final void logResumeEvent(@NonNull String what, @NonNull String from) {
        logWhatFromEvent("resume", what, from);
    }

    @Override
    public final void logTrimEvent(@NonNull String what) {
        // trim and merge carry only the what attribute.
        answers.logCustom(new CustomEvent("trim")
                .putCustomAttribute("what", what));
    }

    @Override
    public final void logMergeEvent(@NonNull String what) {
        answers.logCustom(new CustomEvent("merge")
                .putCustomAttribute("what", what));
    }

    /**
     * Shared by the four lifecycle events: eventName becomes the CustomEvent name, and what and
     * from become its two attributes.
     */
    private void logWhatFromEvent(String eventName, String what, String from) {
        CustomEvent event = new CustomEvent(eventName)
                .putCustomAttribute("what", what)
                .putCustomAttribute("from", from);
        answers.logCustom(event);
    }
}
