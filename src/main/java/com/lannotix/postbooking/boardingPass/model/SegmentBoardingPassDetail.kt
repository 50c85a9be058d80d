/*
 * Models one flight segment's boarding-pass data as parsed by Moshi. Every field is nullable with
 * a default, so absent keys still parse. After the constructor, the class derives one string key
 * per passenger from passengerName and paxTypeList. It then turns each per-passenger list
 * (contactless barcodes, QR codes, seats, boarding details, names, PDF links) into a map built
 * with those keys. These derived values are computed once at construction, so later changes to the
 * mutable etd and eta do not touch them.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.lannotix.core.utils.extensions.mapWithIndexList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Data for a single flight / segment. */
@JsonClass(generateAdapter = true)
@Keep
data class SegmentBoardingPassDetail(
    @Json(name = "ArrivalStation") val arrivalStation: String? = null,
    @Json(name = "ArrivalStationAirport") val arrivalStationAirport: String? = null,
    @Json(name = "ArrivalStationFullName") val arrivalStationFullName: String? = null,
    @Json(name = "arrivalCountryCode") val arrivalCountryCode: String? = null,
    @Json(name = "ArrivalTerminal") val arrivalTerminal: String? = null,
    @Json(name = "Barcode") val barcode: String? = null,
    @Json(name = "BarcodeBase64") val barcodeBase64: String? = null,
    @Json(name = "BarcodeText") val barcodeText: String? = null,
    @Json(name = "BoardingDateTime") val boardingDateTime: String? = null,
    @Json(name = "BoardingDetails") val boardingDetails: List<BoardingDetail>? = null,
    @Json(name = "BoardingPassPdfUrl") val boardingPassPdfUrl: List<BoardingPassPdfUrl>? = null,
    @Json(name = "BordingPassType") val bordingPassType: String? = null,
    @Json(name = "CarrierCode") val carrierCode: String? = null,
    @Json(name = "ContactLessBarcode") val contactLessBarcode: List<ContactLessBarcode>? = null,
    @Json(name = "ContactLessQRCode") val contactLessQRCode: List<ContactLessQRCode>? = null,
    @Json(name = "DepartureStation") val departureStation: String? = null,
    @Json(name = "DepartureStationAirport") val departureStationAirport: String? = null,
    @Json(name = "DepartureStationFullName") val departureStationFullName: String? = null,
    @Json(name = "departureCountryCode") val departureCountryCode: String? = null,
    @Json(name = "DepartureTerminal") val departureTerminal: String? = null,
    @Json(name = "EBPSSRCode") val ebpssrCode: List<List<String>>? = null,
    @Json(name = "ebpAllowed") val ebpAllowed: Boolean? = false,
    @Json(name = "isPartialCheckin") val isPartialCheckin: Boolean? = false,
    @Json(name = "carrierType") val carrierType: String? = null,
    @Json(name = "FlightNumber") val flightNumber: String? = null,
    @Json(name = "ImmigrationSeal") val immigrationSeal: String? = null,
    @Json(name = "IsIslandTransfer") val isIslandTransfer: Boolean? = false,
    @Json(name = "JourneyKey") val journeyKey: String? = null,
    @Json(name = "PassengerName") val passengerName: List<PassengerName>? = null,
    @Json(name = "passengerNameCounterCheck") val passengerNameCounterCheck: List<Any>? = null,
    @Json(name = "paxTypeList") val paxTypeList: List<String>? = null,
    @Json(name = "pkPass") val pkPass: String? = null,
    @Json(name = "ProductClass") val productClass: String? = null,
    @Json(name = "STA") val sta: String? = null,
    @Json(name = "STD") val std: String? = null,
    @Json(name = "ETD") var etd: String? = null,
    @Json(name = "ETA") var eta: String? = null,
    @Json(name = "Seats") val seats: List<Seat>? = null,
    @Json(name = "SecuritySeal") val securitySeal: String? = null,
    @Json(name = "SegmentKey") val segmentKey: String? = null,
    @Json(name = "BaggageDropCloseTime") val bagDropCloseTime: String? = null,
    @Json(name = "GateCloseTime") val gateCloseTime: String? = null,
    @Json(name = "FacesStatus") val facesStatusList: List<FacesStatus>? = null,
    @Json(name = "isInternational") val isInternational: Boolean? = false,
    @Json(name = "isConnectingFlight") val isConnectingFlight: Boolean? = false,

    ) {
    /** One key per passenger: passenger id and pax type joined by "_". */
    val uniqueIds: List<String>? = passengerName?.mapIndexed { i, p ->
        p.passengerID + "_" + paxTypeList?.getOrNull(i)
    }

    // Kotlin runs body initializers top to bottom, so uniqueIds must stay declared above these
    // maps or they would receive null. A passenger with id P1 and pax type ADT gets the key
    // P1_ADT. When paxTypeList is null or shorter than passengerName, getOrNull gives null and
    // string concatenation writes the key as P1_null.
    val contactLessBarcodeMap: Map<String, ContactLessBarcode>? =
        contactLessBarcode?.mapWithIndexList(uniqueIds)

    // When contactLessQRCode is null, the safe call skips mapWithIndexList and the map is null;
    // the same holds for each map here.
    val contactLessQrCodeMap: Map<String, ContactLessQRCode>? =
        contactLessQRCode?.mapWithIndexList(uniqueIds)

    // Seats use the same keys as the other lists, so a seat lookup needs the passenger's id and
    // pax type joined by an underscore.
    val seatsMap: Map<String, Seat>? =
        seats?.mapWithIndexList(uniqueIds)

    // If two passengers share both id and pax type, their keys match, so this map and its siblings
    // cannot hold a separate entry for each.
    val bpDetailsMap: Map<String, BoardingDetail>? =
        boardingDetails?.mapWithIndexList(uniqueIds)

    // passengerName is used twice: it yields the keys through uniqueIds and is also mapped by them
    // here. A null passengerName makes uniqueIds null, and that null is what every other
    // mapWithIndexList call receives.
    val passengerNameMap: Map<String, PassengerName>? =
        passengerName?.mapWithIndexList(uniqueIds)

    // A new per-passenger list would need its map declared below uniqueIds in the same way to
    // share these keys.
    val bpPdfUrlsMap: Map<String, BoardingPassPdfUrl>? =
        boardingPassPdfUrl?.mapWithIndexList(uniqueIds)
}
