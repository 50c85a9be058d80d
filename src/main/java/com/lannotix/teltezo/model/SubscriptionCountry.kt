/*
 * Holds a subscription country's optional name and code, carried through JSON by Moshi and between
 * Android components as a Parcelable.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SubscriptionCountry(
    @Json(name = "name") val name: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel, which reads name first and countryCode second.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(countryCode)
    }

    class Creator : Parcelable.Creator<SubscriptionCountry> {
        override fun createFromParcel(parcel: Parcel): SubscriptionCountry = SubscriptionCountry(name =
        parcel.readString(), countryCode = parcel.readString())

        override fun newArray(size: Int): Array<SubscriptionCountry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionCountry> = Creator()
    }

}
