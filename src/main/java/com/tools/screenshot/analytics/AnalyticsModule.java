/*
 * Provides one AnswersAnalytics as the Analytics singleton for injection.
 */
package com.tools.screenshot.analytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AnalyticsModule {

    @Provides
    @Singleton
    static Analytics analytics() {
        return new AnswersAnalytics();
    }
}
