/*
 * Builds the editing Dagger component from an application module and an ads module over a bare
 * Robolectric activity. It checks that the component can inject each editing target and that ads
 * depend on the billing module.
 */
package com.tools.screenshot.editing.ui.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.PremiumBillingModule;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.editing.EditingComponent;
import com.tools.screenshot.editing.ui.activities.CropActivity;
import com.tools.screenshot.editing.ui.activities.StickerActivityPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditingComponentTest {

    private static DaggerEditingComponent.Builder builder() {
        // get without setup gives an activity that was never created, and both modules are built
        // over it.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        return DaggerEditingComponent.builder()
                .applicationModule(new ApplicationModule(activity))
                .adsModule(new AdsModule(activity));
    }

    @Test
    public void buildsAndInjectsTheEditingTargets() {
        EditingComponent component = builder().build();
        CanvasFragmentPresenter canvas = new CanvasFragmentPresenter();
        DrawBrushSettingsFragment brush = new DrawBrushSettingsFragment();
        component.inject(canvas);
        component.inject(brush);
        // one brush setting for the canvas and its settings screen
        assertSame(canvas.brushColorPreference, brush.brushColorPreference);
        assertNotNull(canvas.textPreference);
        assertNotNull(canvas.textSizePreference);
        // These injections pass if nothing throws; they have no assertions of their own.
        component.inject(new CanvasFragment());
        component.inject(new CropActivity());
        component.inject(new StickerActivityPresenter());
        component.inject(new ApplyFiltersFragmentPresenter());
        // an unpaid user gets the merger's interstitial
        assertNotNull(component.adsManagerMergerVideos().getInterstitialAd());
    }

    @Test
    public void premiumUserGetsNoAds() {
        // With the premium billing module, the component provides no merger ads manager at all.
        assertNull(builder().billingModule(new PremiumBillingModule()).build().adsManagerMergerVideos());
    }
}
