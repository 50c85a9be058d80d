/*
 * Runs one of four fixed operations on a BufferedAudioStream, chosen by taskKind: stop, start, a
 * direct call to b(), and release. Stop and release follow the same steps: they set k to false,
 * stop or release g, then clear f and empty c while holding the lock on e. Start starts g first
 * and calls b() only when k was previously false.
 */
package app.camera.audio;

import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;

public final class BufferedAudioStreamTask implements Runnable {
    public final int taskKind;
    public final BufferedAudioStream stream;

    public BufferedAudioStreamTask(BufferedAudioStream bufferedAudioStream, int taskKind) {
        this.taskKind = taskKind;
        this.stream = bufferedAudioStream;
    }

    @Override
    public final void run() {
        int taskKind = this.taskKind;
        BufferedAudioStream bufferedAudioStream = this.stream;
        switch (taskKind) {
            case 0:
                bufferedAudioStream.k.set(false);
                bufferedAudioStream.g.stop();
                synchronized (bufferedAudioStream.e) {
                    bufferedAudioStream.f = null;
                    bufferedAudioStream.c.clear();
                }
                return;
            case 1:
                try {
                    bufferedAudioStream.g.start();
                    // getAndSet checks and flips k in one step, so starting twice calls b() only
                    // once; if g.start() throws, k is left unchanged.
                    if (!bufferedAudioStream.k.getAndSet(true)) {
                        bufferedAudioStream.b();
                        return;
                    }
                    return;
                } catch (AudioStream.AudioStreamException e) {
                    throw new RuntimeException(e);
                }
            case 2:
                bufferedAudioStream.b();
                return;
            default:
                bufferedAudioStream.k.set(false);
                bufferedAudioStream.g.release();
                synchronized (bufferedAudioStream.e) {
                    bufferedAudioStream.f = null;
                    bufferedAudioStream.c.clear();
                }
                return;
        }
    }
}
