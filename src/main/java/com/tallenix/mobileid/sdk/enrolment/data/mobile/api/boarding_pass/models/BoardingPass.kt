/*
 * Holds the fields of a scanned boarding pass, with its raw text and its legs, and moves them
 * across Android Parcels. writeToParcel writes the fields in declaration order and
 * createFromParcel reads them back in that same order, so any added, removed or reordered field
 * must change in both places. Each nullable Int is prefixed with a 1/0 presence flag, and nullable
 * Strings rely on writeString accepting null. The legs follow as a count and then each Leg in its
 * own parcel form.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * numberOfLegs is stored as given and is not checked against legs.size; each is parcelled
 * separately.
 */
data class BoardingPass(
    val rawBoardingPass: String,
    val barcodeType: String,
    val expiryDate: Date,
    val formatCode: String,
    val numberOfLegs: Int,
    val passengerName: String,
    val electronicTicketIndicator: String,
    val beginningOfVersionNumber: String? = null,
    val versionNumber: Int? = null,
    val passengerDescription: Int? = null,
    val checkInSource: String? = null,
    val boardingPassSource: String? = null,
    val boardingPassDate: String? = null,
    val documentType: String? = null,
    val boardingPassIssuerDesignator: String? = null,
    val baggageTagNumber: String? = null,
    val firstNonConsecutiveBaggageTagNumber: String? = null,
    val secondNonConsecutiveBaggageTagNumber: String? = null,
    val securityDataBeginning: String? = null,
    val legs: List<Leg>
) : Parcelable {

    override fun describeContents() = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(rawBoardingPass)
            writeString(barcodeType)
            // The Date goes through Java serialization and is cast back to Date when read.
            writeSerializable(expiryDate)
            writeString(formatCode)
            writeInt(numberOfLegs)
            writeString(passengerName)
            writeString(electronicTicketIndicator)
            writeString(beginningOfVersionNumber)
            // Example: versionNumber 7 writes 1 then 7, while null writes only 0; the reader takes
            // a second Int only after a non-zero flag.
            versionNumber?.let {
                writeInt(1)
                writeInt(it)
            } ?: let {
                writeInt(0)
            }
            passengerDescription?.let {
                writeInt(1)
                writeInt(it)
            } ?: let {
                writeInt(0)
            }
            writeString(checkInSource)
            writeString(boardingPassSource)
            writeString(boardingPassDate)
            writeString(documentType)
            writeString(boardingPassIssuerDesignator)
            writeString(baggageTagNumber)
            writeString(firstNonConsecutiveBaggageTagNumber)
            writeString(secondNonConsecutiveBaggageTagNumber)
            writeString(securityDataBeginning)
            // List size followed by each leg, without per-item null markers
            writeInt(legs.size)
            for (leg in legs) {
                leg.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BoardingPass> {
        /**
         * The !! reads throw NullPointerException if a required String comes back null, such as
         * when the parcel is read out of step with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = BoardingPass(
            rawBoardingPass = parcel.readString()!!,
            barcodeType = parcel.readString()!!,
            expiryDate = parcel.readSerializable() as Date,
            formatCode = parcel.readString()!!,
            numberOfLegs = parcel.readInt(),
            passengerName = parcel.readString()!!,
            electronicTicketIndicator = parcel.readString()!!,
            beginningOfVersionNumber = parcel.readString(),
            versionNumber = if (parcel.readInt() != 0) parcel.readInt() else null,
            passengerDescription = if (parcel.readInt() != 0) parcel.readInt() else null,
            checkInSource = parcel.readString(),
            boardingPassSource = parcel.readString(),
            boardingPassDate = parcel.readString(),
            documentType = parcel.readString(),
            boardingPassIssuerDesignator = parcel.readString(),
            baggageTagNumber = parcel.readString(),
            firstNonConsecutiveBaggageTagNumber = parcel.readString(),
            secondNonConsecutiveBaggageTagNumber = parcel.readString(),
            securityDataBeginning = parcel.readString(),
            legs = parcel.readInt().let { size ->
                ArrayList<Leg>(size).also { list ->
                    repeat(size) {
                        // Decodes exactly as many legs as the count read just before, in write
                        // order; a count of 0 leaves the list empty.
                        list.add(Leg.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        /**
         * Required by the Parcelable contract for building typed arrays; every slot starts as
         * null.
         */
        override fun newArray(size: Int) = arrayOfNulls<BoardingPass>(size)
    }
}
