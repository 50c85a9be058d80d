/*
 * Choreographer frame callback with two modes chosen by classId: 0 drains the frame-callback
 * queues of a ReactChoreographer, and any other value runs a wrapped Runnable, ignoring the frame
 * time.
 */
package app.zalmetro;

import android.view.Choreographer;

import com.facebook.common.logging.FLog;
import com.facebook.react.modules.core.ReactChoreographer;

import java.util.ArrayDeque;

import kotlin.Unit;

public final class ReactFrameCallback implements Choreographer.FrameCallback {
    public final int classId;
    public final Object target;

    public ReactFrameCallback(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.classId) {
            case 0:
                {
                    ReactChoreographer choreographer = (ReactChoreographer) this.target;
                    // The whole drain holds the monitor of b, so queue changes from other threads
                    // wait until it ends; flag d is cleared first.
                    synchronized (choreographer.b) {
                        choreographer.d = false;
                        int length = choreographer.b.length;
                        for (int i = 0; i < length; i++) {
                            ArrayDeque deque = choreographer.b[i];
                            // The size is read once, so callbacks added to this deque during the
                            // drain stay queued for a later frame. For example, with two callbacks
                            // queued and one more added while the first runs, only two run now.
                            int size = deque.size();
                            for (int j = 0; j < size; j++) {
                                Choreographer.FrameCallback callback = (Choreographer.FrameCallback) deque.pollFirst();
                                if (callback != null) {
                                    callback.doFrame(frameTimeNanos);
                                    // c is decremented once for each callback actually run; null
                                    // entries are logged instead and leave c unchanged.
                                    choreographer.c--;
                                } else {
                                    FLog.e("ReactNative", "Tried to execute non-existent frame callback");
                                }
                            }
                        }
                        choreographer.a();
                        Unit result = Unit.INSTANCE;
                    }
                    return;
                }
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
