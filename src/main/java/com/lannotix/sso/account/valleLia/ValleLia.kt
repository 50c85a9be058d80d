/*
 * Holds one person's record: names, gender, birth date, identity document details, nationality,
 * several ids and an optional integer seq. Moshi reads it from JSON, and Android can pass it
 * between components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order. seq is stored as a presence flag followed by its value. The class also
 * converts to and from FamilyFriends, and to FavouriteMember, by positional constructor calls, so
 * each call depends on argument order rather than on field names.
 */
package com.lannotix.sso.account.valleLia

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.sso.account.models.FamilyFriends
import com.lannotix.sso.models.FavouriteMember
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class ValleLia(
    val dateOfBirth: String? = null,
    val docNo: String? = null,
    val expirationDate: String? = null,
    val firstName: String? = null,
    val gender: String? = null,
    var id: String? = null,
    var issuingCountry: String? = null,
    val lastName: String? = null,
    val loyaltyId: String? = null,
    val nationality: String? = null,
    var navitaireCustomerNumber: String? = null,
    val title: String? = null,
    val seq: Int? = null,
    var countryCode: String? = null,
    val username: String? = null
) : Parcelable {
    companion object {

        /**
         * The arguments are positional, so this order must follow the ValleLia constructor, not
         * the FamilyFriends one.
         */
        fun fromFamilyFriends(familyFriends: FamilyFriends): ValleLia {
            return ValleLia(
                    familyFriends.dateOfBirth,
                    familyFriends.docNo,
                    familyFriends.expirationDate,
                    familyFriends.firstName,
                    familyFriends.gender,
                    familyFriends.id,
                    familyFriends.issuingCountry,
                    familyFriends.lastName,
                    familyFriends.loyaltyId,
                    familyFriends.nationality,
                    familyFriends.navitaireCustomerNumber,
                    familyFriends.title,
                    familyFriends.seq,
                    familyFriends.countryCode,
                    familyFriends.username
                )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ValleLia> = Creator()
    }

    class Creator : Parcelable.Creator<ValleLia> {

        /**
         * Reads fields in the exact order writeToParcel writes them, and any mismatch shifts every
         * later field. For seq, a stored 0 gives null and reads no value, while a stored 1 then 5
         * gives seq = 5.
         */
        override fun createFromParcel(parcel: Parcel): ValleLia {
            return ValleLia(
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
                // presence flag, then the value
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, which Android fills when it unparcels
         * arrays.
         */
        override fun newArray(size: Int): Array<ValleLia?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * FamilyFriends takes id first, unlike ValleLia. Keep these positional arguments in its own
     * order.
     */
    fun toModel(): FamilyFriends {
        return FamilyFriends(
            id,
            dateOfBirth,
            docNo,
            expirationDate,
            firstName,
            gender,
            issuingCountry,
            lastName,
            loyaltyId,
            nationality,
            navitaireCustomerNumber,
            title,
            seq,
            countryCode,
            username
        )
    }

    /**
     * Returns 0 because the object writes only strings and ints and holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateOfBirth)
        dest.writeString(docNo)
        dest.writeString(expirationDate)
        dest.writeString(firstName)
        dest.writeString(gender)
        dest.writeString(id)
        dest.writeString(issuingCountry)
        dest.writeString(lastName)
        dest.writeString(loyaltyId)
        dest.writeString(nationality)
        dest.writeString(navitaireCustomerNumber)
        dest.writeString(title)
        // Copying seq into a local lets the null check below narrow it to Int.
        val seq = this.seq
        // presence flag, then the value
        if (seq == null) {
            // A single 0 means seq is null, and no value follows it.
            dest.writeInt(0)
        } else {
            // Writes the flag 1 and then the value, so the reader sees two ints.
            dest.writeInt(1)
            dest.writeInt(seq)
        }
        // countryCode and username come after seq's one or two ints, matching the read order.
        dest.writeString(countryCode)
        dest.writeString(username)
    }
}

/**
 * Despite its name, this extension returns a FavouriteMember, built by passing the fields
 * positionally in ValleLia's own order.
 */
fun ValleLia.toValleLia(): FavouriteMember {
    return FavouriteMember(dateOfBirth, docNo, expirationDate, firstName, gender, id, issuingCountry,
    lastName, loyaltyId, nationality, navitaireCustomerNumber, title, seq, countryCode, username)
}
