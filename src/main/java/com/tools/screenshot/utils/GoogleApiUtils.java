/*
 * Checks whether Google Play services is usable and, if it is, starts the App Invite flow for a
 * result. Any exception from the availability check is logged and treated as unavailable, so
 * isAvailable never throws.
 */
package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tools.screenshot.R;

import timber.log.Timber;

public final class GoogleApiUtils {

    public static boolean isAvailable(@NonNull Context context) {
        boolean isAvailable = false;
        try {
            isAvailable = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            Timber.e(e);
        }
        return isAvailable;
    }

    public static boolean sendAppInvite(@NonNull Activity activity, @Nullable String message, int requestCode) {
        Intent intent = null;
        if (isAvailable(activity)) {
            Intent inviteIntent = new AppInviteInvitation.IntentBuilder(activity.getString(R.string.invite_friends))
                    .setMessage(message)
                    .setCallToActionText(activity.getString(R.string.install))
                    .build();
            // The invite intent is used only if some activity can handle it; otherwise intent
            // stays null and nothing is started.
            if (inviteIntent.resolveActivity(activity.getPackageManager()) != null) {
                intent = inviteIntent;
            }
        }
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            Timber.e("app invite intent is null");
        }
        // True only when the invite screen was started; its outcome reaches the activity later in
        // onActivityResult under requestCode.
        return intent != null;
    }
}
