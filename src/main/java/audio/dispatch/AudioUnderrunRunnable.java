/*
 * Runnable that forwards a single underrun report. The three values are captured at construction,
 * so the report reflects the moment of the underrun rather than the moment the runnable executes.
 */
package audio.dispatch;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioUnderrunRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;

    public AudioUnderrunRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this.dispatcher=eventDispatcher;
        this.bufferSize=bufferSize;
        this.bufferSizeMs=bufferSizeMs;
        this.elapsedSinceLastFeedMs=elapsedSinceLastFeedMs;
    }

    @Override
    public final void run() {
        // The argument order must match onAudioUnderrun: the size, the size in milliseconds, then
        // the elapsed milliseconds since the last feed.
        Util.castNonNull(this.dispatcher.listener).onAudioUnderrun(this.bufferSize, this.bufferSizeMs, this.elapsedSinceLastFeedMs);
    }
}
