/*
 * Dagger component that answers one question from shared preferences: whether auto start is on.
 * The builder requires an ApplicationModule, creates a default ScreenshotSettingsModule when none
 * is set, and accepts three other modules only to check them for null. initialize wires the
 * providers once. Shared preferences are cached through DoubleCheck so every lookup reuses one
 * instance, while the auto-start value is recomputed on each call.
 */
package com.tools.screenshot.receivers;

import android.content.SharedPreferences;

import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_AutoStartFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReceiverComponent implements ReceiverComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<Boolean> autoStartProvider;

  private DaggerReceiverComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {    
    return new Builder();
  }

  private void initialize(final Builder builder) {
    
    // DoubleCheck computes the value once and then returns that same instance, which matches the
    // component's singleton scope.
    this.sharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
    // This provider is not wrapped, so autoStart reads the setting again on every call.
    this.autoStartProvider = ScreenshotSettingsModule_AutoStartFactory.create(builder.screenshotSettingsModule, sharedPreferencesProvider);
  }


  @Override
  public final boolean autoStart() {    
    // The provided Boolean is unboxed here, so a null would throw NullPointerException.
    return autoStartProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
    private ScreenshotSettingsModule screenshotSettingsModule;

    private Builder() {  
    }

    /**
     * Fails fast without an ApplicationModule, because shared preferences cannot be provided
     * without it.
     */
    public final ReceiverComponent build() {      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (screenshotSettingsModule == null) {
        this.screenshotSettingsModule = new ScreenshotSettingsModule();
      }
      return new DaggerReceiverComponent(this);
    }

    

    public final Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public final Builder screenshotSettingsModule(ScreenshotSettingsModule screenshotSettingsModule) {
      this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public final Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      // Null is still rejected even though the instance is then discarded.
      Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public final Builder setupModule(SetupModule setupModule) {
      Preconditions.checkNotNull(setupModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public final Builder triggersModule(TriggersModule triggersModule) {
      Preconditions.checkNotNull(triggersModule);
      return this;
    }
  }
}
