/*
 * Holds one flight segment's boarding-pass data decoded from JSON, and regroups its parallel
 * per-passenger lists. The constructor properties take the wire fields, then the class body
 * derives one key per passenger by position from passengerName and paxTypeList. Each of six list
 * fields is passed with those keys to mapWithIndexList, so the lists are expected to share the
 * passenger order. Body initializers run top to bottom, so uniqueIds must stay above the maps that
 * read it.
 */
package com.lannotix.avalon.models

import com.lannotix.avalon.models.util.mapWithIndexList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the payload decodes to null, or to false for
 * ebpAllowed and isIslandTransfer. The SerialName values must match the payload keys exactly,
 * including their mixed casing.
 */
@Serializable
data class SegmentBoardingPassDetail(
    @SerialName("ArrivalStation")
    val arrivalStation: String? = null,
    @SerialName("ArrivalStationAirport")
    val arrivalStationAirport: String? = null,
    @SerialName("ArrivalStationFullName")
    val arrivalStationFullName: String? = null,
    @SerialName("ArrivalTerminal")
    val arrivalTerminal: String? = null,
    @SerialName("Barcode")
    val barcode: String? = null,
    @SerialName("BarcodeBase64")
    val barcodeBase64: String? = null,
    @SerialName("BarcodeText")
    val barcodeText: String? = null,
    @SerialName("BoardingDateTime")
    val boardingDateTime: String? = null,
    @SerialName("BoardingDetails")
    val boardingDetails: List<BoardingDetail>? = null,
    @SerialName("BoardingPassPdfUrl")
    val boardingPassPdfUrl: List<BoardingPassPdfUrl>? = null,
    @SerialName("BordingPassType")
    val bordingPassType: String? = null,
    @SerialName("CarrierCode")
    val carrierCode: String? = null,
    @SerialName("ContactLessBarcode")
    val contactLessBarcode: List<ContactLessBarcode>? = null,
    @SerialName("ContactLessQRCode")
    val contactLessQRCode: List<ContactLessQRCode>? = null,
    @SerialName("DepartureStation")
    val departureStation: String? = null,
    @SerialName("DepartureStationAirport")
    val departureStationAirport: String? = null,
    @SerialName("DepartureStationFullName")
    val departureStationFullName: String? = null,
    @SerialName("DepartureTerminal")
    val departureTerminal: String? = null,
    @SerialName("EBPSSRCode")
    val ebpssrCode: List<List<String>>? = null,
    @SerialName("ebpAllowed")
    val ebpAllowed: Boolean? = false,
    @SerialName("FlightNumber")
    val flightNumber: String? = null,
    @SerialName("ImmigrationSeal")
    val immigrationSeal: String? = null,
    @SerialName("IsIslandTransfer")
    val isIslandTransfer: Boolean? = false,
    @SerialName("JourneyKey")
    val journeyKey: String? = null,
    @SerialName("PassengerName")
    val passengerName: List<PassengerName>? = null,
    @SerialName("paxTypeList")
    val paxTypeList: List<String>? = null,
    @SerialName("pkPass")
    val pkPass: String? = null,
    @SerialName("ProductClass")
    val productClass: String? = null,
    @SerialName("STA")
    val sta: String? = null,
    @SerialName("STD")
    val std: String? = null,
    @SerialName("ETD")
    var etd: String? = null,
    @SerialName("ETA")
    var eta: String? = null,
    @SerialName("Seats")
    val seats: List<Seat>? = null,
    @SerialName("SecuritySeal")
    val securitySeal: String? = null,
    @SerialName("SegmentKey")
    val segmentKey: String? = null,
    @SerialName("BaggageDropCloseTime")
    val bagDropCloseTime: String? = null,
    @SerialName("GateCloseTime")
    val gateCloseTime: String? = null,
    @SerialName("FacesStatus")
    val facesStatusList: List<FacesStatus>? = null
) {

    // Per-passenger key: passenger id joined with the pax type at the same index
    val uniqueIds = passengerName?.mapIndexed { index, name ->
        "${name.passengerID}_${paxTypeList?.getOrNull(index)}"
    }

    // A missing pax type still yields a key: with passenger IDs P1 and P2 and paxTypeList [ADT],
    // the keys are P1_ADT and P2_null. If passengerName is null, uniqueIds is null and is passed
    // on as null.
    val contactLessBarcodeMap = contactLessBarcode?.mapWithIndexList(uniqueIds)

    val contactLessQrCodeMap = contactLessQRCode?.mapWithIndexList(uniqueIds)

    val seatsMap = seats?.mapWithIndexList(uniqueIds)

    val bpDetailsMap = boardingDetails?.mapWithIndexList(uniqueIds)

    // These derived maps are body properties, so the data class's equals, hashCode and toString
    // ignore them, while copy rebuilds them from the copied fields.
    val passengerNameMap = passengerName?.mapWithIndexList(uniqueIds)

    val bpPdfUrlsMap = boardingPassPdfUrl?.mapWithIndexList(uniqueIds)
}
