/*
 * Draws a round-backed text view that counts down seconds in a centred, non-focusable window on
 * top of other apps. The inner ticker updates the text once per second on the view's own message
 * queue. When the count reaches zero, the ticker tells its listener that the countdown is done.
 * The view pads itself out to a square during measuring and shifts its drawing so the text stays
 * centred.
 */
package com.tools.screenshot.recorder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.TypefaceUtils;

import java.util.concurrent.TimeUnit;

@SuppressLint("ViewConstructor")
final class CountdownTextView extends TextView {

    /**
     * This is set by create, but the ticker below reads its own listener field and not this one.
     */
    @Nullable
    CountdownListener listener;
    final int seconds;
    private int horizontalOffset;
    private int verticalOffset;

    @NonNull
    static CountdownTextView create(Context context, CountdownListener listener, int seconds) {
        final CountdownTextView countdownTextView = new CountdownTextView(context, seconds);
        countdownTextView.listener = listener;
        return countdownTextView;
    }

    @NonNull
    static WindowManager.LayoutParams createLayoutParams(Context context) {
        // The window is a fixed 80dp square; for example, at a density of 2.0 it is 160 by 160
        // pixels.
        final int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Text size, padding, colour, typeface and background are fixed here, so any caller gets the
     * same style.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private CountdownTextView(Context context, int seconds) {
        super(context);
        this.seconds = seconds;

        final Resources resources = getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        final float textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setGravity(Gravity.CENTER);
        setPadding((int) textPadding, (int) textPadding, (int) textPadding, (int) textPadding);
        setTextColor(ContextCompat.getColor(context, R.color.md_dark_primary_text));
        setTypeface(TypefaceUtils.getRobotoBold(context));
        final Drawable bg = ContextCompat.getDrawable(context, R.drawable.background_countdown);
        this.setBackground(bg);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Worked case: if the text measures 100 wide by 60 high, verticalOffset becomes 40,
        // horizontalOffset stays 0, and the view is set to 100 by 100.
        final int measuredSize = Math.max(width, height);

        // make the view square and remember how much was added on each axis
        if (width > height) {
            this.verticalOffset = width - height;
            this.horizontalOffset = 0;
        } else {
            this.verticalOffset = 0;
            this.horizontalOffset = height - width;
        }
        setMeasuredDimension(measuredSize, measuredSize);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Continuing the example, only half of each offset is applied, so the canvas moves by (0,
        // 20) and the 40 extra pixels are split evenly above and below the content.
        canvas.translate(this.horizontalOffset / 2, this.verticalOffset / 2);// centre the content inside the square bounds
        super.draw(canvas);
    }

    interface CountdownListener {
        void onCountdownFinished();
    }

    /**
     * This is an inner class, not a static one, so it can set text on and post to the
     * CountdownTextView that encloses it.
     */
    final class CountdownTicker {

        final long tickSeconds;
        /**
         * Inside this Runnable, the name listener means the ticker's own listener field, which
         * hides the view's listener field.
         */
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                // Trace from 3: the runs show 3, 2 and 1, taking the count down to 0, each one
                // posting the next run a second later. The fourth run sees 0, posts nothing, and
                // calls the listener if there is one, so finishing takes one more tick after "1"
                // is shown.
                if (remainingSeconds > 0L) {
                    CountdownTextView.this.setText(String.valueOf(remainingSeconds--));
                    CountdownTextView.this.postDelayed(this, TimeUnit.SECONDS.toMillis(tickSeconds));
                } else if (listener != null) {
                    listener.onCountdownFinished();
                }
            }
        };
        @Nullable
        CountdownListener listener;
        long remainingSeconds;
        private final long startSeconds;

        CountdownTicker(long startSeconds, @Nullable CountdownListener listener) {
            this.startSeconds = startSeconds;
            this.tickSeconds = 1L;
            this.listener = listener;
            this.remainingSeconds = this.startSeconds;
        }

    }

}
