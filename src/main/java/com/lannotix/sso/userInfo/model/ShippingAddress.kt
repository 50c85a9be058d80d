/*
 * Holds one shipping address that can be read from JSON, passed between Android components as a
 * Parcelable, sorted by its preferred flag, and converted to two other address types. Moshi maps
 * the JSON keys shippingAddressId and area onto id and city, and every other key matches its
 * property name. writeToParcel and Creator must handle the fields in the same order. The two
 * top-level extension functions convert to and from com.lannotix.sso.models.ShippingAddress.
 */
package com.lannotix.sso.userInfo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.sso.account.models.Address
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ShippingAddress(
    @Json(name = "shippingAddressId")
    var id: String?,
    val label: String?,
    val contactName: String?,
    val contactNumber: String?,
    var isPreferred: Boolean,
    val country: String?,
    val countryCode: String?,
    val state: String?,
    @Json(name = "area")
    val city: String?,
    val postalCode: String?,
    val place: String?
) : Comparable<ShippingAddress>, Parcelable {
    /**
     * Orders only by isPreferred, with a preferred address greater than a non-preferred one. An
     * ascending sort therefore puts preferred addresses last, and sortedDescending puts them
     * first. Two addresses with the same flag compare as 0, so a stable sort keeps their original
     * order.
     */
    override fun compareTo(other: ShippingAddress): Int {
        return when {
            this.isPreferred && !other.isPreferred -> 1
            !this.isPreferred && other.isPreferred -> -1
            else -> 0
        }
    }

    /**
     * The field order here is the parcel format: createFromParcel reads the same eleven values in
     * the same order, with isPreferred stored as the int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(contactName)
        dest.writeString(contactNumber)
        dest.writeInt(if (isPreferred) 1 else 0)
        dest.writeString(country)
        dest.writeString(countryCode)
        dest.writeString(state)
        dest.writeString(city)
        dest.writeString(postalCode)
        dest.writeString(place)
    }

    /**
     * Joins place, city, postalCode, state and country with commas, and a null part prints as the
     * text null; for example, place "12 Main St" with a null city gives "12 Main St, null, ...".
     */
    val fullForm: String
        get() =
            java.lang.String.format("%s, %s, %s, %s, %s", place, city, postalCode, state, country)

    fun toModel(): Address {
        return Address(
            id = id,
            label = label,
            contactName = contactName,
            contactNumber = contactNumber,
            isPreferred = isPreferred,
            country = country,
            countryCode = countryCode,
            state = state,
            city = city,
            postalCode = postalCode,
            place = place
        )
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShippingAddress> {
        override fun createFromParcel(parcel: Parcel): ShippingAddress {
            return ShippingAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShippingAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddress> = Creator()
    }
}

/**
 * A null isPreferred becomes false because this class needs a non-null Boolean, and area from the
 * other model fills city.
 */
fun com.lannotix.sso.models.ShippingAddress.toShippingAddress(): ShippingAddress {
  return ShippingAddress(
      shippingAddressId, label, contactName, contactNumber, isPreferred ?: false, country,
      countryCode, state, area, postalCode, place
  )
}

/**
 * Reverse mapping, in which id becomes shippingAddressId and city becomes area.
 */
fun ShippingAddress.toShippingAddress(): com.lannotix.sso.models.ShippingAddress {
  return com.lannotix.sso.models.ShippingAddress(
      shippingAddressId = id,
      label = label,
      contactName = contactName,
      contactNumber = contactNumber,
      isPreferred = isPreferred,
      country = country,
      countryCode = countryCode,
      state = state,
      area = city,
      postalCode = postalCode,
      place = place
  )
}
