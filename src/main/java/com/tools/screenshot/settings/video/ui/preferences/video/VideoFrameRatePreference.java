/*
 * A list-backed preference for the video frame rate. It follows the same pattern as the bit-rate
 * preference with its own arrays and key. A shared PROVIDER stores a string under
 * "pref_video_frame_rate" and exposes it as an Integer through ParseUtils. It builds the title
 * "<frame_rate> (<entry>)" by pairing the values and entries arrays by index.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.Preference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ListValueProviderPreference;
import com.tools.screenshot.utils.ParseUtils;

import java.util.Arrays;
import java.util.Locale;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoFrameRatePreference
        extends ListValueProviderPreference {


    /**
     * Stateless anonymous provider, so one static instance is shared by every
     * VideoFrameRatePreference.
     */
    public static final ListValueProviderPreference.ListValueProvider<Integer> PROVIDER = new ListValueProviderPreference.ListValueProvider<Integer>() {

        @Override @NonNull public String[] entries(@NonNull Context context) {
            return context.getResources().getStringArray(R.array.entries_video_frame_rate);
        }

        @Override @NonNull public String[] values(@NonNull Context context) {
            return context.getResources().getStringArray(R.array.entry_values_video_frame_rate);
        }

        // Integer.parseInt runs on this string in value(), so the resource must hold an integer
        // literal.
        @Override @NonNull public String defaultValue(@NonNull Context context) {
            return context.getString(R.string.value_zero);
        }

        @Override public int icon() {
            return R.drawable.ic_image_black_24dp;
        }

        @Override @NonNull public String key(@NonNull Context context) {
            return "pref_video_frame_rate";
        }

        // A missing key yields the default string. A stored but malformed string is returned as
        // is, and only value() falls back.
        @Override @NonNull public String valueString(@NonNull Context context,
                                                     @NonNull SharedPreferences preferences) {
            return preferences.getString(key(context), defaultValue(context));
        }

        // ParseUtils.parseInt gets the parsed default as its second argument, the number used when
        // the stored text does not parse.
        @NonNull @Override
        public Integer value(@NonNull Context context,
                             @NonNull SharedPreferences preferences) {
            return ParseUtils.parseInt(valueString(context, preferences), Integer.parseInt(defaultValue(
                    context)));
        }

        @Override @NonNull
        public CharSequence title(@NonNull Context context,
                                  @NonNull SharedPreferences preferences) {
            return formatTitle(context, valueString(context, preferences));
        }

        @NonNull @Override public CharSequence summary(@NonNull Context context,
                                                       @NonNull SharedPreferences preferences) {
            return context.getString(R.string.summary_video_frame_rate);
        }

        // Rebuilds the title from the incoming value and returns true for any value.
        @Override public boolean update(@NonNull Preference preference,
                                        @NonNull String value) {
            preference.setTitle(formatTitle(preference.getContext(), value));

            return true;
        }

        // The label comes from entries at the index where the value sits in values, so the two
        // resource arrays must stay the same length and order. An unknown value makes indexOf
        // return -1, and reading entries[-1] throws.
        private CharSequence formatTitle(Context context, String value) {
            String frameRate = context.getString(R.string.frame_rate);
            int index = Arrays.asList(values(context)).indexOf(value);
            String entry = entries(context)[index];
            return String.format(Locale.getDefault(), "%s (%s)", frameRate, entry);
        }
    };

    public VideoFrameRatePreference(Context context) {
        super(context);
        setProvider(PROVIDER);
    }


    public VideoFrameRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProvider(PROVIDER);
    }
}
