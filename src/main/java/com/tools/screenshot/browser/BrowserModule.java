package com.tools.screenshot.browser;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
final class BrowserModule {
    @Provides
    @Singleton
    @Named("pref_url")
    static StringPreference provideUrlPreference(SharedPreferences preferences) {
        return new StringPreference(preferences, "pref_url", "http://");
    }
}
