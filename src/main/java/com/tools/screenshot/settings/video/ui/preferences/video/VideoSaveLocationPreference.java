/*
 * A preference that shows and stores the folder where recordings are saved. The default is a
 * "ScreenshotCapture" folder inside the public Movies directory. getSaveLocationFile() reads the
 * stored path, or that default, and tries to create the folder. setSaveLocation() persists a new
 * path and updates the summary. configure() runs in every constructor, so building the preference
 * already touches the file system.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

import java.io.File;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoSaveLocationPreference
        extends Preference {

    /**
     * Creates the folder if it is missing. A failed mkdirs() is only logged, and the path is
     * returned whether or not the directory exists.
     */
    public static String getDefaultSaveLocation() {
        File videoStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File saveLocationFile = new File(videoStorage, "ScreenshotCapture");
        if (!saveLocationFile.exists() && !saveLocationFile.mkdirs()) {
            Timber.e("can not create save location directory");
        }
        return saveLocationFile.getAbsolutePath();
    }

    public VideoSaveLocationPreference(Context context, AttributeSet attrs,
                                       int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configure();
    }

    public VideoSaveLocationPreference(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    public VideoSaveLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public VideoSaveLocationPreference(Context context) {
        super(context);
        configure();
    }

    /**
     * The storage key comes from getKey(), because configure() does not set one, so it must be
     * supplied, for example from XML. getDefaultSaveLocation() is called, and may create the
     * default folder, even when a stored path exists. If creation fails, the File is still
     * returned, so callers must cope with a missing directory.
     */
    @NonNull
    public File getSaveLocationFile() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String defaultSaveLocation = getDefaultSaveLocation();
        File dir = new File(preferences.getString(getKey(), defaultSaveLocation));
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Timber.e("mkdirs() failed for path=%s", dir.getAbsolutePath());
            }
        }
        return dir;
    }

    /**
     * Writes through getSharedPreferences(), which relies on the preference being attached to a
     * PreferenceManager. apply() commits asynchronously, while the summary updates at once.
     */
    public void setSaveLocation(String absolutePath) {
        getSharedPreferences().edit().putString(getKey(), absolutePath).apply();
        setSummary(absolutePath);
    }

    /**
     * Calls getSaveLocationFile() during construction, so the stored or default directory is
     * created at that point.
     */
    private void configure() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_folder_black_24dp));

        setSummary(getSaveLocationFile().getAbsolutePath());
    }
}
