/*
 * Lets a SelectableAddOn travel in an Android Parcel. writeToParcel writes the fifteen properties
 * in declaration order, and Creator.createFromParcel reads them back in that same order, so the
 * two must change together.
 */
package com.lannotix.postbooking.checkin.model

import android.os.Parcel
import android.os.Parcelable

data class SelectableAddOn(
    val addOnId: String,
    val name: String,
    val price: Double,
    val currency: String,
    val type: AddOnType,
    val iconUrl: String,
    val originalPrice: Double?,
    val discountText: String?,
    val marketingLine: String?,
    val subtitle: String?,
    val highlight: String?,
    val actionToken: String?,
    val recommendationRef: String?,
    val availability: Int?,
    val priceText: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addOnId)
        dest.writeString(name)
        dest.writeDouble(price)
        dest.writeString(currency)
        // The enum travels as its constant name and is rebuilt with valueOf, which throws
        // IllegalArgumentException for a name the reading side does not know.
        dest.writeString(type.name)
        dest.writeString(iconUrl)

        // Nullable values are written as a presence flag followed by the value
        if (originalPrice == null) {
            // Example: a null originalPrice writes only 0; the reader sees 0, reads no double and
            // yields null.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(originalPrice)
        }

        // Nullable strings need no flag because writeString and readString carry null themselves.
        dest.writeString(discountText)
        dest.writeString(marketingLine)
        dest.writeString(subtitle)
        dest.writeString(highlight)
        dest.writeString(actionToken)
        dest.writeString(recommendationRef)

        if (availability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availability)
        }

        dest.writeString(priceText)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SelectableAddOn> {
        override fun createFromParcel(parcel: Parcel): SelectableAddOn {
            // The !! reads assume the non-null properties were written non-null; a null there
            // throws NullPointerException.
            return SelectableAddOn(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                AddOnType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SelectableAddOn?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableAddOn> = Creator()
    }
}
