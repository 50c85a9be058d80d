/*
 * Holds the fields read from one scanned document and lets the whole record move between Android
 * components as a Parcelable. writeToParcel writes all fourteen properties in declaration order:
 * eleven strings, the portrait as a byte array, the portrait file as a Serializable, then the JSON
 * string. Creator.createFromParcel reads them back in that same order and passes them to the
 * constructor. The framework finds that Creator through the CREATOR field in the companion object.
 */
package com.lannotix.scandocument.util

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class ScanDetails(
    //Document Code
    var documentCode: String? = null,

    //Document Number
    var documentNumber: String? = null,

    //Document Type
    var documentType: String? = null,

    //Date Of Expiry
    var documentExpiry: String? = null,

    //First Name
    var firstName: String? = null,

    //Last Name
    var surName: String? = null,

    //Nationality
    var nationalityName: String? = null,

    //Nationality ICAO
    var nationalityICAO: String? = null,

    //Date of Birth
    var dateOfBirth: String? = null,

    //Gender
    var gender: String? = null,

    //mrz
    var mrz: String? = null,

    //Portrait Image
    var portraitImage: ByteArray? = null,

    //Portrait Image file
    var portraitImageFile : File? = null,

    //Json Details of Document
    var documentJson: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ScanDetails> {
        override fun createFromParcel(parcel: Parcel): ScanDetails {
            // The reads must follow writeToParcel's order exactly. If one side is reordered, every
            // later value lands in the wrong property, or the Serializable read fails on string
            // data.
            return ScanDetails(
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
                parcel.createByteArray(),
                parcel.readSerializable() as File?,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ScanDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanDetails> = Creator()
    }

    /**
     * Every property may be null. writeString, writeByteArray and writeSerializable each record a
     * null, so the reader restores null rather than an empty value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.documentCode)
        dest.writeString(this.documentNumber)
        dest.writeString(this.documentType)
        dest.writeString(this.documentExpiry)
        dest.writeString(this.firstName)
        dest.writeString(this.surName)
        dest.writeString(this.nationalityName)
        dest.writeString(this.nationalityICAO)
        dest.writeString(this.dateOfBirth)
        dest.writeString(this.gender)
        dest.writeString(this.mrz)
        dest.writeByteArray(this.portraitImage)
        dest.writeSerializable(this.portraitImageFile)
        dest.writeString(this.documentJson)
    }
}
