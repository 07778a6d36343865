/*
 * Gives the overlay base class a square image view styled by the injected overlayImageInfo. It
 * names x and y position keys of its own, different from the ones TextOverlay returns. The
 * injected field must be set before any of the size or view methods runs.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import javax.inject.Inject;

/**
 * Floating image overlay shown while recording, at the size and opacity of the image settings.
 */
public final class ImageOverlay extends AbstractOverlayManager {

    /**
     * Stays null until injection; getWidth, getHeight and createView each dereference it and would
     * throw before then.
     */
    @Inject
    VideoSettingsModule.OverlayImageInfo overlayImageInfo;

    public ImageOverlay(@NonNull Service service, @NonNull NotificationProvider provider) {
        super(service, provider);
    }

    /**
     * Returns the same value as getHeight, so the view is always sizePx by sizePx; a sizePx of 96
     * gives a 96 by 96 view.
     */
    @Override
    protected final int getWidth() {
        return this.overlayImageInfo.sizePx;
    }

    @Override
    protected final int getHeight() {
        return this.overlayImageInfo.sizePx;
    }

    @NonNull
    @Override
    protected final View createView(Context context) {
        final ImageView imageView = new ImageView(context);
        // The image settings are read when the view is built, so a later change to
        // overlayImageInfo does not restyle a view that was already created here.
        this.overlayImageInfo.apply(imageView, false);
        return imageView;
    }

    @Override
    @NonNull
    protected final String keyPosX() {
        return "pref_x_pos_overlay_image";
    }

    @Override
    @NonNull
    protected final String keyPosY() {
        return "pref_y_pos_overlay_image";
    }
}
