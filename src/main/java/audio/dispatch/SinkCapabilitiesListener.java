/*
 * Adapts AudioCapabilitiesReceiver.Listener to a single DefaultAudioSink fixed at construction,
 * adding no filtering or transformation of its own.
 */
package audio.dispatch;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

/**
 * Forwards audio capability changes to the DefaultAudioSink it was created for.
 */
public final class SinkCapabilitiesListener implements AudioCapabilitiesReceiver.Listener {
    public final DefaultAudioSink sink;

    public SinkCapabilitiesListener(DefaultAudioSink defaultAudioSink) {
        this.sink=defaultAudioSink;
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Runs on whatever thread the receiver calls back on; no thread switch happens here.
        this.sink.onAudioCapabilitiesChanged(audioCapabilities);
    }
}
