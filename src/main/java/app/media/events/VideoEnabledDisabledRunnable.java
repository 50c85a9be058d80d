/*
 * Reports one renderer enable or disable event, with its DecoderCounters, to the listener held in
 * a video event dispatcher; kind 0 reports enable and any other value reports disable.
 */
package app.media.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEnabledDisabledRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoEnabledDisabledRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Util.castNonNull(this.dispatcher.b).onVideoEnabled(this.counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                DecoderCounters decoderCounters = this.counters;
                // Only the disable path calls ensureUpdated before handing the counters on, so the
                // listener reads values written by other threads; the enable path passes the
                // counters as they are.
                decoderCounters.ensureUpdated();
                Util.castNonNull(eventDispatcher.b).onVideoDisabled(decoderCounters);
                return;
        }
    }
}
