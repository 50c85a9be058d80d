package io.quateza.kmp.core

import io.quateza.kmp.core.models.asClientException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * How a task runs its block: [retry] more tries after a failure, [delayBetweenRetriesInMs]
 * between them, [initialDelayInMs] before the first, and [timeoutInMs] per try (0: none).
 */
data class TaskConfig(
    val retry: Int,
    val delayBetweenRetriesInMs: Long,
    val initialDelayInMs: Long,
    val timeoutInMs: Long = 0,
)

/**
 * A piece of client work running in a coroutine: callers either await it or register callbacks,
 * which run on completion (at once when it has already completed). A failure is a ClientException.
 */
class Task<T> internal constructor(internal val deferred: Deferred<T>, private val scope: CoroutineScope) {

    private fun whenDone(block: (T?, Throwable?) -> Unit): Task<T> {
        deferred.invokeOnCompletion { error ->
            @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
            if (error == null) block(deferred.getCompleted(), null) else block(null, error)
        }
        return this
    }

    fun onSuccess(block: (T) -> Unit): Task<T> = whenDone { value, error ->
        @Suppress("UNCHECKED_CAST")
        if (error == null) block(value as T)
    }

    /** As [onSuccess], with [block] run on the main thread. */
    fun onSuccessUI(block: (T) -> Unit): Task<T> = onSuccess { value -> scope.launch(Dispatchers.Main) { block(value) } }

    /** As [onFailure], with [block] run on the main thread. */
    fun onFailureUI(block: (Throwable) -> Unit): Task<T> = onFailure { error -> scope.launch(Dispatchers.Main) { block(error) } }

    fun onFailure(block: (Throwable) -> Unit): Task<T> = whenDone { _, error ->
        if (error != null && error !is CancellationException) block(error)
    }

    fun onCancel(block: (CancellationException) -> Unit): Task<T> = whenDone { _, error ->
        if (error is CancellationException) block(error)
    }

    fun onComplete(block: (T?, Throwable?) -> Unit): Task<T> = whenDone(block)

    fun onComplete(block: (Result<T>) -> Unit): Task<T> = whenDone { value, error ->
        @Suppress("UNCHECKED_CAST")
        block(if (error == null) Result.success(value as T) else Result.failure(error))
    }

    /** Cancels the work; the task returned completes once it has stopped. */
    fun cancel(reason: String): Task<Unit> {
        deferred.cancel(CancellationException(reason))
        return Task(scope.async { deferred.join() }, scope)
    }

    /** Runs [block] with this task's value once it has succeeded. */
    fun <R> then(block: suspend (T) -> R): Task<R> = Task(scope.async { block(deferred.await()) }, scope)

    val isCompleted: Boolean get() = deferred.isCompleted

    class Builder(private val lazy: Boolean = false) {
        private var scope: CoroutineScope = defaultScope

        fun withScope(scope: CoroutineScope = defaultScope): Builder {
            this.scope = scope
            return this
        }

        fun <T> execute(block: suspend CoroutineScope.() -> T): Task<T> = execute(TaskConfig(0, 0, 0), block)

        fun <T> execute(config: TaskConfig, block: suspend CoroutineScope.() -> T): Task<T> {
            val start = if (lazy) CoroutineStart.LAZY else CoroutineStart.DEFAULT
            val deferred = scope.async(start = start) {
                if (config.initialDelayInMs > 0) delay(config.initialDelayInMs)
                var attempt = 0
                while (true) {
                    try {
                        return@async if (config.timeoutInMs > 0) withTimeout(config.timeoutInMs) { block() } else block()
                    } catch (e: Throwable) {
                        if (e is CancellationException && e !is kotlinx.coroutines.TimeoutCancellationException) throw e
                        // The failure is handed on as a ClientException, as the clients' callers take it.
                        if (attempt >= config.retry) throw e.asClientException()
                        attempt++
                        if (config.delayBetweenRetriesInMs > 0) delay(config.delayBetweenRetriesInMs)
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                throw IllegalStateException()
            }
            if (lazy) scope.launch { deferred.start() }
            return Task(deferred, scope)
        }
    }

    companion object {
        /** Errors are delivered through the task; the scope itself never fails. */
        val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        fun <T> execute(block: suspend CoroutineScope.() -> T): Task<T> =
            Builder().withScope().execute(TaskConfig(0, 0, 0), block)

        /** Runs [block], trying [retry] more times after a failure, [delayBetweenRetriesInMs] apart. */
        fun <T> execute(retry: Int, delayBetweenRetriesInMs: Long, block: suspend CoroutineScope.() -> T): Task<T> =
            Builder().withScope().execute(TaskConfig(retry, delayBetweenRetriesInMs, 0), block)

        fun withScope(scope: CoroutineScope = defaultScope): Builder = Builder().withScope(scope)

        fun async(): Builder = Builder()

        /** A task builder whose work starts once it is scheduled, after the call returns. */
        fun vAsync(): Builder = Builder(lazy = true)
    }
}

suspend fun <T> Task<T>.await(): T = deferred.await()

@JvmName("awaitTask")
suspend fun <T> await(task: Task<T>): T = task.await()

suspend fun <T> Task<T>.awaitOrNull(): T? = try {
    deferred.await()
} catch (e: CancellationException) {
    if (!deferred.isCancelled) throw e
    null
} catch (e: Throwable) {
    Log.logError(this, e)
    null
}
