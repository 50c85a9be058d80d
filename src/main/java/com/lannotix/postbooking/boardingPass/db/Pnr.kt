/*
 * Holds one booking reference with its flight segments, derives summary flight fields from them
 * and tracks which segment and passenger the user has picked. The selection fields sit outside the
 * constructor, so equals, hashCode, toString and the generated Parcelable code ignore them. When
 * nothing is picked, the passenger lookups fall back to the first passenger of the first segment.
 * They join a passenger's id and type into an "id_type" key and match it against each segment's
 * boarding passes. The companion builds Pnr lists from Bp responses and flattens PNRs into adapter
 * rows.
 */
package com.lannotix.postbooking.boardingPass.db

import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.core.utils.isSet
import com.lannotix.phoenix.adapters.BoardingPassSegmentsAdapter
import com.lannotix.phoenix.widgets.BoardingPassSegmentView
import com.lannotix.postbooking.boardingPass.getFormattedDateAndTime
import com.lannotix.postbooking.boardingPass.model.Bp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Keep
@Parcelize
data class Pnr(
    val pnr: String,
    var segments: List<Segment> = emptyList(),
    val lastUpdate: Long = 0
) :
    Parcelable, Comparable<Pnr> {
    var selectedPassengerId: String? = null
    var selectedPassengerType: String? = null
    /**
     * With no stored key, the first segment with both stations set supplies "DEP|ARR" in upper
     * case, e.g. "lhr"/"jfk" gives "LHR|JFK", the same format getSelectedSegmentIdx splits.
     */
    var selectedSegmentKey: String? = null
        get() = field ?: segments.firstOrNull {
            it.departureStation.isSet() && it.arrivalStation.isSet()
        }?.run {
            "${departureStation!!.uppercase()}|${arrivalStation!!.uppercase()}"
        }
    var selectedSegmentPos: Int = 0

    /**
     * These summaries are computed once, from the segments the object was built with, so later
     * reassigning segments does not refresh them. Departure-side fields take the first non-blank
     * segment and arrival-side fields the last, so legs A→B, B→C give departure A and arrival C.
     */
    val carrierCode =
        segments.firstOrNull { !it.carrierCode.isNullOrBlank() }?.carrierCode
    val flightNumber =
        segments.firstOrNull { !it.flightNumber.isNullOrBlank() }?.flightNumber
    val departureStation =
        segments.firstOrNull { !it.departureStation.isNullOrBlank() }?.departureStation
    val departureStationAirport =
        segments.firstOrNull { !it.departureStationAirport.isNullOrBlank() }?.departureStationAirport
    val departureTerminal =
        segments.firstOrNull { !it.departureTerminal.isNullOrBlank() }?.departureTerminal
    val arrivalStation =
        segments.lastOrNull { !it.arrivalStation.isNullOrBlank() }?.arrivalStation
    val arrivalStationAirport =
        segments.lastOrNull { !it.arrivalStationAirport.isNullOrBlank() }?.arrivalStationAirport
    val arrivalTerminal =
        segments.lastOrNull { !it.arrivalTerminal.isNullOrBlank() }?.arrivalTerminal
    val boardingDateTime =
        segments.firstOrNull { !it.boardingDateTime.isNullOrBlank() }?.boardingDateTime
    val boardingGate =
        segments.firstOrNull { !it.boardingGate.isNullOrBlank() }?.boardingGate
    val boardingZone =
        segments.firstOrNull { !it.boardingZone.isNullOrBlank() }?.boardingZone
    val boardingSequence =
        segments.firstOrNull { !it.boardingSequence.isNullOrBlank() }?.boardingSequence
    val seatDesignator =
        segments.firstOrNull { !it.seatDesignator.isNullOrBlank() }?.seatDesignator

    /**
     * Orders by the first segment's std; a missing or unparseable date throws, is logged and
     * yields 0, so such PNRs compare as equal.
     */
    override fun compareTo(other: Pnr): Int {
        return try {
            val sourceD = INPUT_DATE_FORMAT.parse(segments.firstOrNull()?.std ?: "")
            val otherD =
                INPUT_DATE_FORMAT.parse(other.segments.firstOrNull()?.std ?: "")
            sourceD!!.compareTo(otherD)
        } catch (e: Exception) {
            Timber.e(e)
            0
        }
    }

    /**
     * A null or blank stored id falls back to the first passenger of the first segment only when
     * isDefaultToFirst is true, otherwise null.
     */
    fun getSelectedPassengerId(isDefaultToFirst: Boolean = true) =
        selectedPassengerId.takeIf { it.isSet() }
            ?: (if (isDefaultToFirst) segments.firstOrNull()?.passengers?.firstOrNull()?.id else null)

    fun getSelectedPassengerType(isDefaultToFirst: Boolean = true) =
        selectedPassengerType.takeIf { it.isSet() }
            ?: (if (isDefaultToFirst) segments.firstOrNull()?.passengers?.firstOrNull()?.type else null)

    /**
     * Falls back to the segment's first boarding pass when none matches the passenger key; null
     * when segmentPos is out of range.
     */
    fun getSelectedBoardingPass(
        segmentPos: Int = selectedSegmentPos,
        passengerUnique: String? = getSelectedPassengerUnique()
    ): BoardingPass? {
        val pass = getSelectedSegment(segmentPos)?.boardingPasses
        return pass?.firstOrNull { it.passenger?.unique == passengerUnique } ?: pass?.firstOrNull()
    }

    /**
     * Matches the raw selectedPassengerId, not the defaulted one, and skips infant passengers;
     * otherwise returns the first pass's passenger.
     */
    fun getSelectedMainPassenger(segmentPos: Int): Passenger? {
        val pass = getSelectedSegment(segmentPos)?.boardingPasses
        return pass?.firstOrNull { it.passenger?.id == selectedPassengerId && it.passenger?.isInfant == false }?.passenger
            ?: pass?.firstOrNull()?.passenger
    }

    fun getSelectedPassenger(segmentPos: Int, passengerUnique: String? = null): Passenger? {
        val pass =
            getSelectedSegment(segmentPos)?.boardingPasses?.firstOrNull { it.passenger?.unique == passengerUnique }?.passenger
        return pass ?: getSelectedSegment(segmentPos)?.boardingPasses?.firstOrNull()?.passenger
    }

    fun getSelectedPassengerSegments(): Pair<String, List<Segment>> {
        val passengerUnique = getSelectedPassengerUnique()
        // Keeps only segments on which the selected passenger holds a boarding pass, paired with
        // the key used to match.
        return passengerUnique to segments.filter {
            it.boardingPasses.any { bp -> bp.passenger?.unique == passengerUnique }
        }
    }

    /**
     * Id "3" and type "ADT" give "3_ADT"; if either is unset the result is an empty string.
     */
    fun getSelectedPassengerUnique(isDefaultToFirst: Boolean = true): String {
        val selectedPassengerId = getSelectedPassengerId(isDefaultToFirst)
        val selectedPassengerType = getSelectedPassengerType(isDefaultToFirst)
        return if (selectedPassengerId.isSet() && selectedPassengerType.isSet()) {
            "${selectedPassengerId}_$selectedPassengerType"
        } else {
            ""
        }
    }

    fun getSelectedSegment(segmentPos: Int) = segments.getOrNull(segmentPos)
    /**
     * The key must split into exactly two parts, compared case-insensitively with each segment's
     * stations. The loop never breaks, so the last matching segment wins. With no match the
     * current selectedSegmentPos is kept, and selectedSegmentKey is updated only on a match.
     */
    fun getSelectedSegmentIdx(segmentKey: String): Int {
        val split = segmentKey.split("|")
        var segmentPos = -1
        if (split.size == 2) segments.withIndex().forEach {
            if (split[0].equals(it.value.departureStation, true) && split[1].equals(
                    it.value.arrivalStation,
                    true
                )
            ) {
                selectedSegmentKey = segmentKey
                segmentPos = it.index
            }
        }
        if (segmentPos < 0) {
            segmentPos = selectedSegmentPos
        }
        selectedSegmentPos = segmentPos
        return segmentPos
    }

    /**
     * Carrier "AB", flight "12", stations "LHR" and "JFK" give "ab_12_lhr_jfk"; unset parts become
     * empty between underscores.
     */
    fun getUniqueId() =
        "${carrierCode.orEmpty()}_${flightNumber.orEmpty()}_${departureStation.orEmpty()}_${arrivalStation.orEmpty()}"
            .lowercase() // carrierCode_flightNumber_depStn_arrStn

    /**
     * Uses the same three constructor fields as equals, so equal objects hash alike regardless of
     * selection state.
     */
    override fun hashCode(): Int {
        var result = pnr.hashCode()
        result = 31 * result + segments.hashCode()
        result = 31 * result + lastUpdate.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pnr) return false
        if (pnr != other.pnr) return false
        if (segments != other.segments) return false
        if (lastUpdate != other.lastUpdate) return false
        return true
    }

    /**
     * True if any boarding pass has ebpAllowed false or belongs to a segment with more than one
     * passenger. A segment with no boarding passes adds nothing, even with many passengers.
     */
    fun isMultiPax(): Boolean = try {
        var isMultiPax = false
        segments.forEach { segment ->
            segment.boardingPasses.forEach {
                if (it.ebpAllowed == false || segment.passengers.size > 1) isMultiPax = true
            }
        }
        isMultiPax
    } catch (e: Exception) {
        false
    }

    override fun toString(): String {
        return "Pnr(pnr=$pnr, segments=$segments, lastUpdate=$lastUpdate)"
    }

    companion object {
        /**
         * Parses std values with minute precision and a literal T, using the device's default
         * locale.
         */
        @Transient
        private val INPUT_DATE_FORMAT: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm",
            Locale.getDefault()
        )

        /**
         * Every Pnr is stamped with the current time, and those whose converted segment list is
         * empty are dropped.
         */
        fun fromBoardingPassDataResponse(bpList: List<Bp>): List<Pnr> = bpList.map {
            Pnr(
                pnr = it.pnr,
                segments = Segment.fromBoardingPassList(it.bpData),
                lastUpdate = System.currentTimeMillis()
            )
        }.filter { it.segments.isNotEmpty() }

        fun fromPnrToFlightData(
            pnrs: List<Pnr>,
            bookingNoLabel: String
        ): List<BoardingPassSegmentsAdapter.FlightData> {
            // Running position over the segments of all PNRs
            var flightIndex = 0
            // Segments without passengers are skipped. index restarts for each PNR while
            // flightIndex continues, so PNR A with two segments and B with one give positions 0,
            // 1, 2 and first-of-PNR flags true, false, true. The icon is green only when
            // e-boarding passes are allowed and boardingPassType is not "1".
            return pnrs.flatMap { pnr ->
                pnr.segments.filter { it.passengers.isNotEmpty() }
                    .mapIndexed { index: Int, seg ->
                        BoardingPassSegmentsAdapter.FlightData(
                            flightIndex++,
                            "${seg.pnr}_${seg.carrierCode}${seg.flightNumber}",
                            seg.std?.getFormattedDateAndTime(),
                            "${seg.carrierCode} ${seg.flightNumber}",
                            seg.passengers.joinToString(", ") { pax ->
                                pax.fullName.orEmpty()
                            },
                            if (seg.ebpAllowed && seg.boardingPassType != "1") BoardingPassSegmentView.FlightIconType.GREEN else BoardingPassSegmentView.FlightIconType.ORANGE,
                            seg.arrivalStation,
                            seg.departureStation,
                            bookingNoLabel,
                            seg.pnr,
                            index == 0
                        )
                    }
            }
        }
    }
}
