/*
 * Holds one passenger's boarding pass for one flight segment and carries it between Android
 * components as a Parcelable. The companion factories build it from one of two segment
 * boarding-pass detail models, looking up per-passenger entries in maps keyed by passenger.unique.
 * writeToParcel and Creator.createFromParcel form one wire format: both walk the fields in
 * constructor order and must change together. Nullable Booleans and nested values are written as a
 * presence int followed by their payload. segmentInfo and segmentKey derive route strings from the
 * two station codes.
 */
package com.lannotix.postbooking.boardingPass.db

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lannotix.core.utils.isSet
import com.lannotix.postbooking.boardingPass.model.SegmentBoardingPassDetail
import kotlinx.parcelize.parcelableCreator

/**
 * Creator builds instances with positional constructor arguments, so reordering, adding or
 * removing a constructor parameter also requires the same change in writeToParcel and
 * createFromParcel, or every later field is read from the wrong slot.
 */
@Keep
data class BoardingPass(
    var pnr: String? = null,
    var type: String? = null,

    var ebpAllowed: Boolean? = null,
    var counterCheck: Boolean? = null,
    var documentCheckRequired: Boolean? = null,
    var isPartialCheckin: Boolean? = null,

    var passenger: Passenger? = null,
    var paxType: List<String>? = null,

    var carrierType: String? = null,
    var departureStation: String? = null,
    var departureStationAirport: String? = null,
    var departureStationFullName: String? = null,
    var departureCountryCode: String? = null,
    var departureTerminal: String? = null,
    var arrivalStation: String? = null,
    var arrivalStationAirport: String? = null,
    var arrivalStationFullName: String? = null,
    var arrivalCountryCode: String? = null,
    var arrivalTerminal: String? = null,
    var std: String? = null,
    var sta: String? = null,
    var etd: String? = null,
    var eta: String? = null,
    var boardingDateTime: String? = null,
    var gateCloseDateTime: String? = null,
    var baggageDropCloseDateTime: String? = null,
    var carrierCode: String? = null,
    var flightNumber: String? = null,
    var productClass: String? = null,
    var barcode: String? = null,
    var barcodeBase64: String? = null,
    var contactLessBarcodeUrl: String? = null,
    var contactLessBarcodeBase64: String? = null,

    var isIslandTransfer: Boolean? = null,

    var immigrationSeal: String? = null,
    var securitySeal: String? = null,
    var barcodeText: String? = null,
    var contactLessQRCodeUrl: String? = null,
    var contactLessQRCodeBase64: String? = null,
    var pdfUrl: String? = null,
    val seatDesignator: String? = null,
    val boardingSequence: String? = null,
    var boardingZone: String? = null,
    var boardingGate: String? = null,

    var ssr: List<List<String>>? = null,
    var ssrList: List<String>? = null,

    var facesStatus: String? = null,

    var showBaggageReCheckinMessage: Boolean? = null,

    var isInternational: Boolean? = null,
    var isConnectingFlight: Boolean? = null
) : Parcelable {

    // Always non-null, even when a station is missing: a null station is templated as the text
    // "null", so departure "del" and arrival "bom" give "DEL-BOM", while a missing arrival gives
    // "DEL-null".
    val segmentInfo: String
        get() =
            "${departureStation?.uppercase()}-${arrivalStation?.uppercase()}"

    // Unlike segmentInfo, yields null unless both stations pass isSet, so callers can use it as a
    // lookup key without getting keys built from missing stations.
    val segmentKey: String?
        get() {
            var result: String? = null
            // Both stations must pass isSet, otherwise result stays null; for example "del" and
            // "bom" give "DEL|BOM".
            if (departureStation.isSet() && arrivalStation.isSet())
                result =
                    "${departureStation?.uppercase()}|${arrivalStation?.uppercase()}"
            return result
        }

    // The write order here is the read order in Creator.createFromParcel, one slot per constructor
    // parameter. Each Boolean? takes one or two ints: 0 alone for null, or 1 followed by 1 or 0
    // for the value. So ebpAllowed = false writes 1,0 and ebpAllowed = null writes only 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pnr)
        dest.writeString(type)
        // The property is copied into a local so the null check smart-casts it; a var property
        // cannot be smart-cast directly.
        val ebpAllowed = this.ebpAllowed
        if (ebpAllowed == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (ebpAllowed) 1 else 0)
        }
        val counterCheck = this.counterCheck
        if (counterCheck == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (counterCheck) 1 else 0)
        }
        val documentCheckRequired = this.documentCheckRequired
        if (documentCheckRequired == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (documentCheckRequired) 1 else 0)
        }
        val isPartialCheckin = this.isPartialCheckin
        if (isPartialCheckin == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isPartialCheckin) 1 else 0)
        }
        // A 0/1 presence flag comes before the nested passenger. Passenger's own writeToParcel
        // output must match what its parcelize creator reads back in createFromParcel.
        if (passenger == null) dest.writeInt(0) else {
            dest.writeInt(1)
            passenger?.writeToParcel(dest, flags)
        }
        // Parcel.writeStringList accepts null, and createStringArrayList reads it back as null, so
        // no extra flag is written for plain string lists.
        dest.writeStringList(paxType)

        dest.writeString(carrierType)
        dest.writeString(departureStation)
        dest.writeString(departureStationAirport)
        dest.writeString(departureStationFullName)
        dest.writeString(departureCountryCode)
        dest.writeString(departureTerminal)
        dest.writeString(arrivalStation)
        dest.writeString(arrivalStationAirport)
        dest.writeString(arrivalStationFullName)
        dest.writeString(arrivalCountryCode)
        dest.writeString(arrivalTerminal)
        dest.writeString(std)
        dest.writeString(sta)
        dest.writeString(etd)
        dest.writeString(eta)
        dest.writeString(boardingDateTime)
        dest.writeString(gateCloseDateTime)
        dest.writeString(baggageDropCloseDateTime)
        dest.writeString(carrierCode)
        dest.writeString(flightNumber)
        dest.writeString(productClass)
        dest.writeString(barcode)
        dest.writeString(barcodeBase64)
        dest.writeString(contactLessBarcodeUrl)
        dest.writeString(contactLessBarcodeBase64)
        // This Boolean? sits between string fields, so createFromParcel reads its flag and value
        // at exactly this position among the readString calls.
        val isIslandTransfer = this.isIslandTransfer
        if (isIslandTransfer == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isIslandTransfer) 1 else 0)
        }
        dest.writeString(immigrationSeal)
        dest.writeString(securitySeal)
        dest.writeString(barcodeText)
        dest.writeString(contactLessQRCodeUrl)
        dest.writeString(contactLessQRCodeBase64)
        dest.writeString(pdfUrl)
        // seatDesignator and boardingSequence are vals but are written and restored like the vars,
        // by position.
        dest.writeString(seatDesignator)
        dest.writeString(boardingSequence)
        dest.writeString(boardingZone)
        dest.writeString(boardingGate)

        // The nested list is written as a presence flag, then the outer size, then each inner
        // list. For [["A","B"],["C"]] that is 1, 2, a two-element string list, then a one-element
        // string list.
        val ssr = this.ssr
        if (ssr == null) dest.writeInt(0) else dest.run {
            writeInt(1)
            writeInt(ssr.size)
            ssr.forEach { writeStringList(it) }
        }
        dest.writeStringList(ssrList)
        // The last three Booleans use the same flag-then-value encoding as the first four, and are
        // the final slots read by createFromParcel.
        dest.writeString(facesStatus)
        val showBaggageReCheckinMessage = this.showBaggageReCheckinMessage
        if (showBaggageReCheckinMessage == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (showBaggageReCheckinMessage) 1 else 0)
        }
        val isInternational = this.isInternational
        if (isInternational == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isInternational) 1 else 0)
        }
        val isConnectingFlight = this.isConnectingFlight
        if (isConnectingFlight == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isConnectingFlight) 1 else 0)
        }
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    // Kotlin evaluates arguments left to right, so each parcel read happens in constructor order.
    // Each Boolean? expression reads the flag and, only when it is non-zero, a second int. This
    // consumes exactly the one or two ints that writeToParcel wrote.
    class Creator : Parcelable.Creator<BoardingPass> {
        override fun createFromParcel(parcel: Parcel): BoardingPass = BoardingPass(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<Passenger>().createFromParcel(parcel),
            parcel.createStringArrayList(),

            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),

            if (parcel.readInt() == 0) null else ArrayList<List<String>>().apply {
                // The range end is evaluated once, so the outer size is read a single time and
                // then that many inner lists follow; a flag of 0 skips this block and leaves ssr
                // null.
                for (index in 0 until parcel.readInt()) add(parcel.createStringArrayList()!!)
            },
            parcel.createStringArrayList(),
            parcel.readString(),

            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        /**
         * Parcel uses this to size arrays of boarding passes; the slots start out null.
         */
        override fun newArray(size: Int): Array<BoardingPass?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardingPass> = Creator()

        /**
         * Segment-wide values such as stations, times and barcodes are copied as they are, while
         * seat, boarding detail, contactless codes, PDF URL and passenger-name data come from maps
         * keyed by passenger.unique. Any map or entry that is missing leaves the matching fields
         * null. The index selects this passenger's row in ebpssrCode. Because ebpssrCode is a
         * List, index must be within its size whenever it is non-null, or get throws.
         */
        fun fromJourneyBoardingPassModel(
            segmentBP: SegmentBoardingPassDetail,
            pnr: String,
            passenger: Passenger,
            index: Int
        ): BoardingPass {
            val contactLessBarCode =
                segmentBP.contactLessBarcodeMap?.get(passenger.unique)
            // The barcode and QR entries each supply both a URL and a Base64 image, so one lookup
            // fills two fields.
            val contactLessQRCode = segmentBP.contactLessQrCodeMap?.get(passenger.unique)
            val seat = segmentBP.seatsMap?.get(passenger.unique)
            val boardingDetail = segmentBP.bpDetailsMap?.get(passenger.unique)
            val departureStation = segmentBP.departureStation
            val arrivalStation = segmentBP.arrivalStation
            val flightNumber = segmentBP.flightNumber
            val boardingPassPdfUrl = segmentBP.bpPdfUrlsMap?.get(passenger.unique)
            // A missing PDF entry or URL becomes an empty string, so pdfUrl from this factory is
            // never null.
            val pdfUrl = boardingPassPdfUrl?.uRL ?: ""
            val passengerNameModel = segmentBP.passengerNameMap?.get(passenger.unique)
            // documentCheckRequired comes from the passenger-name entry, not from the segment or
            // the boarding detail.
            val docsRequired = passengerNameModel?.documentCheckRequired
            return BoardingPass(
                pnr = pnr,
                type = segmentBP.bordingPassType,
                ebpAllowed = segmentBP.ebpAllowed,
                counterCheck = boardingDetail?.passengerNameCounterCheck,
                documentCheckRequired = docsRequired,
                isPartialCheckin = segmentBP.isPartialCheckin,
                passenger = passenger,
                paxType = segmentBP.paxTypeList,
                carrierType = segmentBP.carrierType,
                departureStation = departureStation,
                departureStationAirport = segmentBP.departureStationAirport,
                departureStationFullName = segmentBP.departureStationFullName,
                departureCountryCode = segmentBP.departureCountryCode,
                departureTerminal = segmentBP.departureTerminal,
                arrivalStation = arrivalStation,
                arrivalStationAirport = segmentBP.arrivalStationAirport,
                arrivalStationFullName = segmentBP.arrivalStationFullName,
                arrivalCountryCode = segmentBP.arrivalCountryCode,
                arrivalTerminal = segmentBP.arrivalTerminal,
                std = segmentBP.std,
                sta = segmentBP.sta,
                etd = segmentBP.etd,
                eta = segmentBP.eta,
                boardingDateTime = segmentBP.boardingDateTime,
                gateCloseDateTime = segmentBP.gateCloseTime,
                baggageDropCloseDateTime = segmentBP.bagDropCloseTime,
                carrierCode = segmentBP.carrierCode,
                flightNumber = flightNumber,
                productClass = segmentBP.productClass,
                barcode = segmentBP.barcode,
                barcodeBase64 = segmentBP.barcodeBase64,
                contactLessBarcodeUrl = contactLessBarCode?.uRL,
                contactLessBarcodeBase64 = contactLessBarCode?.imageBase64,
                isIslandTransfer = segmentBP.isIslandTransfer,
                immigrationSeal = segmentBP.immigrationSeal,
                securitySeal = segmentBP.securitySeal,
                barcodeText = segmentBP.barcodeText,
                contactLessQRCodeUrl = contactLessQRCode?.uRL,
                contactLessQRCodeBase64 = contactLessQRCode?.imageBase64,
                pdfUrl = pdfUrl,
                seatDesignator = seat?.seatDesignator,
                boardingGate = boardingDetail?.boardingGate,
                boardingZone = boardingDetail?.boardingZone,
                boardingSequence = seat?.boardingSequence,
                ssr = segmentBP.ebpssrCode,
                ssrList = segmentBP.ebpssrCode?.get(index),
                facesStatus = if (passenger.isInfant) null else segmentBP.facesStatusList?.find {
                    // Infants always get null. Otherwise the first status whose passengerID equals
                    // passenger.id ignoring case is used, so an id of "ab1" matches "AB1". If
                    // nothing matches, or the list is null, facesStatus is null.
                    it.passengerID.equals(passenger.id, true)
                }?.status,
                showBaggageReCheckinMessage = boardingDetail?.showBaggageReCheckinMessage,
                isInternational = segmentBP.isInternational,
                isConnectingFlight = segmentBP.isConnectingFlight
            )
        }

        /**
         * Mirrors the first factory for the other segment model, with the same per-passenger
         * lookups by passenger.unique and the same index rule for ebpssrCode. Here
         * isPartialCheckin, carrierType, both country codes, showBaggageReCheckinMessage,
         * isInternational and isConnectingFlight are always null, so each of those Booleans is
         * parceled as a lone 0.
         */
        fun fromJourneyBoardingPassModel(
            segmentBP: com.lannotix.avalon.models.SegmentBoardingPassDetail,
            pnr: String,
            passenger: Passenger,
            index: Int
        ): BoardingPass {
            val contactLessBarCode =
                segmentBP.contactLessBarcodeMap?.get(passenger.unique)
            val contactLessQRCode = segmentBP.contactLessQrCodeMap?.get(passenger.unique)
            val seat = segmentBP.seatsMap?.get(passenger.unique)
            val boardingDetail = segmentBP.bpDetailsMap?.get(passenger.unique)
            val departureStation = segmentBP.departureStation
            val arrivalStation = segmentBP.arrivalStation
            val flightNumber = segmentBP.flightNumber
            val boardingPassPdfUrl = segmentBP.bpPdfUrlsMap?.get(passenger.unique)
            // As in the first factory, a missing PDF entry gives an empty string rather than null.
            val pdfUrl = boardingPassPdfUrl?.uRL ?: ""
            val passengerNameModel = segmentBP.passengerNameMap?.get(passenger.unique)
            val docsRequired = passengerNameModel?.documentCheckRequired
            return BoardingPass(
                pnr = pnr,
                type = segmentBP.bordingPassType,
                ebpAllowed = segmentBP.ebpAllowed,
                counterCheck = boardingDetail?.passengerNameCounterCheck,
                documentCheckRequired = docsRequired,
                isPartialCheckin = null,
                passenger = passenger,
                paxType = segmentBP.paxTypeList,
                carrierType = null,
                departureStation = departureStation,
                departureStationAirport = segmentBP.departureStationAirport,
                departureStationFullName = segmentBP.departureStationFullName,
                departureCountryCode = null,
                departureTerminal = segmentBP.departureTerminal,
                arrivalStation = arrivalStation,
                arrivalStationAirport = segmentBP.arrivalStationAirport,
                arrivalStationFullName = segmentBP.arrivalStationFullName,
                arrivalCountryCode = null,
                arrivalTerminal = segmentBP.arrivalTerminal,
                std = segmentBP.std,
                sta = segmentBP.sta,
                etd = segmentBP.etd,
                eta = segmentBP.eta,
                boardingDateTime = segmentBP.boardingDateTime,
                gateCloseDateTime = segmentBP.gateCloseTime,
                baggageDropCloseDateTime = segmentBP.bagDropCloseTime,
                carrierCode = segmentBP.carrierCode,
                flightNumber = flightNumber,
                productClass = segmentBP.productClass,
                barcode = segmentBP.barcode,
                barcodeBase64 = segmentBP.barcodeBase64,
                contactLessBarcodeUrl = contactLessBarCode?.uRL,
                contactLessBarcodeBase64 = contactLessBarCode?.imageBase64,
                isIslandTransfer = segmentBP.isIslandTransfer,
                immigrationSeal = segmentBP.immigrationSeal,
                securitySeal = segmentBP.securitySeal,
                barcodeText = segmentBP.barcodeText,
                contactLessQRCodeUrl = contactLessQRCode?.uRL,
                contactLessQRCodeBase64 = contactLessQRCode?.imageBase64,
                pdfUrl = pdfUrl,
                seatDesignator = seat?.seatDesignator,
                boardingGate = boardingDetail?.boardingGate,
                boardingZone = boardingDetail?.boardingZone,
                boardingSequence = seat?.boardingSequence,
                ssr = segmentBP.ebpssrCode,
                ssrList = segmentBP.ebpssrCode?.get(index),
                facesStatus = if (passenger.isInfant) null else segmentBP.facesStatusList?.find {
                    // Same case-insensitive id match as the first factory, and infants are skipped
                    // the same way.
                    it.passengerID.equals(passenger.id, true)
                }?.status,
                showBaggageReCheckinMessage = null,
                isInternational = null,
                isConnectingFlight = null
            )
        }
    }
}
