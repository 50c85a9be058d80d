/*
 * Returns a new Date on each call, which holds the device's current time.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.date_provider

import java.util.Date

internal class SystemDateProvider : IDateProvider {

    override fun getCurrentSystemDate(): Date {
        return Date()
    }
}
