/*
 * Holds one friend entry with optional ids, contact and birthday details, read from JSON through a
 * generated Moshi adapter and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel form a pair. Strings are written in declaration order, and each
 * nullable Boolean takes a presence int followed by a value int. The reader consumes the same
 * sequence, so adding, removing or reordering a property means changing both methods together.
 */
package com.lannotix.sso.account.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming the class. The two birthday Booleans default
 * to false and every other property to null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SocialFriend(
        var ssoUserId: String? = null,
        var loyaltyId: String? = null,
        var nickname: String? = null,
        var mobileNumber: String? = null,
        val showBirthDate: Boolean? = false,
        val dateOfBirth: String? = null,
        val isBirthdayToday: Boolean? = false,
        var fromContacts: Boolean? = null,
        var fromOneToOneChat: Boolean? = null,
        var avatar: String? = null,
        var channelUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay identical to the read order in Creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ssoUserId)
        dest.writeString(loyaltyId)
        dest.writeString(nickname)
        dest.writeString(mobileNumber)

        // Encoding example: null writes 0, true writes 1 then 1, false writes 1 then 0.
        if (showBirthDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // showBirthDate is a val, so the null check smart-casts it; the var properties below
            // need !! instead.
            dest.writeInt(if (showBirthDate) 1 else 0)
        }

        dest.writeString(dateOfBirth)

        if (isBirthdayToday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBirthdayToday) 1 else 0)
        }

        if (fromContacts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (fromContacts!!) 1 else 0)
        }

        if (fromOneToOneChat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (fromOneToOneChat!!) 1 else 0)
        }

        dest.writeString(avatar)
        dest.writeString(channelUrl)
    }

    class Creator : Parcelable.Creator<SocialFriend> {
        override fun createFromParcel(parcel: Parcel): SocialFriend {
            val ssoUserId : String?
            val loyaltyId : String?
            val nickname : String?
            val mobileNumber : String?
            val showBirthDate : Boolean?
            val dateOfBirth : String?
            val isBirthdayToday : Boolean?
            val fromContacts : Boolean?
            val fromOneToOneChat : Boolean?
            val avatar : String?
            val channelUrl : String?

            ssoUserId = parcel.readString()
            loyaltyId = parcel.readString()
            nickname = parcel.readString()
            mobileNumber = parcel.readString()

            // The first int is the presence flag. A second int is read only when the flag is
            // nonzero, and any nonzero value there means true.
            showBirthDate = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            dateOfBirth = parcel.readString()

            isBirthdayToday = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            fromContacts = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            fromOneToOneChat = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            avatar = parcel.readString()
            channelUrl = parcel.readString()

            // Arguments are positional and must follow the primary constructor's order.
            return SocialFriend(
                    ssoUserId,
                    loyaltyId,
                    nickname,
                    mobileNumber,
                    showBirthDate,
                    dateOfBirth,
                    isBirthdayToday,
                    fromContacts,
                    fromOneToOneChat,
                    avatar,
                    channelUrl
            )
        }

        override fun newArray(size: Int): Array<SocialFriend?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on SocialFriend, where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SocialFriend> = Creator()
    }
}
