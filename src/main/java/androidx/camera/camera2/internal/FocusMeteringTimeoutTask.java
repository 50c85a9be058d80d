/*
 * Runs focus-metering timeout actions guarded by a session id: each action takes effect only while
 * the control's current id k still equals the id captured when the task was made. Modes 2 and 3
 * only repost mode 1 or mode 0, respectively, onto the control's executor b. This means the state
 * changes in modes 0 and 1 happen on that executor, wherever the outer task was run.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.FocusMeteringResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Future;

public final class FocusMeteringTimeoutTask implements Runnable {
    public final int mode;
    public final FocusMeteringControl control;
    /**
     * Copy of k taken when the task is built; for example, a task made with id 5 does nothing once
     * a newer request has moved k to 6.
     */
    public final long sessionId;

    public FocusMeteringTimeoutTask(FocusMeteringControl focusMeteringControl, long j, int i) {
        this.mode = i;
        this.control = focusMeteringControl;
        this.sessionId = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                FocusMeteringControl focusMeteringControl = this.control;
                long j = focusMeteringControl.k;
                long j2 = this.sessionId;
                // Only act if no newer focus request replaced this one
                if (j2 == j) {
                    focusMeteringControl.b();
                    return;
                }
                return;
            case 1:
                FocusMeteringControl focusMeteringControl2 = this.control;
                long j3 = focusMeteringControl2.k;
                long j4 = this.sessionId;
                if (j4 == j3) {
                    // Clears flag m and cancels any pending future j with interruption allowed,
                    // then drops it. It then completes the waiting request s with an unsuccessful
                    // FocusMeteringResult and clears s, so s is completed only once.
                    focusMeteringControl2.m = false;
                    Future future = focusMeteringControl2.j;
                    if (future != null) {
                        future.cancel(true);
                        focusMeteringControl2.j = null;
                    }
                    CallbackToFutureAdapter.Completer completer = focusMeteringControl2.s;
                    if (completer != null) {
                        completer.set(FocusMeteringResult.create(false));
                        focusMeteringControl2.s = null;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                FocusMeteringControl focusMeteringControl3 = this.control;
                focusMeteringControl3.getClass();
                long j5 = this.sessionId;
                focusMeteringControl3.b.execute(new FocusMeteringTimeoutTask(focusMeteringControl3, j5, 1));
                return;
            default:
                FocusMeteringControl focusMeteringControl4 = this.control;
                focusMeteringControl4.getClass();
                long j6 = this.sessionId;
                focusMeteringControl4.b.execute(new FocusMeteringTimeoutTask(focusMeteringControl4, j6, 0));
                return;
        }
    }
}
