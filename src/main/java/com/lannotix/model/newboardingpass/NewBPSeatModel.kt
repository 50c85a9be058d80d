/*
 * Holds a seat assignment made of a seat designator, a boarding sequence, a passenger number and a
 * passenger ID, all optional strings, read from JSON and carried through an Android Parcel.
 * writeToParcel writes the four strings in constructor order and Creator reads them back by
 * position, so both sides must change together.
 */
package com.lannotix.model.newboardingpass

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NewBPSeatModel(
    @Json(name = "seatDesignator")
    var seatDesignator: String? = null,
    @Json(name = "BoardingSequence")
    var boardingSequence: String? = null,
    @Json(name = "PassengerNumber")
    var passengerNumber: String? = null,
    val passengerID: String? = null,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(seatDesignator)
    parcel.writeString(boardingSequence)
    parcel.writeString(passengerNumber)
    parcel.writeString(passengerID)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<NewBPSeatModel> {
    override fun createFromParcel(parcel: Parcel): NewBPSeatModel {
      // The readString calls run in the same order as the writeString calls. A null written by
      // writeString comes back as null, so absent fields survive the round trip.
      return NewBPSeatModel(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<NewBPSeatModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NewBPSeatModel> = Creator()
  }
}
