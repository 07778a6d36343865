/*
 * Stores the app theme as an int from 1 to 13, 7 by default, and shows it as a row whose icon is
 * tinted with the chosen theme's color. Clicking the row opens a bottom-sheet grid with one tinted
 * swatch per theme. Picking a swatch saves the int, recolors the icon, closes the sheet and then
 * notifies the change listener. Three switches map the same int to a style, a color resource and a
 * color name, and with the picker's 1-to-13 loop they must change together when a theme is added.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.mikepenz.fastadapter_extensions.dialog.FastAdapterBottomSheetDialog;
import com.tools.screenshot.R;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.SizeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ThemeSetting extends Preference implements
        DialogInterface.OnDismissListener,
        Preference.OnPreferenceClickListener,
        FastAdapter.OnClickListener<ThemeSetting.ThemeItem> {

    public static final String KEY = "screenshot_app_theme";

    /**
     * Wraps the key with the same default of 7 that every other reader here uses.
     */
    public static IntPreference intPreference(SharedPreferences pref) {
        return new IntPreference(pref, KEY, 7);
    }

    public static int getPrimaryColor(@NonNull Context context,
                                      @NonNull SharedPreferences prefs) {
        // A stored value outside 1 to 13 makes resolveColor throw IllegalStateException.
        final int theme = prefs.getInt(KEY, 7);
        return ThemeColorResolver.resolveColor(context, theme);
    }

    /**
     * Maps the stored int to a style resource, e.g. the default 7 gives IndigoTheme; a value
     * outside 1 to 13 throws IllegalStateException.
     */
    @StyleRes
    public static int getThemeRes(SharedPreferences pref) {
        final int theme = pref.getInt(KEY, 7);
        final int themeRes;
        switch (theme) {
            case 1:
                themeRes = R.style.BlueTheme;
                break;
            case 2:
                themeRes = R.style.BlueGreyTheme;
                break;
            case 3:
                themeRes = R.style.LightBlueTheme;
                break;
            case 4:
                themeRes = R.style.BrownTheme;
                break;
            case 5:
                themeRes = R.style.CyanTheme;
                break;
            case 6:
                themeRes = R.style.GreenTheme;
                break;
            case 7:
                themeRes = R.style.IndigoTheme;
                break;
            case 8:
                themeRes = R.style.DeepOrangeTheme;
                break;
            case 9:
                themeRes = R.style.PinkTheme;
                break;
            case 10:
                themeRes = R.style.PurpleTheme;
                break;
            case 11:
                themeRes = R.style.DeepPurpleTheme;
                break;
            case 12:
                themeRes = R.style.RedTheme;
                break;
            case 13:
                themeRes = R.style.TealTheme;
                break;
            default:
                throw new IllegalStateException(String.format("illegal theme=%d", theme));
        }
        return themeRes;
    }

    /**
     * Held weakly so this preference does not keep the dialog alive; it is set when the sheet
     * opens and cleared in onDismiss.
     */
    @Nullable
    private WeakReference<FastAdapterBottomSheetDialog<ThemeItem>> dialogRef;

    /**
     * Kept here rather than in the superclass because setOnPreferenceChangeListener is overridden.
     * It is called only from onClick, after the new theme is already saved, so its return value
     * cannot block the change.
     */
    @Nullable
    private Preference.OnPreferenceChangeListener changeListener;

    public ThemeSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ThemeSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemeSetting(Context context) {
        super(context);
        init();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // A new dialog is built on every click, with this preference as both the item-click and
        // the dismiss listener.
        final FastAdapterBottomSheetDialog<ThemeItem> dialog =
                new ColorPickerDialog(getContext())
                        .withOnClickListener(this);
        dialog.setOnDismissListener(this);

        dialogRef = new WeakReference<>(dialog);
        // The local variable still holds the dialog strongly, so get() cannot return null here.
        dialogRef.get().show();
        return true;
    }

    @Override
    public boolean onClick(View v, IAdapter<ThemeItem> adapter, ThemeItem item, int position) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        getSharedPreferences()
                .edit()
                .putInt(KEY, item.theme)
                .apply();

        // Apart from here, the icon is tinted only in init, so it is recolored at this point to
        // show the new choice at once.
        final int color = ThemeColorResolver.resolveColor(v.getContext(), item.theme);
        setIcon(DrawableUtils.getColoredDrawable(v.getContext(), R.drawable.ic_style_black_24dp, color));

        // Dismissing also fires onDismiss, which clears dialogRef; the null checks cover a sheet
        // that is already closed or has been collected.
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().dismiss();
        }

        if (changeListener != null) {
            // The new value is passed as a boxed Integer theme id, not as a string.
            changeListener.onPreferenceChange(this, item.theme);
        }

        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogRef = null;
    }

    /**
     * Maps a theme id given as a string to a lowercase color name, e.g. "8" gives deep_orange; a
     * non-number throws NumberFormatException and an id outside 1 to 13 throws
     * IllegalStateException.
     */
    public String getColor(String value) {
        final int theme = Integer.parseInt(value);
        final String colorName;
        switch (theme) {
            case 1:
                colorName = "blue";
                break;
            case 2:
                colorName = "blue_grey";
                break;
            case 3:
                colorName = "light_blue";
                break;
            case 4:
                colorName = "brown";
                break;
            case 5:
                colorName = "cyan";
                break;
            case 6:
                colorName = "green";
                break;
            case 7:
                colorName = "indigo";
                break;
            case 8:
                colorName = "deep_orange";
                break;
            case 9:
                colorName = "pink";
                break;
            case 10:
                colorName = "purple";
                break;
            case 11:
                colorName = "deep_purple";
                break;
            case 12:
                colorName = "red";
                break;
            case 13:
                colorName = "teal";
                break;
            default:
                throw new IllegalStateException(String.format("illegal theme=%d", theme));
        }
        return colorName;
    }

    @Override
    public void setOnPreferenceChangeListener(OnPreferenceChangeListener onPreferenceChangeListener) {
        changeListener = onPreferenceChangeListener;
    }

    private void init() {
        setKey(KEY);
        setDefaultValue(7);
        setOnPreferenceClickListener(this);

        final Context context = getContext();
        // The preference is not yet attached to a manager during construction, so the current
        // theme for the initial icon tint is read from the default shared preferences.
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final int theme = pref.getInt(KEY, 7);
        final int color = ThemeColorResolver.resolveColor(getContext(), theme);
        setIcon(DrawableUtils.getColoredDrawable(context, R.drawable.ic_style_black_24dp, color));
    }

    /**
     * Turns a theme id into a color int through that theme's color resource. The row icon, the
     * swatches and getPrimaryColor all use it, and it throws IllegalStateException outside 1 to
     * 13.
     */
    private static final class ThemeColorResolver {

        static int resolveColor(Context context, int theme) {
            final int colorId;
            switch (theme) {
                case 1:
                    colorId = R.color.blue;
                    break;
                case 2:
                    colorId = R.color.blue_grey;
                    break;
                case 3:
                    colorId = R.color.light_blue;
                    break;
                case 4:
                    colorId = R.color.brown;
                    break;
                case 5:
                    colorId = R.color.cyan;
                    break;
                case 6:
                    colorId = R.color.green;
                    break;
                case 7:
                    colorId = R.color.indigo;
                    break;
                case 8:
                    colorId = R.color.deep_orange;
                    break;
                case 9:
                    colorId = R.color.pink;
                    break;
                case 10:
                    colorId = R.color.purple;
                    break;
                case 11:
                    colorId = R.color.deep_purple;
                    break;
                case 12:
                    colorId = R.color.red;
                    break;
                case 13:
                    colorId = R.color.teal;
                    break;
                default:
                    throw new IllegalStateException(String.format("illegal theme=%d", theme));
            }
            return ContextCompat.getColor(context, colorId);
        }
    }

    private static final class ColorPickerDialog extends FastAdapterBottomSheetDialog<ThemeItem> {

        ColorPickerDialog(Context context) {
            super(context);
            RecyclerView recyclerView = getRecyclerView();
            // Four columns for thirteen swatches give three full rows and a last row with one
            // item.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            int padding = (int) SizeUtils.convertDpToPixel(16.0F, getContext());
            // Half the side padding goes on the top and bottom; integer division drops an odd
            // pixel, e.g. 33 gives 16.
            int px = padding / 2;
            recyclerView.setPadding(padding, px, 0, px);
            // With clipping off, items stay visible while they scroll through the padded area
            // instead of being cut at its edge.
            recyclerView.setClipToPadding(false);

            // one item per theme, ids 1 to 13
            final List<ThemeItem> items = new ArrayList<>();
            for (int theme = 1; theme <= 13; theme++) {
                items.add(new ThemeItem(theme));
            }

            withItems(items);
        }
    }

    /**
     * One swatch in the picker grid; it carries only the theme id, which onClick reads to save the
     * choice.
     */
    static final class ThemeItem extends AbstractItem {

        private final int theme;

        ThemeItem(int theme) {
            this.theme = theme;
        }

        /**
         * The item type is an id resource, which the adapter uses to tell this item's views apart
         * from other kinds of item.
         */
        @Override
        public int getType() {
            return R.id.adapter_item_type_theme;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_theme;
        }

        @Override
        public void bindView(final RecyclerView.ViewHolder holder, final List payloads) {
            // The cast holds because getFactory creates a ThemeItemViewHolder for this item type.
            final ThemeItemViewHolder viewHolder = (ThemeItemViewHolder) holder;
            super.bindView(viewHolder, payloads);
            final Context context = viewHolder.itemView.getContext();
            final int color = ThemeColorResolver.resolveColor(context, theme);
            // The swatch is tinted rather than given a drawable for each theme, so one layout
            // serves all thirteen themes.
            viewHolder.image.setColorFilter(color);
        }

        @Override
        public void unbindView(final RecyclerView.ViewHolder viewHolder) {
            final ThemeItemViewHolder holder = (ThemeItemViewHolder) viewHolder;
            super.unbindView(holder);
            // The tint is cleared when the view is recycled.
            holder.image.clearColorFilter();
        }

        @Override
        public ViewHolderFactory<? extends ThemeItemViewHolder> getFactory() {
            return viewHolderFactory;
        }

        static final class ThemeItemViewHolder extends RecyclerView.ViewHolder {

            private final AppCompatImageView image;

            ThemeItemViewHolder(View view) {
                super(view);
                // The root view of the item layout must itself be an AppCompatImageView, or this
                // cast throws ClassCastException.
                this.image = (AppCompatImageView) view;
            }
        }

        /**
         * A single stateless factory is shared by all items.
         */
        private static final ViewHolderFactory<ThemeItemViewHolder> viewHolderFactory =
                new ViewHolderFactory<ThemeItemViewHolder>() {

                    @Override
                    public final ThemeItemViewHolder create(View v) {
                        return new ThemeItemViewHolder(v);
                    }
                };

    }
}
