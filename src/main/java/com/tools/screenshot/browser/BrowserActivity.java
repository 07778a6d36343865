/*
 * Shows a WebView page and lets the user capture it. The address comes from the intent's data, or
 * from the saved url preference when there is none; addresses typed into the field go to the
 * presenter too. onCreate builds the presenter and has the Dagger component fill its fields before
 * any of them is read. The web clients report page state and progress back through
 * presenter.browserRef to the BrowserView methods below. Back presses walk the page history first,
 * then show a loaded interstitial or finish.
 */
package com.tools.screenshot.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;

/**
 * The in-app browser: opens the intent's url (a web page the device has no other app for) or the
 * last one typed (pref_url), and captures the page.
 */
public class BrowserActivity extends BackNavigableActivity implements BrowserView {

    /**
     * Created in onCreate; its fields stay null until the component has injected it.
     */
    BrowserPresenter presenter;
    /**
     * Set in onCreate and used for loading, capture and back navigation, so none of these may run
     * before onCreate.
     */
    WebView webView;
    private ProgressBar progressBar;

    /**
     * Carries no data, so onCreate falls back to the saved url preference.
     */
    public static Intent intent(Context context) {
        return new Intent(context, BrowserActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // The presenter is built before injection. Injection must finish before the url
        // preference, analytics or adsManager are read further down.
        presenter = new BrowserPresenter(this);
        // build() throws IllegalStateException if applicationModule is not set. The other eight
        // modules are created by default, and the AdsModule is given this activity.
        DaggerBrowserComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .build()
                .inject(presenter);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.web_view);
        // Both clients are given the presenter's browserRef rather than the activity itself.
        webView.setWebViewClient(new BrowserPresenter.PageStateWebViewClient(presenter.browserRef));
        webView.setWebChromeClient(new BrowserPresenter.ProgressChromeClient(presenter.browserRef));

        final EditText url = (EditText) findViewById(R.id.url);
        // Loads the text exactly as typed and logs "keyboard" as the source. It returns true for
        // any action, so the editor action is always consumed.
        url.setOnEditorActionListener((v, actionId, event) -> {
            presenter.loadPage(v.getText().toString(), webView);
            presenter.analytics.logLoadUrl("keyboard");
            return true;
        });

        // Skipped when no AdsManager was injected.
        if (presenter.adsManager != null) {
            presenter.adsManager.loadAd();
        }

        // The intent's data wins. A VIEW intent with a page url loads that page, while
        // intent(Context) has no data and loads urlPreference.get(). Both paths load whatever ends
        // up in the field.
        final Uri data = getIntent().getData();
        url.setText(data != null ? data.toString() : presenter.urlPreference.get());
        presenter.loadPage(url.getText().toString(), webView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Capture is the only item handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_capture) {
            presenter.captureScreenshot(this, webView);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes back in the page history first; on leaving, a loaded interstitial is shown and the
     * screen closes once it is closed (BrowserAdListener).
     */
    @Override
    public void onBackPressed() {
        // History comes first, so the ad and exit happen only on the first page.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // An ad is shown only when an AdsManager exists, it returned an interstitial, and that ad
        // has finished loading.
        final InterstitialAd interstitialAd =
                presenter.adsManager != null ? presenter.adsManager.getInterstitialAd() : null;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // The listener is set just before show(), so the exit-on-close behaviour applies to
            // this showing.
            interstitialAd.setAdListener(new BrowserAdListener(presenter));
            interstitialAd.show();
        } else {
            // With no ad ready, the screen closes at once.
            exit();
        }
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void updateProgress(int progress) {
        // The value is passed to the bar unchanged; the chrome client decides its range.
        progressBar.setProgress(progress);
    }

    @Override
    public void showCaptureFailedMessage() {
        Toast.makeText(this, R.string.failed_to_save_image, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exit() {
        finish();
    }
}
