/*
 * Checks Task, built with Task.Builder().withScope().execute(config, block). It reruns a failing
 * block as TaskConfig allows, returns the value from await(), and on final failure gives null from
 * awaitOrNull() and passes a ClientException to onFailure. failingTimes keeps a call counter
 * captured by the block, so the block throws for its first `failures` calls and then returns the
 * count.
 */
package io.quateza.kmp.core

import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class TaskTest {

    /**
     * For example, with failures = 2 calls 1 and 2 throw "try 1" and "try 2", and call 3 returns
     * 3.
     */
    private fun failingTimes(failures: Int, config: TaskConfig): Task<Int> {
        var calls = 0
        return Task.Builder().withScope().execute(config) {
            calls++
            if (calls <= failures) throw IllegalStateException("try $calls") else calls
        }
    }

    @Test
    fun retriesUntilTheBlockSucceeds() = runBlocking {
        // Two retries allow three calls in all, so the third call succeeds and returns 3.
        assertEquals(3, failingTimes(2, TaskConfig(2, 0, 0)).await())
    }

    @Test
    fun givesUpAfterTheLastRetryAndReportsTheError() = runBlocking {
        val failure = CompletableDeferred<Throwable>()
        // One retry allows only two calls, and both throw. The error reported is the last one,
        // "try 2".
        val task = failingTimes(2, TaskConfig(1, 0, 0)).onFailure { failure.complete(it) }
        assertNull(task.awaitOrNull())
        // the callback runs on the worker thread once the task has completed, maybe after await returns
        val error = withTimeout(5000) { failure.await() }
        assertEquals("try 2", error.message)
        // handed on as the clients' callers take it
        assertTrue(error is ClientException)
    }

    @Test
    fun reportsATimedOutTaskAsAFailure() = runBlocking {
        val failure = CompletableDeferred<Throwable>()
        // The block's 10-second delay outlasts the 50 given as the fourth TaskConfig value, and
        // with no retries the task ends as a failure.
        val task = Task.Builder().withScope().execute(TaskConfig(0, 0, 0, 50)) { delay(10_000); 1 }
            .onFailure { failure.complete(it) }
        assertNull(task.awaitOrNull())
        val error = withTimeout(5000) { failure.await() }
        assertTrue(error is ClientException)
    }
}
