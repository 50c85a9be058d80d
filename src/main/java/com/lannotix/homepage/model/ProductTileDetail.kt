/*
 * Carries the optional text and URL fields of a product tile, which is read from JSON through
 * Moshi and can be flattened into an Android Parcel. writeToParcel writes the twelve fields as
 * strings in declaration order. Creator.createFromParcel reads them back by position into the
 * constructor, so both lists must keep the same order. Every field may be null and defaults to
 * null.
 */
package com.lannotix.homepage.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductTileDetail(
        val productTile: String? = null,
        val iconUrl: String? = null,
        val showSearchWidget: String? = null,
        val redirectionUrl: String? = null,
        val position: String? = null,
        val productID: String? = null,
        val cnDisclaimerURL: String? = null,
        val countDownTimer: String? = null,
        val cnDisclaimerLine1: String? = null,
        val cnDisclaimerLine2: String? = null,
        val iconPNG: String? = null,
        val attractText: String? = null

) : Parcelable {
    /**
     * 0 means none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is unused; writeString accepts null, so absent fields come back as null after a round
     * trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productTile)
        dest.writeString(iconUrl)
        dest.writeString(showSearchWidget)
        dest.writeString(redirectionUrl)
        dest.writeString(position)
        dest.writeString(productID)
        dest.writeString(cnDisclaimerURL)
        dest.writeString(countDownTimer)
        dest.writeString(cnDisclaimerLine1)
        dest.writeString(cnDisclaimerLine2)
        dest.writeString(iconPNG)
        dest.writeString(attractText)

    }

    class Creator : Parcelable.Creator<ProductTileDetail> {
        override fun createFromParcel(parcel: Parcel): ProductTileDetail {
            // The arguments are positional: the nth readString fills the nth constructor
            // parameter, matching the write order above.
            return ProductTileDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductTileDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductTileDetail> = Creator()
    }

}
