/*
 * Posts one of two calls on a DashMediaSource as a Runnable: code 0 calls e(), and any other code
 * calls d(false).
 */
package app.media3;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class DashSourceTask implements Runnable {
    public final int actionType;
    public final DashMediaSource source;

    public DashSourceTask(DashMediaSource dashMediaSource, int i) {
        this.actionType = i;
        this.source = dashMediaSource;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                this.source.e();
                return;
            default:
                this.source.d(false);
                return;
        }
    }
}
