/*
 * Holds the canvas editing screen's services that EditingComponent injects. These are analytics,
 * five text preference objects, five brush preference objects, the unsaved-changes dialog, the
 * image action handler, the domain model and an optional ads manager. The class has no methods,
 * and each field is null until injection runs. The injector writes these package-private fields
 * directly, so renaming a field or changing its type must be matched there.
 */
package com.tools.screenshot.editing.ui.fragments;

import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.preferences.BrushBlurPreference;
import com.tools.screenshot.editing.preferences.BrushColorPreference;
import com.tools.screenshot.editing.preferences.BrushDrawerPreference;
import com.tools.screenshot.editing.preferences.BrushOpacityPreference;
import com.tools.screenshot.editing.preferences.BrushSizePreference;
import com.tools.screenshot.editing.preferences.TextBoldPreference;
import com.tools.screenshot.editing.preferences.TextColorPreference;
import com.tools.screenshot.editing.preferences.TextOpacityPreference;
import com.tools.screenshot.editing.preferences.TextPreference;
import com.tools.screenshot.editing.preferences.TextSizePreference;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.ChangesNotSavedDialog;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Only the editing component names this presenter: it holds the fields EditingComponent injects.
 */
public class CanvasFragmentPresenter {
    @Inject Analytics analytics;
    /**
     * The ten preference types are all distinct, so each field is injected by its type alone, with
     * no qualifier.
     */
    @Inject TextPreference textPreference;
    @Inject TextColorPreference textColorPreference;
    @Inject TextSizePreference textSizePreference;
    @Inject TextOpacityPreference textOpacityPreference;
    @Inject TextBoldPreference textBoldPreference;
    @Inject BrushBlurPreference brushBlurPreference;
    @Inject BrushSizePreference brushSizePreference;
    @Inject BrushOpacityPreference brushOpacityPreference;
    @Inject BrushDrawerPreference brushDrawerPreference;
    @Inject BrushColorPreference brushColorPreference;
    @Inject ChangesNotSavedDialog changesNotSavedDialog;
    @Inject ImageActionHandler imageActionHandler;
    @Inject DomainModel domainModel;
    @Inject @Named(AdsModule.MANAGER_CANVAS) @Nullable AdsManager adsManager;
}
