package com.tools.screenshot.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

import dagger.Module;
import dagger.Provides;

/**
 * The user is premium only when the billing client reports the premium product as purchased.
 */
@Module
public class BillingModule {

    /**
     * The premium status is true only for a purchase made under exactly this id.
     */
    static final String PRODUCT_ID_PREMIUM = "premium";

    @Provides
    BillingProcessor billingProcessor(Context context) {
        return new BillingProcessor(context, null, null);
    }

    /**
     * Not scoped, so every request asks the billing processor again.
     */
    @Provides
    @IsPremiumUser
    boolean isPremiumUser(BillingProcessor billingProcessor) {
        return billingProcessor.isPurchased(PRODUCT_ID_PREMIUM);
    }
}
