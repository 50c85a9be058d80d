/*
 * Runnable that Encoder posts to the main-thread handler when encoding ends. It hands the finish
 * state and the output file path to the registered listener through a_2's a method, then clears
 * the listener. With no listener set, it does nothing.
 */
package com.ralnevio.common.video;

import com.google.android.exoplayer2.drm.a_2;
import com.ralnevio.common.utils.RegulaLog;

class EncodeFinishedNotifierTask implements Runnable {
    public final Encoder encoder;
    public final int finishState;

    public EncodeFinishedNotifierTask(Encoder encoder, int finishState) {
        this.encoder = encoder;
        this.finishState = finishState;
    }

    @Override
    public void run() {
        RegulaLog.d("Notify encoder finished");
        Encoder localEncoder = this.encoder;
        Encoder.EncoderListener listener = localEncoder.listener;

        if (listener != null) {
            String path = this.encoder.getOutputFilePath();
            ((a_2) listener).a(this.finishState, path);
            // Clearing the listener here stops a later run of this encoder from reusing it.
            localEncoder.removeListener();
        }
    }
}
