/*
 * Describes the user who created something, with defaults for userId and the profile image flag.
 * It is serialized to Parcels here and to JSON by a generated Moshi adapter. The Parcel fields are
 * written and read in declaration order.
 */
package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreatedBy(
    val userId: String? = "",
    val nickname: String,
    val profileUrl: String,
    val requireAuthForProfileImage: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatedBy> = Creator()
    }

    class Creator : Parcelable.Creator<CreatedBy> {
        override fun createFromParcel(parcel: Parcel): CreatedBy {
            // userId is read without an assertion because it may be null, while nickname and
            // profileUrl must be present.
            return CreatedBy(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                // A leading 0 marks a null flag; otherwise the flag value follows.
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreatedBy?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(nickname)
        dest.writeString(profileUrl)
        // The property is copied into a local so that the smart cast to a non-null Boolean holds
        // in the else branch.
        val requireAuthForProfileImage = requireAuthForProfileImage
        // The nullable flag takes one or two ints: false is written as 1 then 0, and null as a
        // single 0.
        if (requireAuthForProfileImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (requireAuthForProfileImage) 1 else 0)
        }
    }
}
