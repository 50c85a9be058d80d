/*
 * Pairs a known header key with its string value for API requests and makes the pair Parcelable.
 * The parcel holds the key's enum name and then the value string, and the creator reads them back
 * in that order. Equality and hash use both key and value.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Header to use on the API requests
 *
 * @property key                Key of the header
 * @property value              Value related to the header
 *
 */
class MobileAPIHeader(
    val key: MobileAPIHeaderKey,
    val value: String
) : Parcelable {

    override fun toString(): String {
        return "MobileAPIHeader(key=$key, value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileAPIHeader) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Writes the enum constant name, not its header text, because the creator restores the
            // key with valueOf on that name.
            writeString(key.name)
            writeString(value)
        }
    }

    class Creator : Parcelable.Creator<MobileAPIHeader> {
        /**
         * valueOf throws for a name that is not a MobileAPIHeaderKey constant, and !! throws if
         * either string slot is null.
         */
        override fun createFromParcel(parcel: Parcel): MobileAPIHeader = MobileAPIHeader(
            MobileAPIHeaderKey.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MobileAPIHeader?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileAPIHeader> = Creator()
    }
}
