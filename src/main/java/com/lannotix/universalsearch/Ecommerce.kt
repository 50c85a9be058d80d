/*
 * Holds one e-commerce search field with an optional price and currency, and moves it between
 * Android components as a Parcel or through Moshi as JSON. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: the currency code, a price presence
 * flag followed by the price, then the field name and value.
 */
package com.lannotix.universalsearch

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Ecommerce(
    val currencyCode: String?,
    val price: Double?,
    val searchFieldName: String?,
    val searchFieldValue: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // currencyCode
        dest.writeString(currencyCode)
        // price
        if (price == null) {
            // A 0 flag marks a null price so that no double follows; createFromParcel reads this
            // int first and only then decides whether to read a double.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        // searchFieldName
        dest.writeString(searchFieldName)
        // searchFieldValue
        dest.writeString(searchFieldValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ecommerce> = object : Parcelable.Creator<Ecommerce> {
            override fun createFromParcel(source: Parcel): Ecommerce {
                return Ecommerce(
                    currencyCode = source.readString(),
                    price = source.readInt().let { if (it == 0) null else source.readDouble() },
                    searchFieldName = source.readString(),
                    searchFieldValue = source.readString()
                )
            }

            override fun newArray(size: Int): Array<Ecommerce?> {
                return arrayOfNulls(size)
            }
        }
    }
}
