/*
 * Carries a list of users and a next string, and writes them into an Android Parcel by hand: the
 * element count, then each User through its own writeToParcel, then next. Creator reads the same
 * values in the same order, so a change to either side must be mirrored in the other.
 */
package com.lannotix.chat.model.chat.cls

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class UserSearchResponse(
    val users : List<User>,
    val next : String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags : Int) {
        parcel.writeInt(users.size)
        for (user in users) {
            user.writeToParcel(parcel, flags)
        }
        parcel.writeString(next)
    }

    public class Creator : Parcelable.Creator<UserSearchResponse> {
        override fun createFromParcel(parcel: Parcel): UserSearchResponse {
            val users = mutableListOf<User>().apply {
                repeat(parcel.readInt()) {
                    // Each User is rebuilt with User's own creator, which matches the untyped
                    // writeToParcel calls, so no class name is stored in the parcel.
                    add(parcelableCreator<User>().createFromParcel(parcel))
                }
            }
            // next is never null when written, so the non-null assertion holds for parcels
            // produced by writeToParcel.
            val next = parcel.readString()!!
            return UserSearchResponse(users, next)
        }

        override fun newArray(size : Int): Array<UserSearchResponse?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSearchResponse> = Creator()
    }
}
