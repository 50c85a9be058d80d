/*
 * Models an interests reply made of a status flag, a message and a list of strings, which Moshi
 * builds from JSON and Android can pass through a Parcel. writeToParcel and the Parcel constructor
 * must stay in lockstep. Both handle status first, then message, then the list. CREATOR is what
 * Android uses to rebuild instances from that stream.
 */
package com.lannotix.sso.account.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class InterestsResponse(
    var status: Boolean? = null,
    var message: String? = null,
    var data: MutableList<String> = mutableListOf()
) : Parcelable {

    // A leading 0 marks a null status; otherwise a second int holds the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null status is written as 0, true as 1 then 1, and false as 1 then 0.
        if (status == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (status!!) 1 else 0)
        }

        parcel.writeString(message)
        // Read back with createStringArrayList, whose result is asserted non-null.
        parcel.writeStringList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InterestsResponse> {
        override fun createFromParcel(parcel: Parcel): InterestsResponse {
            return InterestsResponse(parcel)
        }

        override fun newArray(size: Int): Array<InterestsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
