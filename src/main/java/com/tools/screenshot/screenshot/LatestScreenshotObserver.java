/*
 * Watches the external images MediaStore and reports the newest image added after a timestamp to
 * ScreenshotTriggersService as a buttons-combo screenshot, but only when that image lies directly
 * in one of the known system screenshot folders. The timestamp starts at construction time and
 * advances to each reported image. updateLastSeen can push it one second past a given file.
 * Callbacks arrive only after setRegistered(true).
 */
package com.tools.screenshot.screenshot;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LatestScreenshotObserver extends ContentObserver {

    public static final String TRIGGER = "buttons_combo";
    /**
     * Computed once at class load from the device's storage paths.
     */
    private static final String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    private static final String dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    // Folders where the system saves screenshots taken with the button combination
    private static final Set<String> screenshotDirs = new HashSet<>();

    static {
        screenshotDirs.add(externalDir);
        screenshotDirs.add(externalDir + File.separatorChar + "Screenshots");
        screenshotDirs.add(dcimDir + File.separatorChar + "Screenshots");
        screenshotDirs.add(picturesDir + File.separatorChar + "Screenshots");
    }

    /**
     * Guards lastTimestamp, which both onChange and updateLastSeen change.
     */
    private final Object lock = new Object();

    @NonNull private final ButtonsComboPreference buttonsComboPreference;
    @NonNull private final DomainModel domainModel;
    @NonNull private final ScreenshotTriggersService service;
    private Long lastTimestamp = System.currentTimeMillis();

    LatestScreenshotObserver(@NonNull ScreenshotTriggersService service,
                             @NonNull ButtonsComboPreference buttonsComboPreference,
                             @NonNull DomainModel domainModel) {
        // The Handler binds to the Looper of the constructing thread, so onChange runs there;
        // constructing on a thread without a Looper throws.
        super(new Handler());
        this.service = service;
        this.buttonsComboPreference = buttonsComboPreference;
        this.domainModel = domainModel;
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        synchronized (lock) {
            Image image = domainModel.findImageAddedAfter(service, lastTimestamp);

            // The parent path must equal a set entry exactly, so an image in a subfolder of
            // Screenshots is not reported; a rejected or null image leaves lastTimestamp
            // unchanged.
            if (image != null && screenshotDirs.contains(image.getParent())) {
                lastTimestamp = image.lastModified();
                service.onScreenshotTaken(new Screenshoter.Screenshot(image, TRIGGER));
            } else {
                Timber.d("found image=%s", image);
            }
        }
    }

    // Ignores images up to one second after the given file was modified
    final void updateLastSeen(File file) {
        synchronized (lock) {
            // Example: a file modified at 10,000 ms sets the threshold to 11,000 ms.
            lastTimestamp = file.lastModified() + TimeUnit.SECONDS.toMillis(1);
        }
    }

    final void registerIfEnabled() {
        // Registers only when the buttons-combo preference is on; this method never unregisters.
        if (buttonsComboPreference.get()) {
            setRegistered(true);
        }
    }

    final void setRegistered(boolean register) {
        final ContentResolver cr = service.getContentResolver();
        if (register) {
            // true also delivers changes for URIs below the images content URI.
            cr.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
        } else {
            cr.unregisterContentObserver(this);
        }
    }
}
