/*
 * Callbacks that the presenter, its WebView clients and the ad listener use to drive the browser
 * screen's UI.
 */
package com.tools.screenshot.browser;

interface BrowserView {
    void showProgressBar();

    void hideProgressBar();

    void updateProgress(int progress);

    void showCaptureFailedMessage();

    void exit();
}
