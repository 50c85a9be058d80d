/*
 * Starts or stops an FpsDebugFrameCallback on the Choreographer, packaged as a Runnable so it can
 * be posted to another thread. Type 0 posts the callback and any other type removes it.
 */
package app.react.debug;

import android.view.Choreographer;

import com.facebook.react.modules.debug.FpsDebugFrameCallback;

public final class FrameCallbackToggle implements Runnable {
    public final int type;
    public final FpsDebugFrameCallback callback;

    public FrameCallbackToggle(FpsDebugFrameCallback fpsDebugFrameCallback, int type) {
        this.type = type;
        this.callback = fpsDebugFrameCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        FpsDebugFrameCallback fpsDebugFrameCallback = this.callback;
        switch (type) {
            case 0:
                int ignored = FpsDebugFrameCallback.l;
                // Choreographer.getInstance belongs to the calling thread and throws when that
                // thread has no Looper, so run must execute on a looper thread.
                Choreographer choreographer = Choreographer.getInstance();
                // The instance is stored in the callback's b field before the post.
                fpsDebugFrameCallback.b = choreographer;
                if (choreographer != null) {
                    choreographer.postFrameCallback(fpsDebugFrameCallback);
                    return;
                }
                return;
            default:
                int ignored2 = FpsDebugFrameCallback.l;
                Choreographer choreographer2 = Choreographer.getInstance();
                fpsDebugFrameCallback.b = choreographer2;
                if (choreographer2 != null) {
                    choreographer2.removeFrameCallback(fpsDebugFrameCallback);
                    return;
                }
                return;
        }
    }
}
