/*
 * Parcels a leg field by field. writeToParcel writes every property in declaration order, and
 * CREATOR reads them back in that same order. A parcel holds no field names, so the two lists must
 * change together. Mandatory strings come back through a non-null assertion, while the optional
 * strings and the two nullable Ints round-trip null.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One flight leg of a [BoardingPass]; legOrder counts from 1.
 */
data class Leg(
    val legOrder: Int,
    val operatingCarrierPnrCode: String,
    val originAirportCode: String,
    val destinationAirportCode: String,
    val operatingCarrierDesignator: String,
    val flightNumber: String,
    val flightDate: String,
    val compartmentCode: String,
    val seatNumber: String,
    val checkInSequenceNumber: String,
    val passengerStatus: String,
    val airlineNumericCode: String? = null,
    val serialNumber: String? = null,
    val selecteeIndicator: Int? = null,
    val internationalDocumentVerification: Int? = null,
    val marketingCarrierDesignator: String? = null,
    val frequentFlyerAirlineDesignator: String? = null,
    val frequentFlyerNumber: String? = null,
    val idAdIndicator: String? = null,
    val freeBaggageAllowance: String? = null,
    val fastTrack: String? = null,
) : Parcelable {

    /**
     * Writes no file descriptors, so it reports no content flags.
     */
    override fun describeContents() = 0

    /**
     * The slot order here is the only key createFromParcel has, so inserting or moving a write
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(legOrder)
            writeString(operatingCarrierPnrCode)
            writeString(originAirportCode)
            writeString(destinationAirportCode)
            writeString(operatingCarrierDesignator)
            writeString(flightNumber)
            writeString(flightDate)
            writeString(compartmentCode)
            writeString(seatNumber)
            writeString(checkInSequenceNumber)
            writeString(passengerStatus)
            writeString(airlineNumericCode)
            writeString(serialNumber)
            // writeValue tags the value with its type and can write null, which writeInt cannot;
            // readValue with a cast to Int? undoes it.
            writeValue(selecteeIndicator)
            writeValue(internationalDocumentVerification)
            writeString(marketingCarrierDesignator)
            writeString(frequentFlyerAirlineDesignator)
            writeString(frequentFlyerNumber)
            writeString(idAdIndicator)
            writeString(freeBaggageAllowance)
            writeString(fastTrack)
        }
    }

    /**
     * Naming the companion CREATOR gives Leg the static CREATOR field that the Parcelable
     * framework looks up, and that callers such as BoardingPass.CREATOR use.
     */
    companion object CREATOR : Parcelable.Creator<Leg> {
        /**
         * Each readString()!! throws a NullPointerException if that slot holds null, so a parcel
         * that was not written by writeToParcel fails here.
         */
        override fun createFromParcel(parcel: Parcel) = Leg(
            legOrder = parcel.readInt(),
            operatingCarrierPnrCode = parcel.readString()!!,
            originAirportCode = parcel.readString()!!,
            destinationAirportCode = parcel.readString()!!,
            operatingCarrierDesignator = parcel.readString()!!,
            flightNumber = parcel.readString()!!,
            flightDate = parcel.readString()!!,
            compartmentCode = parcel.readString()!!,
            seatNumber = parcel.readString()!!,
            checkInSequenceNumber = parcel.readString()!!,
            passengerStatus = parcel.readString()!!,
            airlineNumericCode = parcel.readString(),
            serialNumber = parcel.readString(),
            selecteeIndicator = parcel.readValue(Int::class.java.classLoader) as Int?,
            internationalDocumentVerification = parcel.readValue(Int::class.java.classLoader) as Int?,
            marketingCarrierDesignator = parcel.readString(),
            frequentFlyerAirlineDesignator = parcel.readString(),
            frequentFlyerNumber = parcel.readString(),
            idAdIndicator = parcel.readString(),
            freeBaggageAllowance = parcel.readString(),
            fastTrack = parcel.readString(),
        )

        /**
         * Creates the typed array the framework needs when it unparcels arrays of legs.
         */
        override fun newArray(size: Int) = arrayOfNulls<Leg>(size)
    }
}
