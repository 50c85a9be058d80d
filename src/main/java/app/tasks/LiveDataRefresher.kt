/*
 * Runnable that either recomputes a Room tracking LiveData value or requests a recomputation,
 * chosen by flag. Flag 0 adds a weak invalidation observer at most once, then evaluates o under
 * the r guard and posts the result. Any other flag sets q, and queues t on the query executor only
 * if observers are active.
 */
package app.tasks

import androidx.room.RoomTrackingLiveData

class LiveDataRefresher(val task: RoomTrackingLiveData<Any?>, val flag: Int): Runnable {
    override fun run() {
        when(flag){
            0 -> {

                // Register the invalidation observer only once.
                if (task.s.compareAndSet(false, true)) {
                    task.l.invalidationTracker.addWeakObserver(task.p)
                }
                var computed: Boolean
                do {
                    computed = false
                    // Only one thread computes at a time.
                    if (task.r.compareAndSet(false, true)) {
                        try {
                            var value: Any? = null
                            // Each pass clears q before calling o, so a q set during the call
                            // causes another pass; only the last value is posted.
                            while (task.q.compareAndSet(true, false)) {
                                try {
                                    value = task.o.call()
                                    computed = true
                                } catch (e: Exception) {
                                    throw RuntimeException(
                                        "Exception while computing database live data.", e)
                                }
                            }
                            if (computed) {
                                task.postValue(value)
                            }
                        } finally {
                            // release
                            task.r.set(false)
                        }
                    }
                    // Compute again if it was invalidated meanwhile.
                } while (computed && task.q.get())
            }
            else -> {
                // Activity is read before q is flipped; if q was already true, nothing is queued,
                // so repeated requests collapse into one.
                val isActive = task.hasActiveObservers()
                if (task.q.compareAndSet(false, true)) {
                    if (isActive) {
                        task.queryExecutor.execute(task.t)
                    }
                }
            }
        }
    }
}
