/*
 * When run, forwards one decoder-initialized event, with the decoder name, initialization time and
 * duration, to the listener held in a media3 renderer event dispatcher. The kind picks the video
 * path (0) or the audio path (any other value).
 */
package app.media.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderInitializedRunnable implements Runnable {
    public final int kind;
    /**
     * Typed as Object so one class serves both dispatcher types; it must match kind, because run
     * casts it and a mismatch throws ClassCastException.
     */
    public final Object dispatcher;
    public final String decoderName;
    public final long initializationDuration;
    public final long initializeTime;

    /**
     * initializeTime is passed before initializationDuration, the same order in which both
     * listener methods receive them.
     */
    public DecoderInitializedRunnable(Object dispatcher, String decoderName, long initializeTime, long initializationDuration, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
        this.initializeTime = initializeTime;
        this.initializationDuration = initializationDuration;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Util.castNonNull(((VideoRendererEventListener.EventDispatcher) this.dispatcher).b).onVideoDecoderInitialized(this.decoderName, this.initializeTime, this.initializationDuration);
                return;
            default:
                Util.castNonNull(((AudioRendererEventListener.EventDispatcher) this.dispatcher).b).onAudioDecoderInitialized(this.decoderName, this.initializeTime, this.initializationDuration);
                return;
        }
    }
}
