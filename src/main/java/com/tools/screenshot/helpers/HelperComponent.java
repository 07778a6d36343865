/*
 * Declares a Dagger component over twelve modules that injects two dialog types,
 * TaskExecutorDialog and DetailsDialog. Its Singleton scope ties each singleton binding to one
 * component instance, so two separately built components share no singletons.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.clipboard.ClipboardModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.SetupModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        ClipboardModule.class,
        AnalyticsModule.class,
        BillingModule.class,
        HelperModule.class,
        DomainModelModule.class,
        ScreenshotManagerModule.class,
        SetupModule.class,
        ScreenshotSettingsModule.class,
        EditingModule.class,
        VideoSettingsModule.class,
        NavigationModule.class
})
public interface HelperComponent {
    // The caller passes an existing dialog; the component assigns its fields rather than creating
    // it.
    void inject(TaskExecutorDialog taskExecutorDialog);

    // DetailsDialog receives the clipboard service and analytics.
    void inject(DetailsDialog detailsDialog);
}
