/*
 * Holds the filters screen's services that EditingComponent injects. The class has no logic of its
 * own, and each field is null until injection has run.
 */
package com.tools.screenshot.editing.ui.fragments;

import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.ChangesNotSavedDialog;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Only the editing component names this presenter: it holds the fields EditingComponent injects.
 */
public class ApplyFiltersFragmentPresenter {
    @Inject Analytics analytics;
    @Inject ChangesNotSavedDialog changesNotSavedDialog;
    @Inject ImageActionHandler imageActionHandler;
    @Inject DomainModel domainModel;
    @Inject @Named(AdsModule.MANAGER_FILTERS) @Nullable AdsManager adsManager;
}
