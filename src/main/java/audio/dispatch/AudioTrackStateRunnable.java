/*
 * Runnable that reports an AudioTrack lifecycle change together with its config. Mode 0 calls
 * onAudioTrackReleased and any other mode calls onAudioTrackInitialized, so the mode values run
 * opposite to the lifecycle order.
 */
package audio.dispatch;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioTrackStateRunnable implements Runnable {
    public final int mode;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    /**
     * Forwarded as-is to whichever callback the mode selects.
     */
    public final AudioSink.AudioTrackConfig config;

    public AudioTrackStateRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.mode=i;
        this.dispatcher=eventDispatcher;
        this.config=audioTrackConfig;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Util.castNonNull(this.dispatcher.listener).onAudioTrackReleased(this.config);
                return;
            default:
                Util.castNonNull(this.dispatcher.listener).onAudioTrackInitialized(this.config);
                return;
        }
    }
}
