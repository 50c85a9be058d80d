/*
 * Holds one points transaction as ten optional fields that Moshi fills from JSON and that can be
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, because a Parcel has no field names and is read back
 * strictly in sequence.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Transaction(
  val description: String? = null,
  val memberId: String? = null,
  val points: Int? = null,
  val processingDate: String? = null,
  val transactionDate: String? = null,
  val transactionId: String? = null,
  val partnerCode: String? = null,
  val type: String? = null,
  val referenceNumber: String? = null,
  val voidId: String? = null
): Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(description)
      writeString(memberId)
      // Presence flag followed by the value
      if (points == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(points)
      }
      writeString(processingDate)
      writeString(transactionDate)
      writeString(transactionId)
      writeString(partnerCode)
      writeString(type)
      writeString(referenceNumber)
      writeString(voidId)
    }
  }

  companion object CREATOR : Parcelable.Creator<Transaction> {
    /**
     * Reads the fields in writeToParcel's order. For points, the flag int is read first and the
     * value int only when the flag is non-zero, so a null points uses one int and a value of 42
     * uses two.
     */
    override fun createFromParcel(parcel: Parcel): Transaction = Transaction(
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
    )

    override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
  }
}
