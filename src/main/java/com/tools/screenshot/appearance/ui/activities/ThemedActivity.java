package com.tools.screenshot.appearance.ui.activities;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;

import java.util.Locale;

/** Applies the theme and the language chosen in the settings before the content is created. */
public abstract class ThemedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        setTheme(ThemeSetting.getThemeRes(prefs));
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(new Locale(LanguageSetting.getLocale(this, prefs)));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
    }
}
