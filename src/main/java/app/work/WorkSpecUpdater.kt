/*
 * Replaces a stored work spec with a new definition while carrying over the old spec's runtime
 * state. It then rewrites the spec's tags and, unless told to skip, clears its scheduling mark and
 * saved progress, all in order on the calling thread.
 */
package app.work

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.wrapInConstraintTrackingWorkerIfNeeded
import androidx.work.impl.Scheduler

class WorkSpecUpdater(
    val workDatabase: WorkDatabase,
    val oldWorkSpec: WorkSpec,
    val newWorkSpec: WorkSpec,
    val schedulers: List<Scheduler>,
    val workSpecId: String,
    val tags: Set<String>,
    val mSkipScheduling: Boolean
) :
    Runnable {
    override fun run() {
        val workSpecDao = workDatabase.workSpecDao()
        val workTagDao = workDatabase.workTagDao()
        // Only the definition comes from newWorkSpec. State, attempts, enqueue time and period
        // count are kept, and generation rises by one, for example from 3 to 4.
        val updatedWorkSpec = newWorkSpec.copy(
            state = oldWorkSpec.state,
            runAttemptCount = oldWorkSpec.runAttemptCount,
            lastEnqueueTime = oldWorkSpec.lastEnqueueTime,
            periodCount = oldWorkSpec.periodCount,
            generation = oldWorkSpec.generation + 1,
            nextScheduleTimeOverride = oldWorkSpec.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration = oldWorkSpec.nextScheduleTimeOverrideGeneration,
        )
        // When the new spec carries override generation 1, its override time replaces the kept one
        // and the kept override generation goes up by one.
        if (newWorkSpec.nextScheduleTimeOverrideGeneration == 1) {
            updatedWorkSpec.apply {
                setNextScheduleTimeOverride(newWorkSpec.nextScheduleTimeOverride)
                nextScheduleTimeOverrideGeneration =
                    this.nextScheduleTimeOverrideGeneration + 1
            }
        }
        workSpecDao.updateWorkSpec(wrapInConstraintTrackingWorkerIfNeeded(schedulers, updatedWorkSpec))
        // Old tags are deleted before the insert, so the stored set ends up exactly equal to tags.
        workTagDao.deleteByWorkSpecId(workSpecId)
        workTagDao.insertTags(workSpecId, tags)
        if (!mSkipScheduling) {
            workSpecDao.markWorkSpecScheduled(workSpecId, -1L)
            workDatabase.workProgressDao().delete(workSpecId)
        }
    }
}
