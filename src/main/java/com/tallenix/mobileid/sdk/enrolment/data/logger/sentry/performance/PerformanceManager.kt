/*
 * Tracks Sentry transactions for named SDK performance events. createTransaction starts one
 * through the hub and stores it under the event name. Either finish call removes it by that name
 * and closes it, with the event's tags on success or with a mapped error status and cause on
 * failure. Each operation first checks the logPerformance setting, so when it is off, or
 * configurations are absent, nothing is started or finished. A finish only acts on a transaction
 * created earlier under the same event name.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger.sentry.performance

import com.tallenix.mobileid.sdk.core.performance.IPerformanceEvent
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.logger.extension.toSentrySpanStatus

import io.sentry.IHub

internal class PerformanceManager constructor(
    private val hub: IHub,
    private val sdkConfigurations: ISdkConfigurations
) : IPerformanceManager {

    /**
     * Keyed by event name, so a second create with the same name replaces the stored entry and the
     * earlier transaction is no longer reachable from here.
     */
    internal val eventsMap: HashMap<String, IPerformanceTransaction> by lazy {
        hashMapOf()
    }

    override fun createTransaction(performanceEvent: IPerformanceEvent) {
        // Missing configurations or settings make the safe-call chain yield null, which is not
        // true, so they count as disabled.
        if (sdkConfigurations.configurations?.settings?.logPerformance == true) {
            val newTransaction = hub.startTransaction(
                performanceEvent.performanceEventName,
                performanceEvent.performanceEventTask
            )
            eventsMap[performanceEvent.performanceEventName] = PerformanceTransaction(newTransaction)
        }
    }

    override fun finishTransactionWithError(
        performanceEvent: IPerformanceEvent,
        performanceError: PerformanceError,
        error: Throwable?
    ) {
        if (sdkConfigurations.configurations?.settings?.logPerformance == true) {
            // Removing rather than reading means a second finish for the same name finds nothing
            // and does nothing, as does a finish with no matching create.
            val transaction = eventsMap.remove(performanceEvent.performanceEventName)
            transaction?.finishTransactionWithError(performanceError.toSentrySpanStatus(), error)
        }
    }

    override fun finishTransactionWithSuccess(performanceEvent: IPerformanceEvent) {
        if (sdkConfigurations.configurations?.settings?.logPerformance == true) {
            val transaction = eventsMap.remove(performanceEvent.performanceEventName)
            transaction?.finishTransactionWithSuccess(performanceEvent.tags)
        }
    }
}
