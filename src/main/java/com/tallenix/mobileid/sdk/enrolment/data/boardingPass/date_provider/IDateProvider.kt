/*
 * Declares one method for reading the current date, behind an interface.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.date_provider

import java.util.Date

interface IDateProvider {

    fun getCurrentSystemDate(): Date
}
