/*
 * Declares the dependency graph for the editing screens, assembled from fourteen modules. It hands
 * out the analytics object and an ads manager that may be null directly. It also fills the
 * injectable members of editing activities, fragments and presenters that are created outside the
 * graph.
 */
package com.tools.screenshot.editing;

import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.ui.activities.AddAudioActivityPresenter;
import com.tools.screenshot.editing.ui.activities.CropActivity;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergedImagesPreviewActivityPresenter;
import com.tools.screenshot.editing.ui.activities.StickerActivityPresenter;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivityPresenter;
import com.tools.screenshot.editing.ui.fragments.ApplyFiltersFragmentPresenter;
import com.tools.screenshot.editing.ui.fragments.CanvasFragment;
import com.tools.screenshot.editing.ui.fragments.CanvasFragmentPresenter;
import com.tools.screenshot.editing.ui.fragments.DrawBrushSettingsFragment;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.picker.PickerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, EditingModule.class, HelperModule.class,
        AnalyticsModule.class, DomainModelModule.class, ScreenshotSettingsModule.class,
        ScreenshotManagerModule.class, SetupModule.class, TriggersModule.class, AdsModule.class,
        BillingModule.class, VideoSettingsModule.class, PickerModule.class, NavigationModule.class
})
public interface EditingComponent {

    Analytics analytics();

    // The qualifier selects the ads manager bound under this name. The binding may yield null, so
    // callers must check the result before use.
    @Named("MANAGER_MERGER")
    @Nullable
    AdsManager adsManagerMergerVideos();

    // Each inject call fills the @Inject fields and methods of the object passed in, so it has to
    // run before those members are read. Overloads are picked by declared type, so members
    // declared only in a subclass of a listed class are not filled.
    void inject(CropActivity cropActivity);

    void inject(StickerActivityPresenter stickerActivityPresenter);

    void inject(ApplyFiltersFragmentPresenter applyFiltersFragmentPresenter);

    void inject(MergedImagesPreviewActivityPresenter mergedImagesPreviewActivityPresenter);

    void inject(MergeVideosActivityPresenter mergeVideosActivityPresenter);

    void inject(TrimVideoActivityPresenter trimVideoActivityPresenter);

    void inject(CanvasFragmentPresenter canvasFragmentPresenter);

    void inject(CanvasFragment canvasFragment);

    void inject(DrawBrushSettingsFragment drawBrushSettingsFragment);

    void inject(AddAudioActivityPresenter addAudioActivityPresenter);

    void inject(MergeImagesActivityPresenter mergeImagesActivityPresenter);
}
