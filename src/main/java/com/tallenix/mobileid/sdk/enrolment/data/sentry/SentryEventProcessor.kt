package com.tallenix.mobileid.sdk.enrolment.data.sentry

import io.sentry.EventProcessor
import io.sentry.SentryEvent
import io.sentry.protocol.SentryTransaction

/**
 * Purpose of this class is to append custom tags to any info, warning, error
 * reported to Sentry
 */
internal class SentryEventProcessor(private val sentryEventHandler: ISentryEventHandler) :
    EventProcessor {
    /**
     * Tagging runs before the default processing, whose result is returned as is.
     */
    override fun process(event: SentryEvent, hint: Any?): SentryEvent? {
        // Add default tags
        sentryEventHandler.addTags(event)
        // All other processing done by the default EventProcessor implementation
        return super.process(event, hint)
    }

    /**
     * Transactions get the same tags as events, since addTags accepts any SentryBaseEvent.
     */
    override fun process(transaction: SentryTransaction, hint: Any?): SentryTransaction? {
        // Add default tags
        sentryEventHandler.addTags(transaction)
        // All other processing done by the default EventProcessor implementation
        return super.process(transaction, hint)
    }
}
