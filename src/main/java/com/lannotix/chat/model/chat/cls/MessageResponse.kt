/*
 * Wraps a list of Message objects so the list can be parsed from JSON through its generated Moshi
 * adapter and passed between Android components as a Parcelable.
 */
package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MessageResponse(val messages: List<Message>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first because createFromParcel reads it back to know how many
        // messages follow, so both sides must keep this order.
        parcel.writeInt(messages.size)
        messages.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageResponse> {
        override fun createFromParcel(parcel: Parcel): MessageResponse {
            val count = parcel.readInt()
            val messages = ArrayList<Message>(count)
            repeat(count) {
                messages.add(Message.CREATOR.createFromParcel(parcel))
            }
            return MessageResponse(messages)
        }

        override fun newArray(size: Int): Array<MessageResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageResponse> = Creator()
    }
}
