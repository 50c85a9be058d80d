/*
 * Holds the three strings of a banner and carries them between Android components as a Parcelable.
 * It can also be built from a CommunitiesRedGameBanner by copying that banner's three matching
 * fields. writeToParcel writes the strings in declaration order, and Creator reads them back in
 * that same order, so any change must be made in both places.
 */
package com.lannotix.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.chat.games.model.CommunitiesRedGameBanner

@Keep
data class ObreLiaBannerData(
    val bannerStaticUrl: String,
    val bannerText: String,
    val bannerCalltoActionText: String
) : Parcelable {
    constructor(bannerData: CommunitiesRedGameBanner) : this(
        bannerData.bannerStaticUrl,
        bannerData.bannerText,
        bannerData.bannerCalltoActionText
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerStaticUrl)
        parcel.writeString(bannerText)
        parcel.writeString(bannerCalltoActionText)
    }

    class Creator : Parcelable.Creator<ObreLiaBannerData> {
        override fun createFromParcel(parcel: Parcel): ObreLiaBannerData {
            // readString()!! throws if a null was written. The constructor takes only non-null
            // strings, so writeToParcel never writes one.
            return ObreLiaBannerData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ObreLiaBannerData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObreLiaBannerData> = Creator()
    }
}
