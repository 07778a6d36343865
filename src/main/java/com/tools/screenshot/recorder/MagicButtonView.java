/*
 * Provides the floating stop button that sits in a corner of the screen while recording. A gesture
 * detector sorts the button's touches into single and double taps and sends them to a listener.
 * The factory builds a thin window placed at the top edge, on the left or right side depending on
 * the language's writing direction. A flag set at creation decides whether single taps reach the
 * listener at all.
 */
package com.tools.screenshot.recorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tools.screenshot.R;

import java.util.Locale;

@SuppressLint("ViewConstructor")
final class MagicButtonView extends FrameLayout {

    static MagicButtonView create(@NonNull Context context,
                                  @NonNull final MagicButtonListener listener,
                                  final boolean highContrast,
                                  final boolean singleTapEnabled) {
        return new MagicButtonView(context, listener, highContrast, singleTapEnabled);
    }

    @NonNull
    static WindowManager.LayoutParams createLayoutParams(@NonNull Context context) {
        // The width comes from a dimension resource, while the height is 24dp worked out from the
        // display's real metrics; for example, a density of 3.0 gives 72 pixels.
        final int width = context.getResources().getDimensionPixelSize(R.dimen.overlay_width);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        final int height = (int) (24 * metrics.density);

        // The flags stop this window from taking key focus, let touches outside it pass through to
        // the windows below, and allow it to be placed beyond the usual screen and decor limits.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | // don't receive any key events
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                PixelFormat.TRANSLUCENT);
        // In right-to-left languages the button is pinned to the top left, and in all others to
        // the top right.
        params.gravity = Gravity.TOP | (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL ? Gravity.LEFT : Gravity.RIGHT);
        return params;
    }

    private MagicButtonView(Context context,
                            final MagicButtonListener listener,
                            final boolean highContrast,
                            final boolean singleTapEnabled) {
        super(context);
        inflate(context, R.layout.view_overlay_magic_button, this);
        final View stopButton = findViewById(R.id.record_overlay_stop);
        // Only the high-contrast setting changes the background; otherwise the background from the
        // layout is kept.
        if (highContrast) {
            stopButton.setBackgroundResource(R.drawable.background_magic_button);
        }

        final GestureDetector detector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    // A double tap always reaches the listener, whatever the single-tap setting
                    // is.
                    @Override
                    public final boolean onDoubleTap(MotionEvent e) {
                        listener.onDoubleTap();
                        return true;
                    }

                    @Override
                    public final boolean onSingleTapConfirmed(MotionEvent e) {
                        if (singleTapEnabled) {
                            listener.onSingleTap();
                        }
                        return true;
                    }
                });
        stopButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Every touch event goes to the detector, and returning true keeps the whole touch
                // sequence on this button so the detector can recognise taps.
                detector.onTouchEvent(event);
                return true;
            }
        });
    }

    interface MagicButtonListener {
        void onDoubleTap();

        void onSingleTap();
    }

}
