/*
 * Holds a booking's check-in data as decoded by Moshi and answers check-in questions about it.
 * Each journey's isReturn() splits the journeys list into depart and return journeys. Most public
 * queries take one of these lists, either from an explicit index or flag or from
 * getTargetJourneys, which moves to the return side once the depart side is flown, closed, fully
 * checked in or blocked. The chosen list then goes to private walkers over journeys, segments and
 * segment passengers, which compare the status "checkedin" without regard to case or read the
 * journey's check-in status. Every query recomputes from the mutable fields on each call.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.lannotix.core.utils.isSet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import timber.log.Timber

/**
 * Checkin booking data holder.
 */
@JsonClass(generateAdapter = true)
@Keep
open class CheckinBookingData(
    @Json(name = "bookingId") var bookingId: String? = null,
    @Json(name = "currencyCode") var currencyCode: String? = null,
    @Json(name = "isFraud") var isFraud: Boolean? = null,
    @Json(name = "journeys") var journeys: List<CheckinJourney>? = null,
    @Json(name = "passengers") val passengers: List<PassengerX>? = null,
    @Json(name = "pnr") val pnr: String? = null,
    @Json(name = "token") var token: String? = null
) {

    /**
     * Index 0 selects the depart journeys, and any other value, including a negative one, selects
     * the return journeys.
     */
    fun allMembersCheckedIn(selectedJourneyIndex: Int): Boolean {
        return allMembersCheckedIn(if (selectedJourneyIndex == 0) getDepartJourney() else getReturnJourney())
    }

    /**
     * With the default false, the journeys come from getTargetJourneys without its check-in rules,
     * so after the depart side has flown only the return journeys are checked.
     */
    fun allMembersCheckedIn(forAllJourneys: Boolean = false): Boolean {
        return allMembersCheckedIn(if (forAllJourneys) journeys else getTargetJourneys())
    }

    fun areAllSegmentsCheckedIn(selectedJourneyIndex: Int): Boolean {
        return areAllSegmentsCheckedIn(if (selectedJourneyIndex == 0) getDepartJourney() else getReturnJourney())
    }

    fun areAllSegmentsCheckedIn(): Boolean {
        // While the depart side has not fully flown, every journey is passed, but the private
        // overload evaluates only the first unblocked journey in list order.
        return areAllSegmentsCheckedIn(if (!hasDepartJourneyFlightFlown()) journeys else getTargetJourneys())
    }

    fun anyMembersPendingAutoCheckin(selectedJourneyIndex: Int): Boolean {
        return anyMembersPendingAutoCheckin(if (selectedJourneyIndex == 0) getDepartJourney() else getReturnJourney())
    }

    /**
     * Every passenger found in the journeys that have not flown is evaluated.
     */
    private fun anyMembersPendingAutoCheckin(target: List<CheckinJourney>?): Boolean {
        // Returns on the first passenger pending auto check-in, so later passengers and journeys
        // are looked at only until one is found.
        target?.filter { it.journeyCheckinStatus?.flightFlown != true }
            ?.forEach { journey ->
                journey.segments.orEmpty().forEach { segment ->
                    segment.passengers.orEmpty().forEach { passenger ->
                        if (passenger.pendingAutoCheckin == true) return true
                    }
                }
            }
        // Also reached when target is null or empty, or when every journey in it has flown.
        return false
    }

    /**
     * Only the first journey without a blocked station is evaluated.
     */
    private fun areAllSegmentsCheckedIn(target: List<CheckinJourney>?): Boolean {
        // Ids are kept with repeats, because a passenger checked in on two segments adds the same
        // id twice, and the result below depends on that.
        val checkedInPassengerIds = arrayListOf<String>()
        target?.filter { !it.hasBlockedStation }
            ?.forEach { journey ->
                for (segment in journey.segments.orEmpty()) {
                    for (passenger in segment.passengers.orEmpty()) {
                        Timber.d("areAllSegmentsCheckedIn:: passenger= ${passenger.id}, status= ${passenger.checkinStatus}")
                        if (passenger.checkinStatus?.equals("checkedin", true) == true) {
                            Timber.d("areAllSegmentsCheckedIn:: true")
                            // Passengers without an id are never counted.
                            passenger.id?.let { id -> checkedInPassengerIds.add(id) }
                        }
                    }
                }

                // With several segments the result is true when at least one id repeats. If A and
                // B are checked in on both of two segments, the list is [A, B, A, B] and the set
                // size 2 < 4, so the result is true. If A is checked in only on the first segment
                // and B only on the second, the list is [A, B] and 2 = 2, so the result is false.
                // With one segment, any checked-in passenger gives true.
                return if (journey.segments.orEmpty().size > 1) {
                    checkedInPassengerIds.toSet().size < checkedInPassengerIds.size
                } else {
                    checkedInPassengerIds.isNotEmpty() &&
                            checkedInPassengerIds.toSet().size <= checkedInPassengerIds.size
                }
            }
        // Reached when target is null or when every journey in it has a blocked station.
        Timber.d("areAllSegmentsCheckedIn:: false")
        return false
    }

    private fun allMembersCheckedIn(target: List<CheckinJourney>?): Boolean {
        // A non-null list that is empty, or whose journeys have all flown, yields true because no
        // passenger gets checked.
        if (target == null) return false
        target.filter { it.journeyCheckinStatus?.flightFlown != true }
            .forEach { journey ->
                journey.segments.orEmpty().forEach { segment ->
                    segment.passengers.orEmpty().forEach { passenger ->
                        if (!(passenger.checkinStatus.isSet() &&
                                    "checkedin".equals(
                                        passenger.checkinStatus,
                                        true
                                    ))
                        ) {
                            return false
                        }
                    }
                }
            }
        return true
    }

    private fun allMembersCheckedInForDepart(): Boolean {
        // Null journeys give false, while journeys with no depart journey give true.
        return allMembersCheckedIn(getDepartJourney())
    }

    private fun allMembersCheckedInForReturn(): Boolean {
        return allMembersCheckedIn(getReturnJourney())
    }

    fun getFirstJourney(): CheckinJourney? {
        return getTargetJourneys()?.firstOrNull()
    }

    /**
     * Without isDepart, the journey comes from the check-in-aware choice in
     * getTargetJourneyForCheckIn. The pair is null unless both timeLeft and isRemainingInDays are
     * present.
     */
    fun getJourneyTimeLeft(isDepart: Boolean? = null): Pair<Int, Boolean>? {
        val journeyStatus = getJourneyCheckInStatus(isDepart)
        val timeLeft = journeyStatus?.timeLeft
        val isRemainingInDays = journeyStatus?.isRemainingInDays()
        return if (timeLeft != null && isRemainingInDays != null)
            Pair(timeLeft, isRemainingInDays)
        else null
    }

    /**
     * Returns 0 for depart and 1 for return, matching the index the overloads above take. Outside
     * confirmation, return is chosen when the depart side is fully checked in and the return side
     * is not. On confirmation it is the reverse: a pending depart passenger with a done return
     * side gives 1.
     */
    fun getSelectedJourneyIndex(isCheckInConfirmation: Boolean = false): Int {
        return when {
            isOneWay() -> 0
            hasDepartJourneyFlightFlown() -> 1
            isDepartJourneyHasBlockedStation() -> 1
            !isCheckInConfirmation -> if ((allMembersCheckedInForDepart() &&
                        !allMembersCheckedInForReturn())
            ) 1 else 0
            else -> if (!allMembersCheckedInForDepart() && allMembersCheckedInForReturn()) 1 else 0
        }
    }

    fun hasAllJourneyCanceled(): Boolean {
        // The flag starts true only for a non-null list, so null gives false and an empty list
        // gives true.
        var allJourneyCanceled = journeys != null
        journeys?.forEach { journey ->
            if (journey.journeyCheckinStatus?.isCanceled != true) {
                allJourneyCanceled = false
                // This only moves on to the next journey, and once cleared the flag cannot become
                // true again.
                return@forEach
            }
        }
        return allJourneyCanceled
    }

    fun hasAllJourneyFlightFlown(): Boolean {
        // Follows the same rule as hasAllJourneyCanceled, applied to flightFlown.
        var allJourneyFlighFlown = journeys != null
        journeys?.forEach { journey ->
            if (journey.journeyCheckinStatus?.flightFlown != true) {
                allJourneyFlighFlown = false
                return@forEach
            }
        }
        return allJourneyFlighFlown
    }

    fun hasAnyMemberAllowedCheckinWithSsr(): Boolean {
        // Stays true when journeys are null or when no journey holds any passenger.
        var hasAnyMemberAllowedCheckinWithSsr = true
        journeys?.forEach { journey ->
            journey.segments.orEmpty().forEach { segment ->
                segment.passengers.orEmpty().forEach { passenger ->
                    if (passenger.hasBlockedSSR == false) {
                        // Only an explicit false counts as allowed, so a null hasBlockedSSR clears
                        // the flag just as true does.
                        return true
                    }
                    hasAnyMemberAllowedCheckinWithSsr = false
                }
            }
        }
        return hasAnyMemberAllowedCheckinWithSsr
    }

    fun isHasStationBlocked(isDepart: Boolean? = null): Boolean {
        // A missing journey gives false.
        return getTargetJourneyForCheckIn(isDepart)?.hasBlockedStation ?: false
    }

    fun isJourneyCheckInClosed(isDepart: Boolean? = null): Boolean {
        val journeyStatus = getJourneyCheckInStatus(isDepart)
        // A missing journey or status makes this check and the two following ones all false.
        return journeyStatus?.isCheckInClosed() == true
    }

    fun isJourneyCheckInNotOpenYet(isDepart: Boolean? = null): Boolean {
        val journeyStatus = getJourneyCheckInStatus(isDepart)
        return journeyStatus?.isCheckInNotOpenYet() == true
    }

    fun isJourneyCheckInOpen(isDepart: Boolean? = null): Boolean {
        val journeyStatus = getJourneyCheckInStatus(isDepart)
        return journeyStatus?.isCheckInOpen() == true
    }

    fun getHoursUntilDeparture(): Double? {
        // Uses the target journeys without the check-in rules, so this may read a different
        // journey than getJourneyTimeLeft called with no argument.
        return getTargetJourneys()?.firstOrNull()?.hoursUntilDeparture
    }

    fun isMultiPax(isIncludeInfant: Boolean): Boolean {
        return getTotalPax(isIncludeInfant) > 1
    }

    /**
     * Returns the passenger count, plus the infants when requested.
     */
    private fun getTotalPax(isIncludeInfant: Boolean): Int {
        val passengers = passengers

        if (passengers == null) return 0

        val passengersCount = passengers.size

        if (isIncludeInfant) {
            // With 3 passengers, one carrying an infant, this gives 3 + 1 = 4.
            return passengersCount + passengers.count { it.infant != null }
        }

        return passengersCount
    }

    private fun getJourneyCheckInStatus(isDepart: Boolean? = null): JourneyCheckinStatus? {
        return getTargetJourneyForCheckIn(isDepart)?.journeyCheckinStatus
    }

    private fun isOneWay(): Boolean {
        // An empty journeys list also counts as one-way.
        return journeys == null || journeys?.any { it.isReturn() } == false
    }

    private fun getTargetJourneyForCheckIn(isDepart: Boolean? = null): CheckinJourney? {
        val journey = when {
            // A null isDepart applies the check-in rules of getTargetJourneys, while true or false
            // picks the side directly. In every case only the first journey of the chosen list is
            // used.
            isDepart == null -> getTargetJourneys(true)
            isDepart -> getDepartJourney()
            else -> getReturnJourney()
        }
        return journey?.firstOrNull()
    }

    private fun getTargetJourneys(isCheckInCheck: Boolean = false): List<CheckinJourney>? {
        val departJourney = getDepartJourney()
        return when {
            isOneWay() -> journeys
            // && binds tighter than ||, so a flown depart side selects the return side in every
            // mode, while the closed, fully checked-in and blocked rules apply only with
            // isCheckInCheck.
            hasDepartJourneyFlightFlown() ||
                    isCheckInCheck && (hasDepartJourneyCheckInClosed() || allMembersCheckedInForDepart() ||
                    (isDepartJourneyHasBlockedStation() && !allMembersCheckedInForReturn() && hasReturnJourneyCheckInOpened())) -> getReturnJourney()
            else -> departJourney
        }
    }

    private fun isDepartJourneyHasBlockedStation(): Boolean {
        return journeys?.any { !it.isReturn() && it.hasBlockedStation } ?: false
    }

    private fun hasDepartJourneyFlightFlown(): Boolean {
        // all() is true on an empty depart list, so journeys holding only return journeys count as
        // depart flown, while null journeys give false.
        return getDepartJourney()?.all { it.journeyCheckinStatus?.flightFlown == true } ?: false
    }

    private fun hasReturnJourneyFlightFlown(): Boolean {
        return getReturnJourney()?.all { it.journeyCheckinStatus?.flightFlown == true } ?: false
    }

    private fun hasDepartJourneyCheckInClosed(): Boolean {
        // The same empty-list rule applies here and in the return check below.
        return getDepartJourney()?.all { it.journeyCheckinStatus?.isCheckInClosed() == true } ?: false
    }

    private fun hasReturnJourneyCheckInOpened(): Boolean {
        return getReturnJourney()?.all { it.journeyCheckinStatus?.isCheckInOpen() == true } ?: false
    }

    private fun getDepartJourney(): List<CheckinJourney>? {
        // Builds a new filtered list on each call, and getReturnJourney returns the complement.
        return journeys?.filter { !it.isReturn() }
    }

    private fun getReturnJourney(): List<CheckinJourney>? {
        return journeys?.filter { it.isReturn() }
    }
}
