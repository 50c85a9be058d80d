/*
 * Bundles onboarding screen content: a logo URL, title, description and three optional lists of
 * carousels, passes and subscription countries, mapped from JSON and made Parcelable.
 * writeToParcel flattens the strings and each list in a fixed order. CREATOR.createFromParcel
 * reads the same sequence back and hands each list item to its own type's Parcelable code, so both
 * methods must change together.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OnBoardingData(
    @Json(name = "unlimited_logo_url")
    val unlimitedLogoUrl: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "carousels")
    val carousels: List<OnBoardingCarousels>? = null,
    @Json(name = "passes")
    val passes: List<ActiveUnlimitedPasses>? = null,
    @Json(name = "subscription_countries")
    val subscriptionCountries: List<SubscriptionCountry>? = null,
): Parcelable
{
    // Each list is written as a presence flag, then its size and its items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three strings come first and must stay in this order to match createFromParcel.
        parcel.writeString(unlimitedLogoUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        val carousels = this.carousels
        if (carousels == null) {
            // A null list writes only the 0 flag, while an empty list writes 1 and a size of 0.
            // This keeps null and empty as different values through the round trip.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(carousels.size)
            // Items are written inline with no length of their own, so each item's reader must
            // consume exactly what its writeToParcel wrote, or every later field shifts.
            for (item in carousels) {
                item.writeToParcel(parcel, flags)
            }
        }
        val passes = this.passes
        if (passes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(passes.size)
            for (item in passes) {
                item.writeToParcel(parcel, flags)
            }
        }
        val subscriptionCountries = this.subscriptionCountries
        if (subscriptionCountries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriptionCountries.size)
            for (item in subscriptionCountries) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingData {
            val unlimitedLogoUrl = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()
            var carousels: ArrayList<OnBoardingCarousels>? = null
            // Example: two carousels were stored as the ints 1 and 2, followed by two sets of
            // three strings. This reads the flag, then the size, then calls the item creator
            // twice.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                carousels = ArrayList(size)
                var index = 0
                while (index != size) {
                    carousels.add(OnBoardingCarousels.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            var passes: ArrayList<ActiveUnlimitedPasses>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                passes = ArrayList(size)
                var index = 0
                while (index != size) {
                    // Each later list depends on the earlier lists having been read in full,
                    // because all reads advance the same parcel position.
                    passes.add(ActiveUnlimitedPasses.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            var subscriptionCountries: ArrayList<SubscriptionCountry>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                subscriptionCountries = ArrayList(size)
                var index = 0
                while (index != size) {
                    subscriptionCountries.add(SubscriptionCountry.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return OnBoardingData(
                unlimitedLogoUrl,
                title,
                description,
                carousels,
                passes,
                subscriptionCountries,
            )
        }

        override fun newArray(size: Int): Array<OnBoardingData?> {
            return arrayOfNulls(size)
        }
    }
}
