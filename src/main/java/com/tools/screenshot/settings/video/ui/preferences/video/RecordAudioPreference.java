/*
 * A switch preference that lets the user opt into recording the microphone. The static
 * recordAudio() check combines the stored switch value with the runtime RECORD_AUDIO permission.
 * Each constructor calls configure(), which sets the icon, title, KEY and a default of false.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

import permissions.dispatcher.PermissionUtils;

public class RecordAudioPreference
        extends SwitchPreference {

    public static final String KEY = "record_audio";
    public static final boolean DEFAULT_VALUE = false;

    /**
     * The result is true only when both the permission is granted and the switch is on. Because &&
     * short-circuits, the stored flag is not read when the permission is missing. A switch left on
     * after the permission is revoked therefore still yields false.
     */
    public static boolean recordAudio(@NonNull Context context,
                                      @NonNull SharedPreferences preferences) {
        return PermissionUtils.hasSelfPermissions(context, Manifest.permission.RECORD_AUDIO)
                && preferences.getBoolean(KEY, DEFAULT_VALUE);
    }

    /**
     * The four-argument super constructor exists only from API 21, which is why only this
     * constructor carries the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecordAudioPreference(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configure();
    }

    public RecordAudioPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    public RecordAudioPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public RecordAudioPreference(Context context) {
        super(context);
        configure();
    }

    /**
     * Unlike the pause switch, this one sets its own title, so the layout XML does not need to
     * supply one.
     */
    private void configure() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_mic_primary_24dp));
        setTitle(R.string.record_audio);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }
}
