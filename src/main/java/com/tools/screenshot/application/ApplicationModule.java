/*
 * Supplies the application Context and the default SharedPreferences; both are marked @Singleton,
 * and the browser component caches them through DoubleCheck.
 */
package com.tools.screenshot.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application context and the default SharedPreferences that the preference classes
 * read.
 */
@Module
public class ApplicationModule {

    private final Context context;

    public ApplicationModule(Context context) {
        // Keeps the application context rather than the Context passed in, so the objects built
        // from it do not hold on to an Activity; BrowserActivity, for example, passes itself here.
        this.context = context.getApplicationContext();
    }

    @Provides
    @Singleton
    Context context() {
        return context;
    }

    @Provides
    @Singleton
    SharedPreferences sharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
