/*
 * Opens a transaction per performance event, then closes it as success or as an error category
 * with an optional cause.
 */
package com.tallenix.mobileid.sdk.core.performance

interface IPerformanceManager {

  fun createTransaction(performanceEvent: IPerformanceEvent)

  fun finishTransactionWithSuccess(performanceEvent: IPerformanceEvent)

  fun finishTransactionWithError(performanceEvent: IPerformanceEvent, performanceError: PerformanceError, error: Throwable?)

}
