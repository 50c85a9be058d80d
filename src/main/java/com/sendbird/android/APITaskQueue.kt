/*
 * Runs API tasks on one shared pool of five named threads; each addTask overload submits the
 * task's callable and hands back its Future.
 */
package com.sendbird.android

import com.sendbird.android.utils.NamedExecutors
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

internal abstract class APITaskQueue {

    companion object {

        /**
         * Created once with the companion object, so every caller of addTask competes for these
         * same five threads.
         */
        private val taskExecutor: ExecutorService =
            NamedExecutors.newFixedThreadPool(
                5,
                "a-t-q"
            )

        @JvmStatic
        fun <T> addTask(task: JobTask<T>): Future<T> {
            return taskExecutor.submit(task.callable)
        }

        @JvmStatic
        fun <T> addTask(task: JobResultTask<T>): Future<T> {
            return taskExecutor.submit(task.callable)
        }
    }
}
