package com.tools.screenshot.editing.ui.activities;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.MediaScanner;
import com.tools.screenshot.helpers.image.ImageActionHandler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Only the editing component names this screen: it holds the fields EditingComponent injects.
 */
public class CropActivity extends AppCompatActivity {
    @Inject ImageActionHandler imageActionHandler;
    @Inject DomainModel domainModel;
    @Inject Analytics analytics;
    @Inject MediaScanner mediaScanner;
    @Inject @Named(AdsModule.MANAGER_CROPPER) @Nullable AdsManager adsManager;
}
