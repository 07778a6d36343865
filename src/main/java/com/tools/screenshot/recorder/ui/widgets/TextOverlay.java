/*
 * Gives the overlay base class a text view styled by the injected overlayTextInfo, with its own x
 * and y position keys, different from ImageOverlay's. Unlike ImageOverlay, it overrides neither
 * getWidth nor getHeight, so its size comes from the base class.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import javax.inject.Inject;

/**
 * Floating text overlay shown while recording, styled by the text settings.
 */
public final class TextOverlay extends AbstractOverlayManager {

    /**
     * Stays null until injection; createView dereferences it.
     */
    @Inject
    VideoSettingsModule.OverlayTextInfo overlayTextInfo;

    public TextOverlay(@NonNull Service service, @NonNull NotificationProvider provider) {
        super(service, provider);
    }

    @NonNull
    @Override
    protected final View createView(Context context) {
        final TextView textView = new TextView(context);
        // The text settings are applied once, when the view is built; a view that already exists
        // is not restyled by this line.
        this.overlayTextInfo.apply(textView);
        return textView;
    }

    @Override
    @NonNull
    protected final String keyPosX() {
        return "pref_x_pos_overlay_text";
    }

    @Override
    @NonNull
    protected final String keyPosY() {
        return "pref_y_pos_overlay_text";
    }
}
