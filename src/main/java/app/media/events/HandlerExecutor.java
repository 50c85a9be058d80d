/*
 * Adapts three Android scheduling targets to Executor, chosen by kind: 0 posts to a media3
 * HandlerWrapper, 1 defers to a Choreographer frame callback, and any other value posts to a
 * Handler.
 */
package app.media.events;

import android.os.Handler;
import android.view.Choreographer;

import androidx.media3.common.util.HandlerWrapper;

import app.zalmetro.ReactFrameCallback;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    /**
     * Cast on every execute, so its type must match kind or execute throws ClassCastException.
     */
    public final Object target;

    public HandlerExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((HandlerWrapper) this.target).post(runnable);
                return;
            case 1:
                ((Choreographer) this.target).postFrameCallback(new ReactFrameCallback(runnable, 1));
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }
}
