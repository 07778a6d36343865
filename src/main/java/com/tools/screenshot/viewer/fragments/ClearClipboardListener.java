/*
 * Clears the whole clipboard through the fragment's presenter when its view is clicked, and
 * records the removal of all clipboard content in analytics.
 */
package com.tools.screenshot.viewer.fragments;

import android.view.View;

final class ClearClipboardListener implements View.OnClickListener {

    final VideosFragment fragment;

    ClearClipboardListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final VideosFragmentPresenter presenter = fragment.presenter;
        presenter.clipboardService.clear();
        presenter.analytics.logRemoveEvent("clipboard_content", "all");
    }
}
