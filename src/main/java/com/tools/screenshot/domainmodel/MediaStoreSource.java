/*
 * Names a MediaStore content URI and the column holding each row's file path.
 */
package com.tools.screenshot.domainmodel;

import android.net.Uri;
import android.support.annotation.NonNull;

interface MediaStoreSource {

    @NonNull
    Uri getContentUri();

    @NonNull
    String getDataColumn();
}
