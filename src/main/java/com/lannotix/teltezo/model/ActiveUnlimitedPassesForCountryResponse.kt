/*
 * Wraps the Passes payload found under the JSON "data" key of a response and makes it Parcelable.
 * In the Parcel, a 0 flag means no data. A 1 flag is followed by the Passes object's own fields.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActiveUnlimitedPassesForCountryResponse(
    @Json(name = "data")
    val data: Passes? = null
) : Parcelable {
    /**
     * Reads the flag first, and only calls Passes.CREATOR when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else Passes.CREATOR.createFromParcel(parcel) }

    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Writes the flag before delegating, matching the order the constructor reads.
            data.let { if (it == null) writeInt(0) else {writeInt(1);it!!.writeToParcel(parcel,flags)} }
        }
    }

    companion object CREATOR : Parcelable.Creator<ActiveUnlimitedPassesForCountryResponse> {
        override fun createFromParcel(parcel: Parcel): ActiveUnlimitedPassesForCountryResponse {
            return ActiveUnlimitedPassesForCountryResponse(parcel)
        }

        override fun newArray(size: Int): Array<ActiveUnlimitedPassesForCountryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
