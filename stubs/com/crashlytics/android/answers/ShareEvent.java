// Stand-in for the Answers (Crashlytics) ShareEvent.
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {
    public ShareEvent() {
        super("share");
    }

    public ShareEvent putContentType(String contentType) {
        return putCustomAttribute("contentType", contentType);
    }

    public ShareEvent putMethod(String method) {
        return putCustomAttribute("method", method);
    }
}
