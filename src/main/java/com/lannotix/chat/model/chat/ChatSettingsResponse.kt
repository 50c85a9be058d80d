/*
 * Holds a chat settings response made of optional data, a message and a status, and copies it into
 * and out of an Android Parcel. The Parcel constructor reads the values in the same order
 * writeToParcel writes them: a 0/1 flag, then the nested data when the flag is 1, then message,
 * then status.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChatSettingsResponse(
    var data: ChatProfileSettingsData? = null,
    val message: String? = null,
    val status: String? = null
) : Parcelable {
    /**
     * A flag of 0 means no data was written, so nothing is read for it and the next value read is
     * message.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ChatProfileSettingsData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.let {
            // A leading 0/1 marks whether the data follows
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(message)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR companion is the object Android uses to rebuild instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChatSettingsResponse> {
        override fun createFromParcel(parcel: Parcel): ChatSettingsResponse {
            return ChatSettingsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ChatSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
