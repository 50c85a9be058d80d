/*
 * Runnable that delivers one enablement event to the dispatcher's listener. Mode 0 reports
 * onAudioEnabled and any other mode reports onAudioDisabled, each with the same counters.
 * Util.castNonNull only removes nullness for the checker and does no run-time check.
 */
package audio.dispatch;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEnablementRunnable implements Runnable {
    public final int mode;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioEnablementRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decCounters, int i) {
        this.mode=i;
        this.dispatcher=eventDispatcher;
        this.counters=decCounters;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Util.castNonNull(this.dispatcher.listener).onAudioEnabled(this.counters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                // ensureUpdated is called before onAudioDisabled so the counters' final values are
                // visible on the thread that runs this.
                this.counters.ensureUpdated();
                Util.castNonNull(eventDispatcher.listener).onAudioDisabled(this.counters);
                return;
        }
    }
}
