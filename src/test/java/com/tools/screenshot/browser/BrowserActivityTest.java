/*
 * Exercises BrowserActivity under Robolectric. It checks that the activity receives web view
 * intents and loads the URL that was typed, and that capture saves a PNG the size of the web view
 * and logs the event. It also checks that leaving shows an interstitial to an unpaid user, while a
 * premium billing module leaves the ads manager uninjected.
 */
package com.tools.screenshot.browser;

import static com.tools.screenshot.TestVideos.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.PremiumBillingModule;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * The page that the triggers screen's link opens.
     */
    private static final String PAGE = "https://www.google.com/#q=how+to+root+";

    /**
     * Builds the activity as visible and idles the main looper, so the work posted during start,
     * such as loading the URL, has already run.
     */
    private static BrowserActivity open(Intent intent) {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return browser;
    }

    /**
     * The last URL passed to the web view, as the shadow records it.
     */
    private static String loaded(BrowserActivity browser) {
        return shadowOf(browser.webView).getLastLoadedUrl();
    }

    @Test
    public void opensWebPagesAndTheLastUrlTyped() {
        // what the triggers screen's "how to root" link resolves to when no other app views web pages
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE));
        // The intent resolves to BrowserActivity, and it is exported, so a link tapped in this or
        // another app can open it.
        ActivityInfo info = view.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        assertEquals(BrowserActivity.class.getName(), info.name);
        assertTrue(info.exported);
        BrowserActivity browser = open(view);
        assertEquals(PAGE, loaded(browser));

        EditText url = (EditText) browser.findViewById(R.id.url);
        url.setText("https://example.com/");
        // The GO editor action loads the typed text, and the check that follows shows it is also
        // saved for the drawer's intent to reopen.
        url.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.com/", loaded(browser));
        // the drawer's intent opens the last url
        assertEquals("https://example.com/", loaded(open(BrowserActivity.intent(RuntimeEnvironment.getApplication()))));
    }

    @Test
    @Config(shadows = ShadowLaidOutWebView.class)
    public void captureSavesThePageAsAnImageFile() throws Exception {
        BrowserActivity browser = open(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)));
        // The directory is read from preferences before the capture, so the single file found
        // afterwards must be the one the capture wrote.
        File dir = OutputDirectorySetting.getDirectory(PreferenceManager.getDefaultSharedPreferences(browser));
        shadowOf(browser).clickMenuItem(R.id.action_capture);
        // The image is saved on a background thread, so this waits for the presenter's flag
        // instead of checking right away.
        await(() -> browser.presenter.imageSaved);

        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        // Only the width and height are decoded, without the pixels, to compare with the web
        // view's size.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(files[0].getPath(), bounds);
        assertTrue(browser.webView.getHeight() > 0);
        assertEquals(browser.webView.getWidth(), bounds.outWidth);
        assertEquals(browser.webView.getHeight(), bounds.outHeight);
        // The capture is logged under the Answers tag, with the event and its attributes in this
        // format.
        assertTrue(ShadowLog.getLogsForTag("Answers").stream()
                .anyMatch(log -> log.msg.equals("capture{what=web_page, method=browser_menu_item}")));
    }

    @Test
    public void unpaidUserSeesTheInterstitialOnLeavingPremiumUserNone() {
        BrowserActivity browser = open(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)));
        // Runs the main looper one second ahead, so the tasks posted for that time, such as
        // loading the interstitial, run before the back press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The log is cleared so that the check below only sees what the back press logs.
        ShadowLog.clear();
        browser.onBackPressed();
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream()
                .anyMatch(log -> log.msg.contains("YOUR_ADMOB_AD_UNIT_ID_13")));
        assertTrue(browser.isFinishing());

        // A plain activity is enough to give the modules a context.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        BrowserPresenter premium = new BrowserPresenter(browser);
        // PremiumBillingModule reports the user as premium, and the component is then built into a
        // fresh presenter.
        DaggerBrowserComponent.builder()
                .applicationModule(new ApplicationModule(activity))
                .adsModule(new AdsModule(activity))
                .billingModule(new PremiumBillingModule())
                .build()
                .inject(premium);
        assertNotNull(premium.urlPreference);
        // The premium user still gets the URL preference but no ads manager.
        assertNull(premium.adsManager);
    }
}
