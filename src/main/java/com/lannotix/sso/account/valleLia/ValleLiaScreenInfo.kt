/*
 * Holds the state of a traveller-details form: field values plus an optional message resource id
 * per validated field, so a screen can show input and errors together. It can be serialized with a
 * Moshi-generated adapter or passed through an Android Parcel. Parceling is positional:
 * writeToParcel and Creator.createFromParcel must write and read the same fields in the same
 * order, each with the same encoding. A companion factory builds an instance from a ValleLia and
 * leaves the error fields and save flag at their defaults.
 */
package com.lannotix.sso.account.valleLia

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lannotix.sso.account.models.Gender
import com.squareup.moshi.JsonClass

/**
 * The error fields default to null, meaning no message. The fields declared var can be changed
 * after construction; the others change only through copy.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ValleLiaScreenInfo(
    /*Error Msgs*/
    val firstNameError: Int? = null,
    val lastNameError: Int? = null,
    val dateOfBirthError: Int? = null,
    val docNoError: Int? = null,
    var issuingCountryError: Int? = null,
    val expirationDateError: Int? = null,
    val airasiaMemberIdEmailError: Int? = null,
    var id: String? = null,
    val gender: Gender = Gender.MALE,
    val title: String? = "MR",
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val docNo: String? = null,
    var issuingCountry: String? = null,
    val expirationDate: String? = null,
    val countryCode: String? = null,
    val nationality: String? = null,
    val loyaltyId: String? = null,
    val airasiaMemberIdEmail: String? = null,
    var navitaireCustomerNumber: String? = null,
    var count: Int? = null,
    val isSaveClicked: Boolean = false,
    val username: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes is the wire format. Any field added, removed or moved here
        // must change in the same position in createFromParcel, or every later read is shifted.
        // For example, firstNameError = 5 writes 1 then 5, while null writes only 0.
        firstNameError?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        lastNameError?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        dateOfBirthError?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        docNoError?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        issuingCountryError?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        expirationDateError?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        airasiaMemberIdEmailError?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        dest.writeString(id)
        // Gender is stored by enum name and read back with Gender.valueOf, which throws for a name
        // it does not know.
        dest.writeString(gender.name)
        dest.writeString(title)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(dateOfBirth)
        dest.writeString(docNo)
        dest.writeString(issuingCountry)
        dest.writeString(expirationDate)
        dest.writeString(countryCode)
        dest.writeString(nationality)
        dest.writeString(loyaltyId)
        dest.writeString(airasiaMemberIdEmail)
        dest.writeString(navitaireCustomerNumber)
        // count uses the same flag-then-value scheme as the error ints, placed after all the
        // strings.
        count?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        // The boolean becomes 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isSaveClicked) 1 else 0)
        dest.writeString(username)
    }

    class Creator : Parcelable.Creator<ValleLiaScreenInfo> {
        override fun createFromParcel(parcel: Parcel): ValleLiaScreenInfo {
            // The arguments are positional, so their order must match the constructor parameters
            // and the write order. Each error line reads a flag first and consumes a second int
            // only when the flag is not 0.
            return ValleLiaScreenInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                Gender.valueOf(parcel.readString()!!),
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
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<ValleLiaScreenInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValleLiaScreenInfo> = Creator()

        /**
         * A null input gives an instance with only default values. A gender equal to "male",
         * ignoring case, maps to MALE and any other value maps to FEMALE. seq is copied into
         * count.
         */
        @JvmStatic
        fun fromValleLia(valleLia: ValleLia?): ValleLiaScreenInfo{
            return valleLia?.let {
                ValleLiaScreenInfo(
                    dateOfBirth = it.dateOfBirth,
                    docNo = it.docNo,
                    expirationDate = it.expirationDate,
                    firstName = it.firstName,
                    gender = if(it.gender.equals("male", true)) Gender.MALE else Gender.FEMALE,
                    id = it.id,
                    issuingCountry = it.issuingCountry,
                    countryCode = it.countryCode,
                    lastName = it.lastName,
                    loyaltyId = it.loyaltyId,
                    nationality = it.nationality,
                    navitaireCustomerNumber = it.navitaireCustomerNumber,
                    title = it.title,
                    count = it.seq,
                    username = it.username
                )
            } ?: kotlin.run { ValleLiaScreenInfo() }
        }
    }
}
