/*
 * Carries the passport holder's birth date and names, builds a single display name from them, and
 * crosses process boundaries both as JSON and as a Parcel.
 */
package com.lannotix.faces

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.core.utils.isSet
import com.squareup.moshi.JsonClass

/**
 * Holds passport personal information data
 */
@JsonClass(generateAdapter = true)
@Keep
data class PersonalInfo(
    val dob: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null
) : Parcelable {

    /**
     * Joins first, middle and last names with single spaces, skipping unset parts: first "Ana", no
     * middle, last "Lee" gives "Ana Lee"; with middle and last both unset, firstName is returned
     * as is, possibly null.
     */
    val displayName: String?
        get() {
            var name = firstName
            if (middleName.isSet()) {
                name = when {
                    name.isSet() -> "$name $middleName"
                    else -> middleName
                }
            }
            if (lastName.isSet()) {
                name = when {
                    name.isSet() -> "$name $lastName"
                    else -> lastName
                }
            }
            return name
        }

    fun isEmpty(): Boolean = !dob.isSet() ||
            (!firstName.isSet() && !lastName.isSet() && !middleName.isSet())

    override fun describeContents() = 0

    /**
     * Write order must match the readString order in CREATOR: dob, firstName, lastName,
     * middleName.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dob)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalInfo> {
            override fun createFromParcel(source: Parcel): PersonalInfo =
                PersonalInfo(source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<PersonalInfo?> =
                arrayOfNulls(size)
        }

        /**
         * The middle name is not carried over, and a missing date of birth becomes an empty string
         * rather than null.
         */
        fun fromPassportForm(solleBexForm: SolleBexForm): PersonalInfo {
            return PersonalInfo(
                dob = solleBexForm.dateOfBirth?.let { SolleBexForm.getStringDate(it) } ?: "",
                firstName = solleBexForm.firstName,
                lastName = solleBexForm.lastName
            )
        }
    }
}
