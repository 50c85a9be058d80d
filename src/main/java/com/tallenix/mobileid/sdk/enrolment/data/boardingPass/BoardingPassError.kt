/*
 * Sealed base type for boarding pass errors, so a when over its subclasses can be exhaustive.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass

sealed class BoardingPassError
