package com.tools.screenshot.triggers.ui.fragments;

import android.content.DialogInterface;

final class DontShowMissingTriggersClickListener implements DialogInterface.OnClickListener {
    final TriggersFragmentPresenter presenter;


    DontShowMissingTriggersClickListener(TriggersFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Records the choice, removes the message, then logs it. This assumes the
     * dontShowTriggersMessagePreference field is assigned and the view is still alive, otherwise a
     * NullPointerException is thrown.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.dontShowTriggersMessagePreference.set(true);
        presenter.viewReference.get().removeMissingTriggersMessage();
        presenter.analytics.logDontShowAgain("dialog", "missing_triggers");
    }
}
