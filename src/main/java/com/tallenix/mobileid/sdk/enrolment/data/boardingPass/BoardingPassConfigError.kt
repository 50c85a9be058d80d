/*
 * Error returned when boardingPass expiryDays is missing or not positive.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass

object BoardingPassConfigError : BoardingPassError()
