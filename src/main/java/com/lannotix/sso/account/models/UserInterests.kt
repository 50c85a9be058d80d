/*
 * Holds one interest as an optional id and value plus a tag list. A Moshi JSON adapter is
 * requested for it, and Parcel support is written by hand in writeToParcel and the nested Creator.
 */
package com.lannotix.sso.account.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserInterests(
    var id: String? = null,
    var value: String? = null,
    val tags: MutableList<String> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInterests> {
        override fun createFromParcel(parcel: Parcel): UserInterests {
            // Reads the fields in the order writeToParcel wrote them. The !! throws if the tag
            // slot holds a null list.
            return UserInterests(parcel.readString(), parcel.readString(), parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<UserInterests?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInterests> = Creator()
    }
}
