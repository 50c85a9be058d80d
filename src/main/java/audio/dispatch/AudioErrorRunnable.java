/*
 * Runnable that passes a stored exception to the dispatcher's listener. Mode 0 reports it as a
 * codec error and any other mode as a sink error. The listener field is read when run executes,
 * not when the runnable is built.
 */
package audio.dispatch;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorRunnable implements Runnable {
    public final int mode;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    /**
     * Passed through unchanged to either callback, with no wrapping or null check.
     */
    public final Exception exception;

    public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int i) {
        this.mode=i;
        this.dispatcher=eventDispatcher;
        this.exception=exc;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Util.castNonNull(this.dispatcher.listener).onAudioCodecError(this.exception);
                return;
            default:
                Util.castNonNull(this.dispatcher.listener).onAudioSinkError(this.exception);
                return;
        }
    }
}
