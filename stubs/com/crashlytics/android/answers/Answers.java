// Stand-in for Answers (Crashlytics analytics): logs each event with its attributes to
// android.util.Log; getInstance() needs no setup. Nothing is sent.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logShare(ShareEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logPurchase(PurchaseEvent event) {
        Log.i(TAG, event.toString());
    }
}
