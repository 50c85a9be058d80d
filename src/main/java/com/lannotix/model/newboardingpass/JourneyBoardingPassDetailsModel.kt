/*
 * Holds the boarding-pass data for one journey as decoded from JSON by Moshi, and can be passed
 * between Android components as a Parcelable. Every property is a mutable var with a default, so a
 * partial JSON object still decodes. The helper members read these fields to pick display values:
 * a passenger's name by ID, all names joined into one string, a QR-code URL and a barcode URL.
 * equals, hashCode and toString are written out by hand over the fields. Because hashCode reads
 * mutable fields, changing any field of an instance stored in a hash-based set or map changes its
 * hash.
 */
package com.lannotix.model.newboardingpass

import android.os.Parcelable

import androidx.annotation.Keep

import com.lannotix.core.utils.isSet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)

@Keep
@Parcelize
data class JourneyBoardingPassDetailsModel(

        @Json(name = "barcodeID")
        var barcodeID: String? = null,

        @Json(name = "passengerNameCounterCheck")
        var passengerNameCounterCheck: List<PassengerName> = ArrayList(),

        @Json(name = "paxTypeList")
        var paxTypeList: List<String> = ArrayList(),

        @Json(name = "ArrivalStationAirport")
        var arrivalStationAirport: String? = null,

        @Json(name = "DepartureStationAirport")
        var departureStationAirport: String? = null,

        @Json(name = "BoardingDateTime")
        var boardingDateTime: String? = null,

        @Json(name = "Barcode")
        var barcode: String? = null,

        @Json(name = "SegmentKey")
        var segmentKey: String? = null,

        @Json(name = "JourneyKey")
        var journeyKey: String? = null,

        @Json(name = "BordingPassType")
        var bordingPassType: String? = null,

        @Json(name = "PassengerName")
        var passengerName: List<PassengerName>? = ArrayList(),

        @Json(name = "BoardingDetails")
        var boardingDetailsList: List<BoardingDetails> = ArrayList(),

        @Json(name = "DepartureStationFullName")
        var departureStationFullName: String? = null,

        @Json(name = "ArrivalStationFullName")
        var arrivalStationFullName: String? = null,

        @Json(name = "STA")
        var sta: String? = null,

        @Json(name = "EBPSSRCode")
        var eBPSSRCode: List<List<String>> = ArrayList(),

        @Json(name = "IsIslandTransfer")
        var isIslandTransfer: Boolean = false,

        @Json(name = "DepartureStation")
        var departureStation: String? = null,

        @Json(name = "ArrivalStation")
        var arrivalStation: String? = null,

        @Json(name = "STD")
        var std: String? = null,

        @Json(name = "ETD")
        var etd: String? = null,

        @Json(name = "CarrierCode")
        var carrierCode: String? = null,

        @Json(name = "FlightNumber")
        var flightNumber: String? = null,

        @Json(name = "ProductClass")
        var productClass: String? = null,

        @Json(name = "Seats")
        var sSeats: List<NewBPSeatModel> = ArrayList(),

        @Json(name = "SecuritySeal")
        var securitySealUrl: String? = null,

        @Json(name = "ImmigrationSeal")
        var immigrationSealUrl: String? = null,

        @Json(name = "ContactLessBarcode")
        var contactLessBarcode: List<UrlList>? = null,

        @Json(name = "ContactLessQRCode")
        var contactLessQRCode: List<UrlList>? = null,

        @Json(name = "BoardingPassPdfUrl")
        var boardingPassPdfUrl: List<UrlList>? = null,

        @Json(name = "ebpAllowed")
        var isEbpAllowed: Boolean = false,

        var isBlink: Boolean = false
) : Parcelable {

    // Searches passengerName in list order and returns the first entry whose passengerID equals
    // passengerId, ignoring case. For example, "p1" matches an entry with ID "P1". A null or empty
    // list, or no match, gives "".
    fun getPassengerNameById(passengerId: String?): String {
        // The non-null assertion on the next line relies on this isNullOrEmpty check having
        // passed.
        if (!passengerName.isNullOrEmpty()) {
            for (passengerNameObj in passengerName!!) {
                if (passengerNameObj.passengerID.equals(passengerId, true)) {
                    return passengerNameObj.fullName.toString()
                }
            }
        }
        return ""
    }

    // A null passengerName is treated as an empty list. Names are joined with ", ", so
    // ["A", "B"] becomes "A, B" and an empty list gives "".
    val passengerNameList: String
        get() {
            // The separator is added before every name except the first, so no trailing ", " is
            // left at the end.
            var paxName = ""
            for (name in passengerName.orEmpty()) {
                if (paxName != "") {
                    paxName += ", "
                }
                paxName += name.fullName
            }
            return paxName
        }

    // Picks a QR-code URL in three ways. If passengerId passes isSet and there are QR entries, the
    // URL of the first entry whose passengerID matches, ignoring case, is returned. If nothing
    // matches, the result is "" and it does not fall back to barcode. Otherwise, if ebpAllowed is
    // false and there are entries, the first entry's URL is used. In all other cases barcode is
    // returned when it passes isSet, else "". Example: passengerId "P1" with entries [(P2, u2),
    // (P1, u1)] gives u1.
    fun getQRCodeURL(passengerId: String?): String? {
        // Replaces a null contactLessQRCode with an empty list, so each emptiness check below
        // reads the same list. An empty list always ends in the barcode branch, whatever the
        // passenger ID or flag.
        val contactLessQRCodeLocal = contactLessQRCode ?: emptyList()
        if (passengerId.isSet() && !contactLessQRCodeLocal.isEmpty()) {
            contactLessQRCodeLocal?.forEach { urlString ->
                if (passengerId.equals(urlString.passengerID, true)) return urlString.url
            }
        } else if (!isEbpAllowed && !contactLessQRCodeLocal.isEmpty()) {
            // The passenger ID is not consulted here: whoever comes first in the list supplies the
            // URL.
            return contactLessQRCodeLocal?.get(0)?.url
        } else {
            if (barcode.isSet()) {
                return barcode
            }
        }
        return ""
    }

    // Prefers barcode when it passes isSet. Otherwise it uses the first contactLessBarcode entry's
    // URL, or "" when that list is null or empty. Unlike getQRCodeURL, it never looks at passenger
    // IDs.
    val barCodeUrl: String?
        get() {
            return if (barcode.isSet()) {
                barcode
            } else {
                if (contactLessBarcode.isNullOrEmpty()) "" else contactLessBarcode?.get(0)?.url
            }
        }

    // Compares every constructor property, including isBlink, in declaration order. It returns
    // false at the first difference, so two instances are equal only when all fields match.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true;
        if (o !is JourneyBoardingPassDetailsModel) return false;

        val that = o as JourneyBoardingPassDetailsModel

        if (barcodeID != that.barcodeID) return false;
        if (passengerNameCounterCheck != that.passengerNameCounterCheck) return false;
        if (paxTypeList != that.paxTypeList) return false;
        if (arrivalStationAirport != that.arrivalStationAirport) return false;
        if (departureStationAirport != that.departureStationAirport) return false;
        if (boardingDateTime != that.boardingDateTime) return false;
        if (barcode != that.barcode) return false;
        if (segmentKey != that.segmentKey) return false;
        if (journeyKey != that.journeyKey) return false;
        if (bordingPassType != that.bordingPassType) return false;
        if (passengerName != that.passengerName) return false;
        if (boardingDetailsList != that.boardingDetailsList) return false;
        if (departureStationFullName != that.departureStationFullName) return false;
        if (arrivalStationFullName != that.arrivalStationFullName) return false;
        if (sta != that.sta) return false;
        if (eBPSSRCode != that.eBPSSRCode) return false;
        if (isIslandTransfer != that.isIslandTransfer) return false;
        if (departureStation != that.departureStation) return false;
        if (arrivalStation != that.arrivalStation) return false;
        if (std != that.std) return false;
        if (etd != that.etd) return false;
        if (carrierCode != that.carrierCode) return false;
        if (flightNumber != that.flightNumber) return false;
        if (productClass != that.productClass) return false;
        if (sSeats != that.sSeats) return false;
        if (securitySealUrl != that.securitySealUrl) return false;
        if (immigrationSealUrl != that.immigrationSealUrl) return false;
        if (contactLessBarcode != that.contactLessBarcode) return false;
        if (contactLessQRCode != that.contactLessQRCode) return false;
        if (boardingPassPdfUrl != that.boardingPassPdfUrl) return false;
        if (isEbpAllowed != that.isEbpAllowed) return false;
        return isBlink == that.isBlink


    }

    // Combines the same fields in the same order as equals, using the usual multiply-by-31 scheme,
    // so that equal instances get equal hashes. Int arithmetic wraps silently on overflow.
    override fun hashCode(): Int {
        // A nullable receiver's hashCode() gives 0 for null, so null-valued fields below also add
        // 0 before the multiply.
        val result = barcodeID?.hashCode() ?: 0
        var result1 = 31 * result + passengerNameCounterCheck.hashCode()
        result1 = 31 * result1 + paxTypeList.hashCode()
        result1 = 31 * result1 + arrivalStationAirport.hashCode()
        result1 = 31 * result1 + departureStationAirport.hashCode()
        result1 = 31 * result1 + boardingDateTime.hashCode()
        result1 = 31 * result1 + barcode.hashCode()
        result1 = 31 * result1 + segmentKey.hashCode()
        result1 = 31 * result1 + journeyKey.hashCode()
        result1 = 31 * result1 + bordingPassType.hashCode()
        result1 = 31 * result1 + passengerName.hashCode()
        result1 = 31 * result1 + boardingDetailsList.hashCode()
        result1 = 31 * result1 + departureStationFullName.hashCode()
        result1 = 31 * result1 + arrivalStationFullName.hashCode()
        result1 = 31 * result1 + sta.hashCode()
        result1 = 31 * result1 + eBPSSRCode.hashCode()
        // Each Boolean field adds 1 for true and 0 for false.
        result1 = 31 * result1 + (if (isIslandTransfer) 1 else 0)
        result1 = 31 * result1 + departureStation.hashCode()
        result1 = 31 * result1 + arrivalStation.hashCode()
        result1 = 31 * result1 + std.hashCode()
        result1 = 31 * result1 + etd.hashCode()
        result1 = 31 * result1 + carrierCode.hashCode()
        result1 = 31 * result1 + flightNumber.hashCode()
        result1 = 31 * result1 + productClass.hashCode()
        result1 = 31 * result1 + sSeats.hashCode()
        result1 = 31 * result1 + securitySealUrl.hashCode()
        result1 = 31 * result1 + immigrationSealUrl.hashCode()
        result1 = 31 * result1 + contactLessBarcode.hashCode()
        result1 = 31 * result1 + contactLessQRCode.hashCode()
        result1 = 31 * result1 + boardingPassPdfUrl.hashCode()
        result1 = 31 * result1 + (if (isEbpAllowed) 1 else 0)
        result1 = 31 * result1 + (if (isBlink) 1 else 0)
        return result1
    }

    // Writes the fields in roughly declaration order for logging. boardingPassPdfUrl and isBlink
    // are not written, so two instances that differ only in those print the same text.
    override fun toString() = buildString {
        append("JourneyBoardingPassDetailsModel{")
        append("barcodeID='").append(barcodeID)
        append("'passengerNameCounterCheck=").append(passengerNameCounterCheck)
        append(", paxTypeList=").append(paxTypeList)
        append(", arrivalStationAirport='").append(arrivalStationAirport)
        append("', departureStationAirport='").append(departureStationAirport)
        append("', boardingDateTime='").append(boardingDateTime)
        append("', barcode='").append(barcode)
        append("', segmentKey='").append(segmentKey)
        append("', journeyKey='").append(journeyKey)
        append("', bordingPassType='").append(bordingPassType)
        append("', passengerName=").append(passengerName)
        append(", boardingDetailsList=").append(boardingDetailsList)
        append(", departureStationFullName='").append(departureStationFullName)
        append("', arrivalStationFullName='").append(arrivalStationFullName)
        append("', sta='").append(sta).append('\'')
        append(", eBPSSRCode=").append(eBPSSRCode)
        append(", isIslandTransfer=").append(isIslandTransfer)
        append(", departureStation='").append(departureStation)
        append("', ArrivalStation='").append(arrivalStation)
        append("', std='").append(std)
        append("', etd='").append(etd)
        append("', carrierCode='").append(carrierCode)
        append("', flightNumber='").append(flightNumber)
        append("', productClass='").append(productClass)
        append("', sSeats=").append(sSeats)
        append(", securitySealUrl").append(securitySealUrl)
        append("', immigrationSealUrl").append(immigrationSealUrl)
        append(", contactLessQRCode").append(contactLessQRCode)
        append(", contactLessBarcode").append(contactLessBarcode)
        append(", ebpAllowed").append(isEbpAllowed)
        append('}')
    }

    // Sets isIslandTransfer through a function with its own name. It is a different JVM name from
    // the property's generated setter, setIslandTransfer.
    fun setIslandTransfer1(islandTransfer: Boolean) {
        isIslandTransfer = islandTransfer
    }

    // The property's generated JVM getter is named getEBPSSRCode, so this function adds a second
    // accessor with a different name.
    fun geteBPSSRCode(): List<List<String>> {
        return eBPSSRCode
    }

    // Replaces the whole nested list. Each inner list is kept as given, with no copy made here.
    fun seteBPSSRCode(eBPSSRCode: List<List<String>>) {
        this.eBPSSRCode = eBPSSRCode
    }

    // Another accessor next to the property's own JVM getter, getSSeats. Both return the same
    // list.
    fun getsSeats(): List<NewBPSeatModel> {
        return sSeats
    }

    // Replaces the seat list. Because hashCode includes sSeats, an instance kept in a hash-based
    // collection changes its hash.
    fun setsSeats(sSeats: List<NewBPSeatModel>) {
        this.sSeats = sSeats
    }

}
