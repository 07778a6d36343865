package com.tools.screenshot.appearance.ui.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.tools.screenshot.settings.ui.preferences.ThemeSetting;

/** Applies the theme chosen in the settings before the content is created. */
public abstract class ThemedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeSetting.getThemeRes(PreferenceManager.getDefaultSharedPreferences(this)));
        super.onCreate(savedInstanceState);
    }
}
