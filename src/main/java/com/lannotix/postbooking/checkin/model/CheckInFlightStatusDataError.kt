/*
 * Declares CheckInFlightStatusDataError as a sealed class with no members.
 */
package com.lannotix.postbooking.checkin.model

sealed class CheckInFlightStatusDataError
