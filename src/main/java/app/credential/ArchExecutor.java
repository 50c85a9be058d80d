/*
 * Executor whose behaviour is fixed by its mode. Mode 0 runs the task on the calling thread. Mode
 * 1 hands it to ArchTaskExecutor's disk-IO executor. Any other mode returns without running it.
 */
package app.credential;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ArchExecutor implements Executor {
    public final int mode;

    public ArchExecutor(int mode) {
        this.mode = mode;
    }

    private final void post(Runnable runnable) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // The task runs synchronously, so any exception it throws reaches the caller of
                // execute.
                runnable.run();
                return;
            case 1:
                // The task is queued, and execute returns before the task runs.
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            default:
                return;
        }
    }
}
