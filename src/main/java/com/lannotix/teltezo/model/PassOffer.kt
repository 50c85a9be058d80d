/*
 * Holds an offer entry: an id, a nested Offer, a description, period strings and a category, read
 * from JSON and flattened to a Parcel. The parcel layout is positional. A presence flag comes
 * before each of id and the nested Offer, then the five strings follow, and createFromParcel must
 * read in exactly that order.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.util.CommonHelpers

@JsonClass(generateAdapter = true)
@Keep
data class PassOffer(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "offer") val name: Offer? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "travel_period_start_at") val travelPeriodStartAt:String? = null,
    @Json(name = "travel_period_end_at") val travelPeriodEndAt: String? = null,
    @Json(name = "booking_period_start_at") val bookingPeriodStartAt: String? = null,
    @Json(name = "category") val category: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader takes a 0 flag as null and otherwise reads the next int as the id, so the
        // non-null branch must write a non-zero flag and then the id.
        if (id == null) {
            dest.writeInt(0);
        } else {
            CommonHelpers.writeIntPair(dest, 1, id);
        };
        if (name == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            name.writeToParcel(dest, flags);
        };
        dest.writeString(description)
        dest.writeString(travelPeriodStartAt)
        dest.writeString(travelPeriodEndAt)
        dest.writeString(bookingPeriodStartAt)
        dest.writeString(category)
    }

    class Creator : Parcelable.Creator<PassOffer> {
        override fun createFromParcel(source: Parcel): PassOffer {
            // Kotlin evaluates these arguments left to right, which keeps the reads aligned with
            // the write order.
            return PassOffer(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else {
                    Offer.CREATOR.createFromParcel(source)
                },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<PassOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassOffer> = Creator()
    }
}
