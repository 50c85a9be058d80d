/*
 * Declares a single hook that writes tags onto any Sentry base event.
 */
package com.tallenix.mobileid.sdk.enrolment.data.sentry

import io.sentry.SentryBaseEvent

interface ISentryEventHandler {
    fun addTags(sentryEvent: SentryBaseEvent)
}
