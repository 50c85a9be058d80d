/*
 * Holds one referral coupon's id, code and redemption counts. Moshi reads it from JSON, and
 * Android components pass it between each other as a Parcelable. writeToParcel and
 * Creator.createFromParcel must use the same field order: the two strings first, then each
 * nullable count as a 0/1 flag, followed by the value only when the flag is 1.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReferralCoupons(
    @Json(name = "id") val id: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "redemption_count") val redemptionCount: Int? = null,
    @Json(name = "max_redemption_count") val maxRedemptionCount: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        // A leading 0/1 marks whether the nullable count follows
        if (redemptionCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redemptionCount)
        }
        if (maxRedemptionCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxRedemptionCount)
        }

    }

    /**
     * Zero means no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReferralCoupons> {
        override fun createFromParcel(parcel: Parcel): ReferralCoupons {
            // Reads in writeToParcel's order. A flag of 0 means no int follows, so the ints 0, 1,
            // 5 after the strings give redemptionCount null and maxRedemptionCount 5.
            return ReferralCoupons(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReferralCoupons?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralCoupons> = Creator()
    }

}
