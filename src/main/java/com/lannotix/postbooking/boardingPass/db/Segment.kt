/*
 * Builds flight segments from boarding-pass payloads and exposes per-segment details read from the
 * passes they hold. The companion's two fromBoardingPassList overloads walk each journey's segment
 * entries, create one BoardingPass per passenger and wrap each list in a Segment. Every derived
 * property is computed once when the Segment is constructed, taking the first pass with a usable
 * value.
 */
package com.lannotix.postbooking.boardingPass.db

import android.os.Parcelable

import androidx.annotation.Keep

import com.lannotix.core.utils.isSet
import com.lannotix.postbooking.boardingPass.model.BoardingPassData

import kotlinx.parcelize.Parcelize

/**
 * Only the constructor properties are parcelled, and the derived values below are recomputed from
 * boardingPasses when a parcel is read back. They are set at construction, so assigning a new list
 * to boardingPasses later leaves them unchanged.
 */
@Keep
@Parcelize
data class Segment(
    var isFlown: Boolean? = null,
    var isReturn: Boolean? = null,
    var boardingPasses: List<BoardingPass> = listOf(),
    var googleWalletToken: String? = null,
) : Parcelable {

    // Derived once at construction from the first boarding pass that carries a non-blank value
    val pnr = boardingPasses.firstNotNullOfOrNull { it.pnr.takeIf { s -> !s.isNullOrBlank() } }

    val boardingPassType = boardingPasses.firstNotNullOfOrNull { it.type.takeIf { s -> !s.isNullOrBlank() } }

    /**
     * A pass whose ebpAllowed is false is non-null, so it wins over a later true. The result is
     * also false when no pass sets ebpAllowed.
     */
    val ebpAllowed = boardingPasses.firstNotNullOfOrNull { it.ebpAllowed } ?: false

    val departureStation = boardingPasses.firstNotNullOfOrNull { it.departureStation.takeIf { s -> !s.isNullOrBlank() } }

    val departureStationAirport = boardingPasses.firstNotNullOfOrNull { it.departureStationAirport.takeIf { s -> !s.isNullOrBlank() } }

    val departureStationFullName = boardingPasses.firstNotNullOfOrNull { it.departureStationFullName.takeIf { s -> !s.isNullOrBlank() } }

    val arrivalStation = boardingPasses.firstNotNullOfOrNull { it.arrivalStation.takeIf { s -> !s.isNullOrBlank() } }

    val arrivalStationAirport = boardingPasses.firstNotNullOfOrNull { it.arrivalStationAirport.takeIf { s -> !s.isNullOrBlank() } }

    val arrivalStationFullName = boardingPasses.firstNotNullOfOrNull { it.arrivalStationFullName.takeIf { s -> !s.isNullOrBlank() } }

    /**
     * Keeps one entry per pass that has a passenger, in pass order, without removing duplicates.
     */
    val passengers = boardingPasses.mapNotNull { it.passenger }

    val flightNumber = boardingPasses.firstNotNullOfOrNull { it.flightNumber.takeIf { s -> !s.isNullOrBlank() } }

    val carrierCode = boardingPasses.firstNotNullOfOrNull { it.carrierCode.takeIf { s -> !s.isNullOrBlank() } }

    val boardingDateTime = boardingPasses.firstNotNullOfOrNull { it.boardingDateTime.takeIf { s -> !s.isNullOrBlank() } }

    val boardingGate = boardingPasses.firstNotNullOfOrNull { it.boardingGate.takeIf { s -> !s.isNullOrBlank() } }

    val boardingZone = boardingPasses.firstNotNullOfOrNull { it.boardingZone.takeIf { s -> !s.isNullOrBlank() } }

    val boardingSequence = boardingPasses.firstNotNullOfOrNull { it.boardingSequence.takeIf { s -> !s.isNullOrBlank() } }

    val seatDesignator = boardingPasses.firstNotNullOfOrNull { it.seatDesignator.takeIf { s -> !s.isNullOrBlank() } }

    val departureTerminal = boardingPasses.firstNotNullOfOrNull { it.departureTerminal.takeIf { s -> !s.isNullOrBlank() } }

    val arrivalTerminal = boardingPasses.firstNotNullOfOrNull { it.arrivalTerminal.takeIf { s -> !s.isNullOrBlank() } }

    val std = boardingPasses.firstNotNullOfOrNull { it.std.takeIf { s -> !s.isNullOrBlank() } }

    val sta = boardingPasses.firstNotNullOfOrNull { it.sta.takeIf { s -> !s.isNullOrBlank() } }

    /**
     * Prefers the first non-blank etd over std. For example, passes whose etd is null and then
     * "10:05" give "10:05" even when std is set, and only if no pass has an etd does it fall back
     * to std.
     */
    val departureDate = (boardingPasses.firstNotNullOfOrNull { it.etd?.takeIf { s -> !s.isNullOrBlank() } } ?: std)

    /**
     * Gives "ABC|DEF" for stations ABC and DEF when both pass isSet, otherwise an empty string, so
     * callers must treat empty as no key.
     */
    fun getSegmentKey(): String = if (departureStation.isSet() && arrivalStation.isSet())
        "$departureStation|$arrivalStation" else ""

    /**
     * Missing parts become empty and the result is lowercased. Carrier "XY", flight "123", ABC to
     * DEF gives "xy_123_abc_def", while a segment with no passes gives "___".
     */
    fun getUniqueId(): String =
        "${carrierCode ?: ""}_${flightNumber ?: ""}_${departureStation ?: ""}_${arrivalStation ?: ""}"
            .lowercase()

    companion object {
        // Returns an empty list for a null input or a null journeyBPList. Otherwise it builds one
        // Segment per segment entry of every journey, in source order, and leaves isReturn null.
        fun fromBoardingPassList(journeyList: BoardingPassData?): List<Segment> = mutableListOf<Segment>().apply {
            journeyList?.journeyBPList?.forEach {
                it.segmentBPList.forEach { segment ->
                    val passes: MutableList<BoardingPass> = mutableListOf()
                    // Passenger i takes its type from paxTypeList at the same index, or null when
                    // that list is shorter or absent. A null passengerName leaves the segment with
                    // no passes, so its derived values are null and ebpAllowed is false.
                    segment.passengerName?.forEachIndexed { i, passenger ->
                        passes.add(
                            BoardingPass.fromJourneyBoardingPassModel(
                                segmentBP = segment,
                                pnr = it.pnr,
                                passenger = Passenger(
                                    id = passenger.passengerID,
                                    type = segment.paxTypeList?.getOrNull(i),
                                    fullName = passenger.fullName,
                                    firstName = passenger.firstName,
                                    lastName = passenger.lastName,
                                ),
                                index = i,
                            )
                        )
                    }
                    // pnr, flown and the wallet token come from the enclosing journey, so all
                    // segments of one journey share them.
                    add(
                        Segment(
                            isFlown = it.flown,
                            boardingPasses = passes,
                            googleWalletToken = it.googleWalletToken,
                        )
                    )
                }
            }
        }

        // Same mapping as the overload above, applied to the BoardingPassData model from the
        // avalon package.
        fun fromBoardingPassList(journeyList: com.lannotix.avalon.models.BoardingPassData?): List<Segment> = mutableListOf<Segment>().apply {
            journeyList?.journeyBPList?.forEach {
                it.segmentBPList.forEach { segment ->
                    val passes: MutableList<BoardingPass> = mutableListOf()
                    segment.passengerName?.forEachIndexed { i, passenger ->
                        passes.add(
                            BoardingPass.fromJourneyBoardingPassModel(
                                segmentBP = segment,
                                pnr = it.pnr,
                                passenger = Passenger(
                                    id = passenger.passengerID,
                                    type = segment.paxTypeList?.getOrNull(i),
                                    fullName = passenger.fullName,
                                    firstName = passenger.firstName,
                                    lastName = passenger.lastName,
                                ),
                                index = i,
                            )
                        )
                    }
                    add(
                        Segment(
                            isFlown = it.flown,
                            boardingPasses = passes,
                            googleWalletToken = it.googleWalletToken,
                        )
                    )
                }
            }
        }
    }
}
