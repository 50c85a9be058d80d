/*
 * Delivers one boolean state change to an AudioSource callback when run, as a Runnable that can be
 * handed to an executor.
 */
package app.camera.audio;

import androidx.camera.video.internal.audio.AudioSource;

public final class AudioSourceCallbackRunnable implements Runnable {
    /**
     * 0 sends stateValue to onSilenceStateChanged; any other value sends it to
     * onSuspendStateChanged.
     */
    public final int stateKind;
    public final AudioSource.AudioSourceCallback callback;
    public final boolean stateValue;

    public AudioSourceCallbackRunnable(AudioSource.AudioSourceCallback callback, boolean stateValue, int stateKind) {
        this.stateKind = stateKind;
        this.callback = callback;
        this.stateValue = stateValue;
    }

    @Override
    public final void run() {
        switch (this.stateKind) {
            case 0:
                this.callback.onSilenceStateChanged(this.stateValue);
                return;
            default:
                this.callback.onSuspendStateChanged(this.stateValue);
                return;
        }
    }
}
