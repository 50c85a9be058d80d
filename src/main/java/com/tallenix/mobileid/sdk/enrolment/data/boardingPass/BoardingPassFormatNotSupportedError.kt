/*
 * Stateless singleton error, carrying no detail, for an unsupported boarding pass format.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass

object BoardingPassFormatNotSupportedError : BoardingPassError()
