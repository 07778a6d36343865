// Stand-in for the Answers (Crashlytics) PurchaseEvent.
package com.crashlytics.android.answers;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {
    public PurchaseEvent() {
        super("purchase");
    }

    public PurchaseEvent putItemType(String itemType) {
        return putCustomAttribute("itemType", itemType);
    }

    public PurchaseEvent putItemId(String itemId) {
        return putCustomAttribute("itemId", itemId);
    }
}
