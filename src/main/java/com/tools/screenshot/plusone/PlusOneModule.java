/*
 * Dagger module that builds a +1 button from the activity it was given and wraps it in a
 * PlusOneManager. If the builder throws, the failure is logged and both the button and the manager
 * are provided as null.
 */
package com.tools.screenshot.plusone;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.android.gms.plus.PlusOneButton;

import dagger.Module;
import dagger.Provides;

import timber.log.Timber;

@Module public class PlusOneModule {

    private final Activity activity;

    public PlusOneModule(final Activity activity) {
        this.activity = activity;
    }

    @Provides @Nullable static PlusOneManager providePlusOneManager(
        @Nullable final PlusOneButton button,
        final SharedPreferences preferences)
    {
        // A null button yields a null manager, so injection sites must accept null.
        return button != null ? new PlusOneManager(button, preferences) : null;
    }

    @Provides @Nullable final PlusOneButton providePlusOneButton() {
        PlusOneButtonBuilder builder = null;
        try {
            builder = new PlusOneButtonBuilder(activity);
        } catch (final Exception ex) {
            Timber.d(ex, "Could not instantiate plus one button builder");
        }

        if (builder != null) {
            if (builder.size == -1) {
                builder.size = 3;
            }

            if (builder.annotation == -1) {
                builder.annotation = 2;
            }
        }
        return builder != null ? builder.button : null;
    }
}
