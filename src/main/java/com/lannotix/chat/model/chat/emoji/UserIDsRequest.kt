/*
 * Wraps a list of user id strings, compared and hashed as a list, and parcels it with the
 * platform's string-list helpers.
 */
package com.lannotix.chat.model.chat.emoji

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep

@Keep
class UserIDsRequest(val userIDs:List<String>):Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserIDsRequest) return false

        if (userIDs != other.userIDs) return false

        return true
    }

    override fun hashCode(): Int {
        return userIDs.hashCode()
    }

    override fun toString(): String {
        return "UserIDsRequest(userIDs=$userIDs)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList stores the count and then each string; createStringArrayList reads them
        // back as an ArrayList.
        parcel.writeStringList(userIDs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserIDsRequest> {
        override fun createFromParcel(parcel: Parcel): UserIDsRequest {
            // The !! throws if the parcel held a null list; an empty list round-trips as an empty
            // list.
            return UserIDsRequest(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<UserIDsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
