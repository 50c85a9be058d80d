package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
open class CheckinBookingData {
    var bookingId: String? = null
    var journeys: MutableList<CheckinJourney>? = null
    val passengers: List<PassengerX>? = null
    val pnr: String? = null
    var currencyCode: String? = null
    var isFraud: Boolean? = null
    var token: String? = null

    /**
     * return true if al members have been checked in for target journey
     */
    fun allMembersCheckedIn(forAllJourneys: Boolean = false) =
        allMembersCheckedIn(if (forAllJourneys) journeys else getTargetJourneys())

    /**
     * return true if a segment already have check in
     */
    fun areAllSegmentsCheckedIn() =
        areAllSegmentsCheckedIn(if (!hasDepartJourneyFlightFlown()) journeys else getTargetJourneys())

    /**
     * return true if every passenger of every not yet flown journey in the target is checked in
     */
    private fun allMembersCheckedIn(target: List<CheckinJourney>?): Boolean {
        if (target == null) return false
        // Flown journeys are skipped, so a target that is empty or all flown returns true. A null
        // target returns false.
        target.filter { it.journeyCheckinStatus?.flightFlown != true }.forEach { journey ->
            (journey.segments ?: ArrayList()).forEach { segment ->
                (segment.passengers ?: ArrayList()).forEach { passenger ->
                    if (passenger.checkinStatus.isNullOrEmpty() ||
                        !"checkedin".equals(passenger.checkinStatus, ignoreCase = true)
                    ) {
                        // A status that is null, empty or anything other than "checkedin" (in any
                        // case) fails the whole check.
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * return true if a segment of the first journey without blocked station already have check in
     */
    private fun areAllSegmentsCheckedIn(target: List<CheckinJourney>?): Boolean {
        val checkedInPax = mutableListOf<String>()
        // Only the first journey without a blocked station is examined. Null or all-blocked
        // targets give false.
        val targetJourney = target?.filter { !it.hasBlockedStation }?.firstOrNull()

        targetJourney?.segments?.forEach { segment ->
            // check the passengers segment, to see if any of them already have check in
            segment?.passengers?.forEach { passenger ->
                if (passenger?.checkinStatus.equals("checkedin", ignoreCase = true)) {
                    passenger?.id?.let {
                        checkedInPax.add(it)
                    }
                }
            }
        }

        // With several segments this is true only when a passenger id shows up more than once,
        // i.e. someone is checked in on more than one segment. For example, A checked in on both
        // of two segments gives [A, A], a set of 1 < 2, so true. With one segment the size check
        // always holds, so any checked-in passenger makes it true.
        val hasAnyPaxCheckIn = if ((targetJourney?.segments ?: emptyList()).size > 1) {
            // multi segment: true when a passenger is checked in on more than one segment
            val paxLength = checkedInPax.toSet().size
            val segmentLength = checkedInPax.size
            paxLength.let {
                it < segmentLength
            } ?: false
        } else checkedInPax.let {
            checkedInPax.isNotEmpty() && checkedInPax.toSet().size <= checkedInPax.size
        }

        return hasAnyPaxCheckIn
    }

    /**
     * return true if al members have been checked in for departure journey
     */
    private fun allMembersCheckedInForDepart() =
        allMembersCheckedIn(getDepartJourney())

    /**
     * return true if al members have been checked in for return journey
     */
    private fun allMembersCheckedInForReturn() =
        allMembersCheckedIn(getReturnJourney())

    /**
     * return the departure journey only
     */
    private fun getDepartJourney() =
        journeys?.filter { it?.isReturn() != true }

    /**
     * return the check in status of the journey targeted for check in
     */
    private fun getJourneyCheckInStatus(isDepart: Boolean? = null): JourneyCheckinStatus? {
        val targetJourney = getTargetJourneyForCheckIn(isDepart)
        return targetJourney?.journeyCheckinStatus
    }

    /**
     * return the return journey only
     */
    private fun getReturnJourney() =
        journeys?.filter { it?.isReturn() ?: false }

    private fun getTargetJourneyForCheckIn(isDepart: Boolean? = null): CheckinJourney? {
        val target = when {
            // With no direction given, the target uses the check-in-aware rules in
            // getTargetJourneys.
            isDepart == null -> getTargetJourneys(true)
            isDepart -> getDepartJourney()
            else -> getReturnJourney()
        }

        return target?.firstOrNull()
    }

    /**
     * get the correct journey to perform check in
     * return a list of journey depend on the selected journies
     */
    private fun getTargetJourneys(isCheckInCheck: Boolean = false): List<CheckinJourney>? {
        // Order matters. A trip with no return journey always uses all journeys, even when flown.
        // The return journey is chosen once the departure has flown. For check-in checks it is
        // also chosen when the departure is closed or fully checked in, or when the departure is
        // blocked while the return is open and not fully checked in.
        return when {
            isOneWay() -> journeys
            hasDepartJourneyFlightFlown() ||
                (isCheckInCheck && (
                    hasDepartJourneyCheckInClosed() ||
                        allMembersCheckedInForDepart() ||
                        (isDepartJourneyHasBlockedStation() && !allMembersCheckedInForReturn() && hasReturnJourneyCheckInOpened())
                    )
                    ) -> getReturnJourney()
            else -> getDepartJourney()
        }
    }

    /**
     * return total pax
     * @param isIncludeInfant -> set this to true to include infant pax
     */
    private fun getTotalPax(isIncludeInfant: Boolean): Int {
        var result = passengers?.size ?: 0
        if (isIncludeInfant) {
            // An infant adds to the passenger carrying it. For example, 2 passengers, one with an
            // infant, give 3.
            val infantSize = passengers?.filter { it?.infant != null }?.size ?: 0
            result += infantSize
        }
        return result
    }

    /**
     * check if all departure journey have check in closed
     */
    private fun hasDepartJourneyCheckInClosed(): Boolean {
        val departJourneys = getDepartJourney() ?: return false
        // A non-null list with no departure journeys gives true, since all() holds on an empty
        // list. Null journeys give false.
        return departJourneys.all { it.journeyCheckinStatus?.isCheckInClosed() ?: false }
    }

    /**
     * check if all departure journey flight have flown
     */
    private fun hasDepartJourneyFlightFlown(): Boolean {
        val departJourneys = getDepartJourney() ?: return false
        return departJourneys.all { it.journeyCheckinStatus?.flightFlown ?: false }
    }

    /**
     * check if all return journey have check in opened
     */
    private fun hasReturnJourneyCheckInOpened(): Boolean {
        val returnJourneys = getReturnJourney() ?: return false
        return returnJourneys.all { it.journeyCheckinStatus?.isCheckInOpen() ?: false }
    }

    /**
     * check if all return journey flight have flown
     */
    private fun hasReturnJourneyFlightFlown(): Boolean {
        val returnJourneys = getReturnJourney() ?: return false
        return returnJourneys.all { it.journeyCheckinStatus?.flightFlown ?: false }
    }

    /**
     * check if any departure journey has a blocked station
     */
    private fun isDepartJourneyHasBlockedStation() =
        journeys?.any { !it.isReturn() && it.hasBlockedStation } ?: false

    /**
     * check if this is one way trip
     * this will evaluate to true, if they have no return trip in the journey list
     */
    private fun isOneWay() =
        journeys?.firstOrNull { it?.isReturn() == true } == null

    /**
     * return true if all members have already checked in (for specified journey index)
     */
    fun allMembersCheckedInWithIndex(selectedJourneyIndex: Int): Boolean {
        // Any index other than 0 selects the return journey.
        return allMembersCheckedIn(if (selectedJourneyIndex == 0) getDepartJourney() else getReturnJourney())
    }

    /**
     * return true if a member already have check in on a segment (for specified journey index)
     */
    fun areAllSegmentsCheckedInWithIndex(selectedJourneyIndex: Int): Boolean {
        return areAllSegmentsCheckedIn(if (selectedJourneyIndex == 0) getDepartJourney() else getReturnJourney())
    }

    /**
     * return the first journey object
     */
    fun getFirstJourney() = getTargetJourneys()?.firstOrNull()

    /**
     * return journey time left
     */
    fun getJourneyTimeLeft(isDepart: Boolean? = null): Pair<Int, Boolean>? {
        return getJourneyCheckInStatus(isDepart)?.let {
            // First is timeLeft, second tells whether it is counted in days.
            Pair(it.timeLeft, it.isRemainingInDays())
        }
    }

    /**
     * return the selected journey index, 0 for departure and 1 for return
     */
    fun getSelectedJourneyIndex(isCheckInConfirmation: Boolean = false) = when {
        // Order matters. A one-way trip is always index 0, and a flown or blocked departure wins
        // over check-in progress.
        isOneWay() -> 0
        hasDepartJourneyFlightFlown() -> 1
        isDepartJourneyHasBlockedStation() -> 1
        // On confirmation, index 1 only when the return is fully checked in and the departure is
        // not.
        isCheckInConfirmation -> when {
            !allMembersCheckedInForDepart() && allMembersCheckedInForReturn() -> 1
            else -> 0
        }
        allMembersCheckedInForDepart() && !allMembersCheckedInForReturn() -> 1
        else -> 0
    }

    /**
     * An empty journey list gives true, and null journeys give false.
     */
    fun hasAllJourneyCanceled() =
        journeys?.all {
            it?.journeyCheckinStatus?.isCanceled ?: false
        } ?: false

    fun hasAllJourneyFlightFlown() =
        journeys?.all {
            it?.journeyCheckinStatus?.flightFlown ?: false
        } ?: false

    /**
     * Returns true at the first passenger whose hasBlockedSSR is explicitly false. A null or true
     * flag sets false. With no passengers at all, the result stays true.
     */
    fun hasAnyMemberAllowedCheckinWithSsr(): Boolean {
        var result = true
        journeys?.forEach { genericJourney ->
            genericJourney.segments?.forEach {
                it?.passengers?.forEach { ssr ->
                    val isSSR = ssr?.hasBlockedSSR
                    if (isSSR != null && !isSSR) {
                        return true
                    }
                    result = false
                }
            }
        }
        return result
    }

    /**
     * check if the target journey has a blocked station
     */
    fun isHasStationBlocked(isDepart: Boolean? = null) =
        getTargetJourneyForCheckIn(isDepart)?.hasBlockedStation ?: false

    /**
     * return true if check in already close
     */
    fun isJourneyCheckInClosed(isDepart: Boolean? = null): Boolean {
        // With no target journey, this and the other status checks return false.
        val status = getJourneyCheckInStatus(isDepart) ?: return false
        return status.isCheckInClosed()
    }

    /**
     * return true if check in is not opened yet
     */
    fun isJourneyCheckInNotOpenYet(isDepart: Boolean? = null): Boolean {
        val status = getJourneyCheckInStatus(isDepart) ?: return false
        return status.isCheckInNotOpenYet()
    }

    /**
     * return true if check in is still open
     */
    fun isJourneyCheckInOpen(isDepart: Boolean? = null): Boolean {
        val status = getJourneyCheckInStatus(isDepart) ?: return false
        return status.isCheckInOpen()
    }

    /**
     * check if this a multi pax booking
     * set isIncludeInfant to true to also count infants
     */
    fun isMultiPax(isIncludeInfant: Boolean) =
        getTotalPax(isIncludeInfant) > 1
}
