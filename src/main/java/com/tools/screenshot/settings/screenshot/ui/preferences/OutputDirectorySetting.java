/*
 * Setting for the folder screenshots are saved to, shown with the current path as its summary.
 * Writes go only through the static set, which creates the folder first and stores its absolute
 * path only if that worked. DirectoryPreference rejects its own set, so callers holding the
 * StringPreference from preference cannot skip that step. Reads through DirectoryPreference.get or
 * getDirectory fall back to a ScreenshotCapture folder under the public Pictures directory and try
 * to create whatever folder they return.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.utils.DrawableUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

public class OutputDirectorySetting extends Preference {

    public static final String KEY = "screenshot_output_dir";

    public OutputDirectorySetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        configure();
    }

    public OutputDirectorySetting(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public OutputDirectorySetting(Context context) {
        super(context);

        configure();
    }

    public static boolean set(@NonNull SharedPreferences preferences, @NonNull File directory) {
        // Returns false, leaving the stored path unchanged, when the folder cannot be created.
        boolean success = true;

        try {
            FileUtils.forceMkdir(directory);
        } catch (IOException e) {
            // couldn't create directory, don't store it
            String msg = String.format(Locale.ENGLISH, "failed to create dir=%s storageState=%s", directory,
                    Environment.getExternalStorageState());
            // Logs the path together with the external storage state so the failure can be traced.
            Timber.e(new RuntimeException(msg, e));

            success = false;
        }

        if (success) {
            new DirectoryPreference(preferences).storeDirectory(directory);
        }

        return success;
    }

    @NonNull
    public static StringPreference preference(@NonNull SharedPreferences preferences) {
        return new DirectoryPreference(preferences);
    }

    public static File getDirectory(@NonNull SharedPreferences preferences) {
        // Goes through get, so merely reading the directory also tries to create it.
        return new File(new DirectoryPreference(preferences).get());
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_folder_black_24dp));
        setDefaultValue(defaultDirectory());
        // Building the widget thus reads the stored path and may create that folder on disk.
        setSummary(getDirectory(PreferenceManager.getDefaultSharedPreferences(getContext())).getAbsolutePath());
    }

    private static String defaultDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "ScreenshotCapture");

        return directory.getAbsolutePath();
    }

    private static final class DirectoryPreference extends StringPreference {

        DirectoryPreference(SharedPreferences preferences) {
            // The default passed here matches the one get uses when the key is unset.
            super(preferences, KEY, defaultDirectory());
        }

        @Override
        public final String get() {
            String directory = sharedPreferences.getString(KEY, defaultDirectory());
            File directoryFile = new File(directory);
            try {
                // ensure that the directory exists
                FileUtils.forceMkdir(directoryFile);
            } catch (IOException e) {
                // A failure is only logged; the path is returned anyway, so callers may receive a
                // folder that does not exist.
                Timber.d(e);
            }

            return directory;
        }

        @Override
        public final void set(String value) {
            // Blocks direct writes, so a path is stored only after set has created the folder.
            throw new UnsupportedOperationException("set now allowed here");
        }

        final void storeDirectory(File directory) {
            super.set(directory.getAbsolutePath());
        }
    }
}
