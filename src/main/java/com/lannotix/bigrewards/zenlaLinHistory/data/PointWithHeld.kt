/*
 * Holds one withheld-points entry whose fields are all nullable and default to null. Moshi reads
 * and writes it as JSON through its generated adapter. It is Parcelable through hand-written write
 * and read steps that must use the same field order. toPointsItem turns it into a PointsItem.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PointWithHeld(
    val holdId: String? = null,
    val memberId: String? = null,
    val points: Long? = null,
    val transactionType: String? = null,
    val merchantInfo: String? = null,
    val expiresAt: String? = null,
    val description: String? = null
) : Parcelable {
    // Maps this held entry onto a PointsItem
    fun toPointsItem(): PointsItem {
        // Arguments are positional, so their order must follow PointsItem's constructor; expiresAt
        // is passed in two positions.
        return PointsItem(
            holdId,
            merchantInfo,
            expiresAt,
            memberId,
            points,
            transactionType,
            expiresAt,
            description
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PointWithHeld> {
            // Fields are read in exactly the order writeToParcel writes them; points reads an int
            // flag first and reads a long only when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel) =
                PointWithHeld(
                    holdId = parcel.readString(),
                    memberId = parcel.readString(),
                    points = if (parcel.readInt() != 0) parcel.readLong() else null,
                    transactionType = parcel.readString(),
                    merchantInfo = parcel.readString(),
                    expiresAt = parcel.readString(),
                    description = parcel.readString()
                )

            override fun newArray(size: Int): Array<PointWithHeld?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(holdId)
        writeString(memberId)
        // A non-null value writes 1 followed by the long, and null writes only 0, so the reader
        // never consumes a long that was not written.
        points?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        writeString(transactionType)
        writeString(merchantInfo)
        writeString(expiresAt)
        writeString(description)
    }
}
