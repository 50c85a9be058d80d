/*
 * Holds one emoji table's id, name, icon URL and optional version, and moves it across Android
 * Parcels by writing the four strings in field order and reading them back in the same order.
 * Equality and hash cover all four fields, with a null version hashing to zero.
 */
package com.lannotix.chat.model.chat.emoji

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep

@Keep
class EmojisTableData(
    val id: String,
    val name: String,
    val iconUrl: String,
    val version: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojisTableData) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (iconUrl != other.iconUrl) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmojisTableData(id=$id, name=$name, iconUrl=$iconUrl, version=$version)"
    }

    /**
     * This write order must match the read order in createFromParcel; version may be written as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmojisTableData> {
        /**
         * The first three reads are forced non-null with !!, so a parcel holding null there throws
         * a NullPointerException; only version may come back null.
         */
        override fun createFromParcel(parcel: Parcel): EmojisTableData {
            return EmojisTableData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmojisTableData?> {
            return arrayOfNulls(size)
        }
    }
}
