/*
 * Holds a response of data, message and status that Moshi reads from JSON and that can travel
 * through an Android Parcel, where the Creator must read fields back in the order writeToParcel
 * wrote them.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChatListingsResponse(val data: ChatSettingsListings, val message: String, val status: String) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(data)
        parcel.writeString(message)
        parcel.writeString(status)
    }

    class Creator : Parcelable.Creator<ChatListingsResponse> {
        /**
         * Fields are read in write order: data, message, status. A null string read back throws at
         * the !! instead of building an object with a missing message or status.
         */
        override fun createFromParcel(parcel: Parcel) = ChatListingsResponse(
            parcel.readValue(ChatListingsResponse::class.java.classLoader) as ChatSettingsListings,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ChatListingsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatListingsResponse> = Creator()
    }
}
