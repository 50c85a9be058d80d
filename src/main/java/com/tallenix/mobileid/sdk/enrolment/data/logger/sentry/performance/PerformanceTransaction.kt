/*
 * Wraps one Sentry ITransaction and closes it: success copies the given tags onto it and finishes
 * with OK, and failure attaches the throwable and finishes with the supplied status.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger.sentry.performance

import io.sentry.ITransaction
import io.sentry.SpanStatus

internal class PerformanceTransaction constructor(
    private val transaction: ITransaction
) : IPerformanceTransaction {

    override fun finishTransactionWithSuccess(tags: Map<String, String>?) {
        // A null tags map skips tagging, but the transaction is still finished below.
        tags?.keys?.forEach {
            tags[it]?.let { value ->
                transaction.setTag(it, value)
            }
        }
        transaction.finish(SpanStatus.OK)
    }

    override fun finishTransactionWithError(performanceError: SpanStatus, error: Throwable?) {
        // Set before finish so the cause belongs to the finished transaction; a null error
        // attaches none.
        transaction.throwable = error
        transaction.finish(performanceError)
    }
}
