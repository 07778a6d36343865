/*
 * Counts down the time left before recording stops automatically and shows it in a low-priority
 * notification. Each run of tick updates the notification and takes one second off the count. When
 * the count reaches zero, tick cancels the timer and calls the listener on the main thread. cancel
 * shuts down the executor, recycles the icon and removes the notification.
 */
package com.tools.screenshot.recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.TimeUtils;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class StopTimer {

    private static final int NOTIFICATION_ID_STOP_TIMER = 4429324;

    final Context      appContext;
    final Bitmap       icon;
    final StopTimerListener listener;
    long        remainingSeconds;
    ScheduledExecutorService executor;
    boolean finished = false;
    /**
     * Trace from 2: the runs show 2, 1 and 0 in turn, taking one second off after the first two.
     * The third run sees 0, cancels the timer and posts onStopTimerFinish, so there is one more
     * run than the number of seconds.
     */
    final Runnable tick = new Runnable() {
        @Override
        public final void run() {
            if (finished) {
                return;
            }

            // Once cancel has recycled the icon, later runs skip the notification update.
            if (!icon.isRecycled()) {
                final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext);
                final String duration = TimeUtils.formatDuration(remainingSeconds, TimeUnit.SECONDS);
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                        .setSmallIcon(R.drawable.ic_timer_value_white_24dp)
                        .setLargeIcon(icon)
                        .setContentTitle(appContext.getString(R.string.stop_after))
                        .setContentText(duration)
                        .setAutoCancel(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    builder.setPriority(NotificationCompat.PRIORITY_MIN);
                }
                notificationManager.notify(NOTIFICATION_ID_STOP_TIMER, builder.build());
            }

            if (remainingSeconds <= 0L) {
                final StopTimer timer = StopTimer.this;
                timer.cancel();
                // The listener is always called on the main looper, whatever thread tick ran on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        timer.listener.onStopTimerFinish();
                    }
                });
            } else {
                remainingSeconds--;
            }
        }
    };

    StopTimer(long remainingSeconds, @NonNull Context context, @NonNull StopTimerListener listener) {
        this.remainingSeconds = remainingSeconds;
        this.appContext = context.getApplicationContext();
        this.listener = listener;
        // The icon is decoded once here and used by every update until cancel recycles it.
        this.icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
    }

    final void cancel() {
        // shutdownNow stops any further scheduled runs, and clearing the field makes a second
        // cancel skip this step.
        if (this.executor != null) {
            this.executor.shutdownNow();
            this.executor = null;
        }
        if (this.icon != null && !this.icon.isRecycled()) {
            this.icon.recycle();
        }
        NotificationManagerCompat.from(this.appContext).cancel(NOTIFICATION_ID_STOP_TIMER);
    }

    interface StopTimerListener {
        void onStopTimerFinish();
    }

}
