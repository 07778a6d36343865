/*
 * Shows the time spent recording as a floating overlay that counts up once per second. A ticker
 * runs on the duration view's message queue, formats the elapsed seconds and posts itself again a
 * second later. Calling stopCounting or detaching stops the count, and detaching also removes any
 * tick still waiting to run.
 */
package com.tools.screenshot.recorder;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.utils.TimeUtils;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import java.util.concurrent.TimeUnit;

final class RecordingDurationOverlay extends AbstractOverlayManager {

    @Nullable
    TextView durationView;
    private long elapsedSeconds = 0;
    boolean  stopped        = false;
    /**
     * The first run shows zero seconds and then increases the count, so the text always lags the
     * counter by one: after three runs it shows 2 and elapsedSeconds is 3.
     */
    final Runnable ticker = new Runnable() {
        @Override
        public final void run() {
            // Once stopped is set, the ticker returns without posting again, which ends the loop;
            // nothing in this class clears stopped.
            if (stopped) {
                return;
            }

            // Without a view there is nothing to post to, so the loop never starts or goes on.
            if (durationView != null) {
                durationView.setText(TimeUtils.formatDuration(elapsedSeconds++, TimeUnit.SECONDS));
                durationView.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
            }
        }
    };

    RecordingDurationOverlay(@NonNull Service service, @NonNull NotificationProvider provider) {
        super(service, provider);
    }

    @NonNull
    @Override
    protected final View createView(Context context) {
        this.durationView = (TextView) View.inflate(context, R.layout.view_overlay_recording_duration, null);
        return this.durationView;
    }

    @Override
    public final void attach() {
        super.attach();
        // durationView is only set by createView, so if it is still null after the base attach, no
        // ticker is posted.
        if (this.durationView != null) {
            this.durationView.post(this.ticker);
        }
    }

    @Override
    public final void detach() {
        // Setting the flag first means that a tick which is already running will not post again,
        // and removeCallbacks then drops any tick still waiting.
        this.stopCounting();
        if (this.durationView != null) {
            this.durationView.removeCallbacks(this.ticker);
        }
        super.detach();
    }

    public final void stopCounting() {
        this.stopped = true;
        if (this.durationView != null) {
            this.durationView.postInvalidate();
        }
    }

    @Override
    @NonNull
    protected final String keyPosX() {
        return "pref_x_pos_rec_duration";
    }

    @Override
    @NonNull
    protected final String keyPosY() {
        return "pref_y_pos_rec_duration";
    }

}
