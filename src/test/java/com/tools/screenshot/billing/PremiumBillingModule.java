package com.tools.screenshot.billing;

import com.anjlab.android.iab.v3.BillingProcessor;

/** For tests: a user who bought premium. */
public class PremiumBillingModule extends BillingModule {
    /**
     * Premium whatever the billing processor holds; the processor is never read.
     */
    @Override
    boolean isPremiumUser(BillingProcessor billingProcessor) {
        return true;
    }
}
