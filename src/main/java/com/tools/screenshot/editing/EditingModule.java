/*
 * Supplies the stored brush and text settings used by the editing screens, each as a shared
 * wrapper around the app's SharedPreferences. It also brings in the video editing bindings by
 * including VideoEditingModule. Every provider method is static and builds its wrapper from
 * preferences taken from the graph, so it can be called without a module instance. The factory
 * classes in this package call these methods when a binding is requested.
 */
package com.tools.screenshot.editing;

import android.content.Context;
import android.content.SharedPreferences;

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
import com.tools.screenshot.editing.video.VideoEditingModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {VideoEditingModule.class})
@SuppressWarnings("unused")
public class EditingModule {

    // @Singleton makes the component keep the first instance, so every injection site sees the
    // same wrapper. Each provider below follows the same rule.
    @Singleton
    @Provides
    static BrushBlurPreference provideBrushBlurPreference(SharedPreferences sharedPreferences) {
        return new BrushBlurPreference(sharedPreferences);
    }

    @Singleton
    @Provides
    static BrushColorPreference provideBrushColorPreference(SharedPreferences sharedPreferences) {
        return new BrushColorPreference(sharedPreferences);
    }

    @Singleton
    @Provides
    static BrushDrawerPreference provideBrushDrawerPreference(SharedPreferences sharedPreferences) {
        return new BrushDrawerPreference(sharedPreferences);
    }

    @Singleton
    @Provides
    static BrushOpacityPreference provideBrushOpacityPreference(
            SharedPreferences sharedPreferences) {
        return new BrushOpacityPreference(sharedPreferences);
    }

    @Singleton
    @Provides
    static BrushSizePreference provideBrushSizePreference(SharedPreferences sharedPreferences) {
        return new BrushSizePreference(sharedPreferences);
    }

    @Singleton
    @Provides
    static TextBoldPreference provideTextBoldPreference(SharedPreferences sharedPreferences) {
        return new TextBoldPreference(sharedPreferences);
    }

    @Singleton
    @Provides
    static TextColorPreference provideTextColorPreference(SharedPreferences sharedPreferences) {
        return new TextColorPreference(sharedPreferences);
    }

    @Singleton
    @Provides
    static TextOpacityPreference provideTextOpacityPreference(SharedPreferences sharedPreferences) {
        return new TextOpacityPreference(sharedPreferences);
    }

    // Unlike the others, this provider also takes a Context, which the component must be able to
    // supply alongside the preferences.
    @Singleton
    @Provides
    static TextPreference provideTextPreference(Context context, SharedPreferences sharedPreferences) {
        return new TextPreference(context, sharedPreferences);
    }

    @Singleton
    @Provides
    static TextSizePreference provideTextSizePreference(SharedPreferences sharedPreferences) {
        return new TextSizePreference(sharedPreferences);
    }
}
