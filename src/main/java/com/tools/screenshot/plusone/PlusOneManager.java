/*
 * Decides whether a Google +1 button may be shown, and attaches one shared button either to a view
 * group or to a menu item's action view. Showing requires three things: Play Services is
 * available, no ActivityNotFoundException has been seen by this instance, and a stored preference
 * is still true. That preference is cleared once a +1 result comes back OK. In a view group the
 * button starts its own activity for result, while in a menu a click listener launches the intent
 * from the remembered activity. The host must pass results to handleActivityResult, which records
 * the outcome and re-initializes the button in the same mode.
 */
package com.tools.screenshot.plusone;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.plus.PlusOneButton;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class PlusOneManager {

    /**
     * handleActivityResult reacts only to results carrying this code, whichever path launched
     * them.
     */
    private static final int PLUS_ONE_REQUEST_CODE = 1000;
    private static final String KEY_CAN_PLUS_ONE = "PREF_CAN_PLUS_ONE";

    /**
     * Used only on the menu path; it launches the +1 intent from the remembered activity, but only
     * while that activity is still alive.
     */
    private final PlusOneButton.OnPlusOneClickListener clickListener = new PlusOneButton.OnPlusOneClickListener() {
        @Override public final void onPlusOneClick(Intent intent) {
            if (intent == null) {
                return;
            }

            Activity activity = null;
            if (activityRef != null) {
                activity = activityRef.get();
            }

            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older versions check only
            // for null and isFinishing.
            final boolean activityNotValid =
                (activity == null) ||
                activity.isFinishing() ||
                ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) &&
                activity.isDestroyed());

            if (!activityNotValid) {
                try {
                    activityRef.get().startActivityForResult(intent, PLUS_ONE_REQUEST_CODE);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // With no handler for the intent, the button stays hidden for the rest of this
                    // manager's life, though nothing is written to preferences.
                    canPlusOne = false;
                }
            }
        }
    };

    private final SharedPreferences preferences;
    /**
     * Every use of the button goes through this reference, and the strong field below keeps it
     * from being cleared.
     */
    private final WeakReference<PlusOneButton> buttonRef;
    // Keeps the button reachable until it is attached to a layout or a menu item.
    private final PlusOneButton plusOneButton;
    /**
     * Set only by the menu path, and its presence makes handleActivityResult pick listener mode.
     */
    private WeakReference<Activity> activityRef;
    /**
     * This is an in-memory flag, so it starts true again for each new manager.
     */
    private boolean canPlusOne = true;

    PlusOneManager(
        @NonNull final PlusOneButton plusOneButton,
        @NonNull final SharedPreferences sharedPreferences)
    {
        buttonRef = new WeakReference<>(plusOneButton);
        this.plusOneButton = plusOneButton;
        preferences = sharedPreferences;
    }

    /**
     * Appends the button as the last child when it may be shown and returns whether it was added.
     * A null layoutParams becomes match-parent width by wrap-content height.
     */
    public boolean add(
        @NonNull final ViewGroup viewGroup,
        @Nullable final ViewGroup.LayoutParams layoutParams)
    {
        final boolean showPlusOne = canShowPlusOne(viewGroup.getContext());
        if (showPlusOne) {
            final ViewGroup.LayoutParams params =
                layoutParams == null ? new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT) : layoutParams;

            buttonRef.get().setLayoutParams(params);
            viewGroup.addView(buttonRef.get(), viewGroup.getChildCount());
            initializeForResult();
        }
        return showPlusOne;
    }

    /**
     * Visibility follows canShowPlusOne on every call. The button is installed only once, because
     * a later call that finds a PlusOneButton already there changes nothing else.
     */
    public void add(@NonNull final Activity activity, @NonNull final MenuItem item) {
        final boolean canShowPlusOne = canShowPlusOne(activity);
        item.setVisible(canShowPlusOne);

        if (item.getActionView() instanceof PlusOneButton) {
            Timber.d("we are already displaying plus one button, nothing to do");
        } else if (canShowPlusOne) {
            activityRef = new WeakReference<>(activity);
            item.setActionView(buttonRef.get());
            initializeWithListener();
        } else {
            Timber.d("user can't plus one");
        }
    }

    /**
     * Returns true for the +1 request code whatever the result. For example, (1000, RESULT_OK)
     * stores false, so later add calls hide the button, while (1000, RESULT_CANCELED) only
     * re-initializes it.
     */
    public boolean handleActivityResult(final int requestCode, final int resultCode) {
        if (requestCode == PLUS_ONE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                preferences.edit().putBoolean(KEY_CAN_PLUS_ONE, false).apply();
            }
            if (activityRef != null) {
                initializeWithListener();
            } else if (buttonRef.get().getLayoutParams() != null) {
                initializeForResult();
            }
            return true;
        }
        return false;
    }

    /**
     * All three checks must pass, and the preference counts as true until it is written.
     */
    private boolean canShowPlusOne(final Context context) {
        return canPlusOne && 
            (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            == ConnectionResult.SUCCESS) &&
            preferences.getBoolean(KEY_CAN_PLUS_ONE, true);
    }

    private void initializeForResult() {
        final PlusOneButton button = buttonRef.get();
        if (button != null) {
            button.initialize(playStoreUrl(button.getContext()), PLUS_ONE_REQUEST_CODE);
        }
    }

    private void initializeWithListener() {
        final PlusOneButton button = buttonRef.get();
        if (button != null) {
            button.initialize(playStoreUrl(button.getContext()), clickListener);
        }
    }

    /**
     * The URL is built from the running app's package name, so it names that app's store page.
     */
    @NonNull private static String playStoreUrl(final Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
