/*
 * Holds one recent-search entry, the search text and its timestamp string, and makes it Parcelable
 * so entries can travel in Bundles and Intents.
 */
package com.lannotix.universalsearch.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Used by recent search
 */
data class RecentSearch(
    val search: String,
    val timestamp: String
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them. A null string in the
     * parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(search)
        dest.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentSearch> {
            override fun createFromParcel(parcel: Parcel): RecentSearch {
                return RecentSearch(parcel)
            }

            override fun newArray(size: Int): Array<RecentSearch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
