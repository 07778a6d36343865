/*
 * When an ad closes, tells the presenter's browser view to exit, but only if the view is still
 * reachable through the presenter's weak reference.
 */
package com.tools.screenshot.browser;

import com.google.android.gms.ads.AdListener;

final class BrowserAdListener extends AdListener {
    final BrowserPresenter presenter;

    BrowserAdListener(BrowserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if (presenter.browserRef.get() != null) {
            presenter.browserRef.get().exit();
        }
    }
}
