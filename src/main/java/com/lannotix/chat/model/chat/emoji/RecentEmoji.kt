/*
 * Wraps a single emoji id, compared and hashed by that id alone, and parcels it as one string.
 */
package com.lannotix.chat.model.chat.emoji

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep

@Keep
class RecentEmoji(val emojiId:String):Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentEmoji) return false

        if (emojiId != other.emojiId) return false

        return true
    }

    /**
     * Uses the id's own hash, which keeps hashCode consistent with equals on emojiId.
     */
    override fun hashCode(): Int {
        return emojiId.hashCode()
    }

    override fun toString(): String {
        return "RecentEmoji(emojiId=$emojiId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emojiId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentEmoji> {
        override fun createFromParcel(parcel: Parcel): RecentEmoji {
            // The !! means a parcel holding a null string here throws NullPointerException instead
            // of building a RecentEmoji.
            return RecentEmoji(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RecentEmoji?> {
            return arrayOfNulls(size)
        }
    }
}
