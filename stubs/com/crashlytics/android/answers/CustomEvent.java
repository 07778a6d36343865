// Stand-in for the Answers (Crashlytics) CustomEvent: an event named by the app.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    public CustomEvent(String eventName) {
        super(eventName);
    }
}
