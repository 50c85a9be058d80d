/*
 * Holds one offer's fields, parsed from JSON by the generated Moshi adapter, and carries it
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order: three nullable ints, each written as a presence flag and
 * then the value, then the string list, then the two travel-period strings. Any field that is
 * added or reordered must change both methods together.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Offer(
	@Json(name = "id")
	val id: Int? = null,
	@Json(name = "savings_cents")
	val savingsCents: Int? = null,
	@Json(name = "merchant_id")
	val merchantId: Int? = null,
	@Json(name = "description_lists")
	val description: List<String>? = null,
	@Json(name = "travel_period_start_at")
	val travelPeriodStartAt: String? = null,
	@Json(name = "travel_period_end_at")
	val travelPeriodEndAt: String? = null
) : Parcelable {
	/**
	 * Returns 0 because the parcel holds only ints and strings and no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Nullable ints are written as a presence flag followed by the value
		val id = this.id
		if (id == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(id)
		}
		val savingsCents = this.savingsCents
		if (savingsCents == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(savingsCents)
		}
		val merchantId = this.merchantId
		if (merchantId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(merchantId)
		}
		// A null list survives the round trip, because createStringArrayList reads it back as
		// null.
		dest.writeStringList(description)
		dest.writeString(travelPeriodStartAt)
		dest.writeString(travelPeriodEndAt)
	}

	class Creator : Parcelable.Creator<Offer> {
		/**
		 * Each argument reads its flag first and reads the value only when the flag is 1, so a
		 * null id gives 0 and then the next field's flag.
		 */
		override fun createFromParcel(parcel: Parcel): Offer = Offer(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.createStringArrayList(),
			parcel.readString(),
			parcel.readString()
		)

		override fun newArray(size: Int): Array<Offer?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Offer> = Creator()
	}
}
