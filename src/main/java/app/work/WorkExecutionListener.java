/*
 * Listens for WorkManager's notice that a work item finished. It then hands a DispatchRunnable to
 * the stored executor, built from the scheduler list, the configuration, the database and the
 * finished item's generational id.
 */
package app.work;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import app.dispatch3.DispatchRunnable;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {
    public final Executor executor;
    public final List schedulers;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    @Override
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean z) {
        // The runnable is queued rather than run, so the thread delivering onExecuted does not do
        // the follow-up work itself, and each finished item gets its own runnable.
        this.executor.execute(new DispatchRunnable(this.schedulers, workGenerationalId, this.configuration, this.workDatabase, 19));
    }

    public WorkExecutionListener(Executor executor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = list;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }
}
