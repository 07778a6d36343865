/*
 * A list preference for the output video size, offered as the device's full real resolution, 75%
 * and 50%. configure() measures the display, builds the three labels and pairs them by index with
 * the values_video_size resource. It then sets the summary from the stored value. An attached
 * change listener keeps the summary in step with later selections through getVideoSize().
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

import java.util.Arrays;
import java.util.Locale;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoSizesPreference
        extends ListPreference {

    /**
     * Field initializers run after super() but before the constructor body, so this listener is
     * already set when configure() registers it. It returns true, so the change is always
     * accepted.
     */
    private final Preference.OnPreferenceChangeListener changeListener = new Preference.OnPreferenceChangeListener() {
        @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
            preference.setSummary(getVideoSize(newValue.toString()));
            return true;
        }
    };

    /**
     * Both arrays are filled only by configure(). getVideoSize() depends on them being non-null
     * and of matching length.
     */
    private String[] videoSizeLabels;
    private String[] videoSizeValues;

    public VideoSizesPreference(Context context) {
        super(context);
        configure();
    }

    public VideoSizesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public VideoSizesPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    public VideoSizesPreference(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configure();
    }


    /**
     * Looks up the label at the value's index in videoSizeValues. A value not in that array gives
     * -1, and the label lookup throws.
     */
    public String getVideoSize(String sizePercentage) {
        int index = Arrays.asList(videoSizeValues).indexOf(sizePercentage);
        return videoSizeLabels[index];
    }

    private void configure() {
        setOnPreferenceChangeListener(changeListener);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_size_black_24dp));

        // getRealMetrics() reports the full physical display size without subtracting system
        // decorations, which is why it is used instead of getMetrics().
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getRealMetrics(realDisplayMetrics);


        String realDisplaySize = formatSize(realDisplayMetrics.widthPixels, realDisplayMetrics.heightPixels);
        // Dimensions are rounded after scaling. For example, a 1080 x 1920 display gives 810 x
        // 1440 at 75% and 540 x 960 at 50%.
        String size75 = formatSize(Math.round(realDisplayMetrics.widthPixels * 0.75f),
                Math.round(realDisplayMetrics.heightPixels * 0.75f));
        String size50 = formatSize(Math.round(realDisplayMetrics.widthPixels * 0.5f),
                Math.round(realDisplayMetrics.heightPixels * 0.5f));

        videoSizeLabels = new String[]{realDisplaySize, size75, size50};
        setEntries(videoSizeLabels);

        // Paired with videoSizeLabels by index, so the order of this resource array decides which
        // stored value means which size.
        videoSizeValues = getContext().getResources().getStringArray(R.array.values_video_size);
        setEntryValues(videoSizeValues);

        setDefaultValue(getContext().getString(R.string.value_100));

        // The summary reads the key from R.string.pref_video_size_percentage with value_100 as the
        // default. That default must appear in values_video_size, or the lookup fails.
        setSummary(getVideoSize(PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString(getContext()
                        .getString(R.string.pref_video_size_percentage), getContext().getString(R.string.value_100))));
    }

    /**
     * Uses the default locale, so digits may appear in the user's local numerals.
     */
    private static String formatSize(int width, int height) {
        return String.format(Locale.getDefault(), "%d x %d", width, height);
    }
}
