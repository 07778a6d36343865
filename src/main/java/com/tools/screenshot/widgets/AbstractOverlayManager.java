/*
 * Shows a view floating over other apps through the window manager and lets the user drag it,
 * saving its position in the default shared preferences under keys the subclass supplies. On first
 * attach it builds the view, the touch listener and the layout params, then adds them through
 * WindowManagerUtils; detach removes the view but keeps it for reuse. setupView sends each touch
 * to a gesture detector first, whose single tap calls onViewClicked. When dragging is allowed,
 * other events move the window by the finger's offset and save each new position.
 */
package com.tools.screenshot.widgets;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.utils.WindowManagerUtils;

import timber.log.Timber;

public abstract class AbstractOverlayManager implements OverlayManager {
    @NonNull
    protected final Service service;
    @NonNull
    private final WindowManager windowManager;
    @NonNull
    private final TouchListener touchListener = new TouchListener();
    @NonNull
    private final GestureDetector gestureDetector;
    private final IntPreference positionXPref;
    private final IntPreference positionYPref;
    private final NotificationProvider notificationProvider;
    @Nullable
    private View overlayView;
    /**
     * Null until the first attach, and after that it is updated in place by each drag.
     */
    private WindowManager.LayoutParams layoutParams;
    private boolean moveable = true;

    /**
     * keyPosX and keyPosY are called from here, before subclass fields are set, so their keys must
     * not depend on subclass state; -1 marks a position that was never saved.
     */
    protected AbstractOverlayManager(@NonNull Service service, @NonNull NotificationProvider notificationProvider) {
        this.service = service;
        this.notificationProvider = notificationProvider;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
        positionXPref = new IntPreference(prefs, keyPosX(), -1);
        positionYPref = new IntPreference(prefs, keyPosY(), -1);

        windowManager = (WindowManager) this.service.getSystemService(Context.WINDOW_SERVICE);
        gestureDetector = new GestureDetector(service, new GestureListener());
    }

    @Override
    public synchronized void attach() {
        if (!isAttached()) {
            // The view and params are built only once, so a later attach adds the same view back
            // at the last dragged position.
            if (overlayView == null) {
                overlayView = createView(service);
                setupView(overlayView);
                layoutParams = createParams();
            }
            WindowManagerUtils.addView(service, overlayView, layoutParams, notificationProvider);
        }
    }

    @Override
    public synchronized void detach() {
        // False when the view was never created, so calling detach before attach does nothing.
        if (isAttached()) {
            WindowManagerUtils.remove(service, overlayView);
        }
    }

    @Override
    public synchronized boolean isAttached() {
        return (overlayView != null && ViewCompat.isAttachedToWindow(overlayView));
    }

    @Override
    public void destroy() {
        // Only detaches; the view is kept, so attach still works after destroy.
        detach();
    }

    @NonNull
    protected abstract View createView(Context context);

    public void setupView(View overlayView) {
        overlayView.setOnTouchListener(touchListener);
    }

    /**
     * Called on every single tap, even when moving is disabled.
     */
    protected void onViewClicked(View overlayView) {
        // override this to support click events
    }

    /**
     * When false, drags are ignored but the touches are still consumed, and taps still reach
     * onViewClicked.
     */
    protected void setMoveable(boolean moveable) {
        this.moveable = moveable;
    }

    @NonNull
    protected abstract String keyPosX();

    @NonNull
    protected abstract String keyPosY();

    @NonNull
    public WindowManager.LayoutParams createParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                getWidth(),
                getHeight(),
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        params.gravity = Gravity.START;

        int posX = positionXPref.get();
        // Saved values of 0 or less, including the -1 default, leave the coordinate at 0; a window
        // dragged to x = -20 reopens at x = 0.
        if (posX > 0) params.x = posX;

        int posY = positionYPref.get();
        if (posY > 0) params.y = posY;

        return params;
    }

    /**
     * Subclasses override this and getHeight to give the overlay a fixed size.
     */
    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            onViewClicked(overlayView);
            return true;
        }
    }

    private final class TouchListener implements View.OnTouchListener {
        private int startParamX;
        private int startParamY;
        private int startTouchX;
        private int startTouchY;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // Raw screen coordinates are used because coordinates relative to the view would shift
            // as the window itself moves.
            if (!gestureDetector.onTouchEvent(event) && moveable) {
                final int touchX = (int) event.getRawX();
                final int touchY = (int) event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Moves are measured from these start values, so the window keeps the same
                        // offset under the finger.
                        startParamX = layoutParams.x;
                        startParamY = layoutParams.y;
                        startTouchX = touchX;
                        startTouchY = touchY;
                        return true;
                    case MotionEvent.ACTION_UP:
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // A press at (100, 200) on a window at (10, 50), followed by a move to
                        // (130, 180), places the window at (40, 30).
                        final int newX = startParamX + (touchX - startTouchX);
                        final int newY = startParamY + (touchY - startTouchY);

                        positionXPref.set(newX);
                        positionYPref.set(newY);

                        // The params take the values read back from the preferences, so they
                        // always match what was saved.
                        layoutParams.x = positionXPref.get();
                        layoutParams.y = positionYPref.get();

                        try {
                            // The exception for a view that is not attached is logged at debug
                            // level, other failures at error level, and dragging continues.
                            windowManager.updateViewLayout(overlayView, layoutParams);
                        } catch (IllegalArgumentException e) {
                            Timber.d(e);
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        return true;
                    default:
                        // Other actions, such as cancel, are not consumed.
                        return false;
                }
            }
            // Consumed by the gesture detector, or dragging is disabled
            return true;
        }
    }
}
