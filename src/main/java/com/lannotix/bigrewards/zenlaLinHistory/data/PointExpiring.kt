/*
 * Holds one expiring-points entry whose points value is already numeric. It converts to PointsItem
 * field for field and parcels itself by hand, writing a presence flag before the nullable points.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PointExpiring(
    val memberId: String? = null,
    val points: Long? = null,
    val transactionType: String? = null,
    val expirationDate: String? = null,
    val description: String? = null
) : Parcelable {
    /**
     * Unlike Data.toPointsItem, a missing points value stays null here instead of becoming 0.
     */
    fun toPointsItem(): PointsItem {
        return PointsItem(
            memberId = this.memberId,
            points = this.points,
            transactionType = this.transactionType,
            expirationDate = this.expirationDate,
            description = this.description
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        // A leading int flag marks whether points is present
        val points = this.points
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(points)
        }
        parcel.writeString(transactionType)
        parcel.writeString(expirationDate)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointExpiring> {
        /**
         * Fields are read in the same order writeToParcel writes them, and the flag must be read
         * before the long. A flag of 0 means no long follows: a null points value writes only int
         * 0 and reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): PointExpiring {
            return PointExpiring(
                memberId = parcel.readString(),
                points = if (parcel.readInt() == 0) null else parcel.readLong(),
                transactionType = parcel.readString(),
                expirationDate = parcel.readString(),
                description = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PointExpiring?> {
            return arrayOfNulls(size)
        }
    }
}
