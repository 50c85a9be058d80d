/*
 * Parcelable pairing of a passenger's id and name with their selectable add-ons. It is written and
 * read by hand, in matching field order.
 */
package com.lannotix.postbooking.checkin.model

import android.os.Parcel
import android.os.Parcelable

data class PassengerWithAddOns(
    val passengerId: String,
    val passengerName: String,
    val addOns: List<SelectableAddOn>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passengerId)
        parcel.writeString(passengerName)
        // The count is written before the items so the reader knows how many add-ons to read back.
        parcel.writeInt(addOns.size)
        addOns.forEach { addOn ->
            addOn.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<PassengerWithAddOns> {
        /**
         * Reads fields in write order; a null id or name throws instead of producing an object.
         */
        override fun createFromParcel(parcel: Parcel): PassengerWithAddOns =
            PassengerWithAddOns(
                passengerId = parcel.readString()!!,
                passengerName = parcel.readString()!!,
                addOns = buildList {
                    val addOnsSize = parcel.readInt()
                    repeat(addOnsSize) {
                        add(SelectableAddOn.CREATOR.createFromParcel(parcel))
                    }
                },
            )

        override fun newArray(size: Int): Array<PassengerWithAddOns?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field, which is where Android looks up a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerWithAddOns> = Creator()
    }
}
