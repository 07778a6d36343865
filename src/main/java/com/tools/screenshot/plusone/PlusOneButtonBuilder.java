/*
 * Creates a PlusOneButton for the given context and carries size and annotation fields, both
 * starting at -1 to mean unset.
 */
package com.tools.screenshot.plusone;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.plus.PlusOneButton;

final class PlusOneButtonBuilder {

    int size = -1;
    int annotation = -1;
    final PlusOneButton button;

    PlusOneButtonBuilder(@NonNull final Context context) throws Exception {
        button = new PlusOneButton(context);
    }
}
