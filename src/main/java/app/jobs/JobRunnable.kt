/*
 * Runs the job's runnable, then onComplete; a thrown exception skips onComplete.
 */
package app.jobs

import com.moengage.core.internal.executor.Job

class JobRunnable(val job: Job, val onComplete: (Job) -> Unit, val type: Int) : Runnable {
    override fun run() {
        job.runnable.run()
        onComplete(job)
    }
}
