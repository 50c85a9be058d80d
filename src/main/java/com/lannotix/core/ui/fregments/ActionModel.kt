/*
 * Holds one more-actions row and carries it through a Parcel field by field, so the sheet's
 * entries can travel in a Bundle. writeToParcel and createFromParcel must list the sixteen fields
 * in the same order.
 */
package com.lannotix.core.ui.fregments

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One entry of a more-actions sheet: [id] tells the host which action was picked, [name] is the
 * text the row shows. The marketing, image and price fields are filled for customer-360 offers,
 * which carry their recommendation reference [recReff] and show in the offer row.
 */
@Keep
data class ActionModel(
    val id: Int,
    val name: String = "",
    val iconId: Int = 0,
    val isEnabled: Boolean = true,
    val term: String = "",
    val desc: String = "",
    val isEndIconEnabled: Boolean = false,
    val selected: Boolean = false,
    val marketingLine: String = "",
    val imageUrl: String = "",
    val price: Double = 0.0,
    val currency: String = "",
    val priceText: String? = null,
    val originalPrice: Double? = null,
    val recReff: String? = null,
    val isLoading: Boolean = false
) : Parcelable {

    /**
     * Both a null and an empty reference count as not an offer.
     */
    fun isCustomer360(): Boolean = !recReff.isNullOrEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(iconId)
        // Booleans travel as ints, 1 for true and 0 for false; the reader takes any non-zero value
        // as true.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(term)
        parcel.writeString(desc)
        parcel.writeInt(if (isEndIconEnabled) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(marketingLine)
        parcel.writeString(imageUrl)
        parcel.writeDouble(price)
        parcel.writeString(currency)
        parcel.writeString(priceText)
        // writeValue keeps a null price distinct from 0.0, which writeDouble could not do;
        // readValue gives it back as a Double?.
        parcel.writeValue(originalPrice)
        parcel.writeString(recReff)
        parcel.writeInt(if (isLoading) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActionModel> {
        /**
         * The arguments are positional, so their order here must be the write order. A null string
         * read for a non-null field becomes empty, while priceText and recReff keep their null.
         */
        override fun createFromParcel(parcel: Parcel): ActionModel = ActionModel(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ActionModel?> = arrayOfNulls(size)
    }
}
