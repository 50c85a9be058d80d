package shared

import kotlin.coroutines.Continuation

/** Ends a suspended SDK call with the SDK's failure. */
object ContinuationFailureResumer {
    @JvmStatic
    fun <T> resumeWithFailure(exception: Throwable, continuation: Continuation<T>) {
        continuation.resumeWith(Result.failure(exception))
    }
}
