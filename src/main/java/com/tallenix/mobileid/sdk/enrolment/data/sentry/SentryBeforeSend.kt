package com.tallenix.mobileid.sdk.enrolment.data.sentry

import io.sentry.SentryEvent
import io.sentry.SentryOptions

/**
 * Alters the errors event before they are sent to Sentry
 */
internal class SentryBeforeSend(private val sentryEventHandler: ISentryEventHandler) :
    SentryOptions.BeforeSendCallback {

    /**
     * Never returns null, so no event is dropped here; each one only gains the default tags before
     * sending.
     */
    override fun execute(event: SentryEvent, hint: Any?): SentryEvent {
        // Adds default tags to events
        sentryEventHandler.addTags(event)
        return event
    }
}
