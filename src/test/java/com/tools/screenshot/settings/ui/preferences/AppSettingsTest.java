/*
 * The test opens the app tab and sends list and switch changes through SettingsScreens. It picks a
 * theme by calling the theme preference's grid-click method directly. It checks the language in
 * two ways: the stored locale from LanguageSetting.getLocale, and the locale in the configuration
 * of a newly opened settings screen. Reopening also lets it check the language list's entries and
 * summary. The other values are read through ScreenshotSettingsModule factory proxies, and a
 * VideoSettingsActivity built afterwards shows the applied theme. The last step restores the
 * device-language entry and checks that the next screen is back to English.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.SettingsScreens;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_AutoStartFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_NotificationPriorityFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ShowHeadsUpNotificationFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_StopServiceOnScreenOffFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ThemeResFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ToggleOverlayOptionFactory;
import com.tools.screenshot.settings.screenshot.ui.preferences.HeadsUpNotificationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app tab of the settings screen: theme (picked in its colour grid), language, notification
 * and service settings reach their readers; the next activity takes the new theme and language.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences the tab writes, so the proxies and getLocale read what the
     * changes stored.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private final ScreenshotSettingsModule module = new ScreenshotSettingsModule();

    @Test
    public void eachAppSettingReachesItsReader() {
        final PreferenceFragment tab = SettingsScreens.tab(SettingsScreens.open(), R.id.tab_app);
        // The assertions below expect language "2" to give "de" and notification priority "3" to
        // read back as -1.
        final Object[][] changes = {
                {LanguageSetting.KEY, "2"},
                {NotificationPrioritySetting.KEY, "3"},
                {HeadsUpNotificationPreference.KEY, true},
                {ToggleOverlayTriggerPreference.KEY, true},
                {StopServiceOnScreenOffPreference.KEY, true},
                {AutoStartSetting.KEY, true}};
        for (Object[] change : changes) {
            assertTrue(SettingsScreens.change(tab.findPreference((String) change[0]), change[1]));
        }
        // The colour grid's click on the twelfth theme.
        final ThemeSetting theme = (ThemeSetting) tab.findPreference(ThemeSetting.KEY);
        // The grid's callback is called directly, with a plain View, null as the second argument,
        // ThemeItem(12) and position 11. The assertions below expect this choice to give
        // R.style.RedTheme.
        theme.onClick(new View(context), null, new ThemeSetting.ThemeItem(12), 11);

        assertEquals("de", LanguageSetting.getLocale(context, prefs));
        // Reads the language from a screen built after the change, showing that the stored choice
        // is applied to new screens.
        assertEquals("de", nextScreenLanguage());
        // reopened, the list keeps its device-language entry and the summary names the choice
        final ListPreference language = (ListPreference) SettingsScreens.tab(SettingsScreens.open(), R.id.tab_app)
                .findPreference(LanguageSetting.KEY);
        // startsWith, because the device-language entry may carry more text after the string
        // resource.
        assertTrue(language.getEntries()[0].toString().startsWith(context.getString(R.string.device_language)));
        assertEquals("Deutsch", language.getSummary());
        // The stored "3" reads back as -1.
        assertEquals(-1, ScreenshotSettingsModule_NotificationPriorityFactory.proxyNotificationPriority(module, prefs));
        assertTrue(ScreenshotSettingsModule_ShowHeadsUpNotificationFactory.proxyShowHeadsUpNotification(module, prefs).get());
        assertTrue(ScreenshotSettingsModule_ToggleOverlayOptionFactory.proxyToggleOverlayOption(module, prefs).get());
        assertTrue(ScreenshotSettingsModule_StopServiceOnScreenOffFactory.proxyStopServiceOnScreenOff(module, prefs).get());
        // This reader returns the boolean itself, not a holder with get().
        assertTrue(ScreenshotSettingsModule_AutoStartFactory.proxyAutoStart(module, prefs));
        assertEquals(R.style.RedTheme, ScreenshotSettingsModule_ThemeResFactory.proxyThemeRes(module, prefs));
        // The activity is built after the change, so its theme shows what the provider applies to
        // new screens.
        assertEquals(R.style.RedTheme,
                Robolectric.buildActivity(VideoSettingsActivity.class).setup().get().getThemeResId());

        // back to the device language
        assertTrue(SettingsScreens.change(tab.findPreference(LanguageSetting.KEY), "0"));
        // With the device language chosen, the next screen uses the test environment's default
        // locale, English.
        assertEquals("en", nextScreenLanguage());
    }

    /**
     * Opens a new settings screen and returns the language of the first locale in its resources'
     * configuration. Configuration.getLocales needs API 24 or later.
     */
    private static String nextScreenLanguage() {
        return SettingsScreens.open().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
