/*
 * Holds one history entry whose fields all arrive as nullable strings, and maps it onto two other
 * types, turning the points text into a Long on the way. toPointWithHeld keeps the hold-related
 * fields and expiresAt, while toPointsItem keeps expirationDate instead. Parceling is written by
 * hand, so writeToParcel and CREATOR.createFromParcel must list the eight fields in the same
 * order.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Deprecated(message = "")
@Keep
@JsonClass(generateAdapter = true)
data class Data(
    val memberId: String? = null,
    val expirationDate: String? = null,
    val points: String? = null,
    val transactionType: String? = null,
    val description: String? = null,
    val expiresAt: String? = null,
    val holdId: String? = null,
    val merchantInfo: String? = null
) : Parcelable {
    /**
     * Missing or unparseable points become 0: "150" gives 150L, while "12.5", "" or null all give
     * 0L. expirationDate is not carried over; only expiresAt is.
     */
    fun toPointWithHeld(): PointWithHeld {
        return PointWithHeld(
            holdId = this.holdId,
            memberId = this.memberId,
            points = this.points?.toLongOrNull()
                ?: 0L,
            transactionType = this.transactionType,
            merchantInfo = this.merchantInfo,
            expiresAt = this.expiresAt,
            description = this.description
        )
    }
    /**
     * This mapping drops holdId, merchantInfo and expiresAt, and uses expirationDate instead of
     * expiresAt.
     */
    fun toPointsItem(): PointsItem {
        return PointsItem(
            memberId = this.memberId,
            points = this.points?.toLongOrNull()
                ?: 0L, /*convert string to long*/
            transactionType = this.transactionType,
            expirationDate = this.expirationDate,
            description = this.description
        )
    }

    /**
     * The write order here is the parcel layout. createFromParcel reads by position, so adding or
     * reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(memberId)
        parcel.writeString(expirationDate)
        parcel.writeString(points)
        parcel.writeString(transactionType)
        parcel.writeString(description)
        parcel.writeString(expiresAt)
        parcel.writeString(holdId)
        parcel.writeString(merchantInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // The arguments are positional and follow the constructor order, which matches the
            // write order above. Swapping any two would silently mix up fields with no error.
            return Data(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
