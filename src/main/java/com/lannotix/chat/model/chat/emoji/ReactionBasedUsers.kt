/*
 * Groups a message reaction with the users who made it, either of which may be null, and parcels
 * both behind presence flags. Each nullable field is preceded by an int, 0 for null and 1 for
 * present, and the user list also carries its size before the entries. The reader consumes flags,
 * size and entries in the same order, so both methods must change together.
 */
package com.lannotix.chat.model.chat.emoji

import android.os.Parcel
import android.os.Parcelable
import com.lannotix.chat.model.chat.cls.Message
import com.google.errorprone.annotations.Keep

@Keep
class ReactionBasedUsers(
    val reaction: Message.Reactions?,
    val userDetailsList: List<UserDetails>?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactionBasedUsers) return false
        if (reaction != other.reaction) return false
        if (userDetailsList != other.userDetailsList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reaction?.hashCode() ?: 0
        result = 31 * result + (userDetailsList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReactionBasedUsers(reaction=$reaction, userDetailsList=$userDetailsList)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means no reaction data follows; the reader checks only for 0 and treats any other
        // value as present.
        if (reaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reaction.writeToParcel(parcel, flags)
        }
        if (userDetailsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two users write 1, then 2, then each user's nickname, id and avatar in
            // turn.
            parcel.writeInt(userDetailsList.size)
            for (details in userDetailsList) {
                details.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReactionBasedUsers> {
        override fun createFromParcel(parcel: Parcel): ReactionBasedUsers {
            val reaction = if (parcel.readInt() == 0) null else Message.Reactions.CREATOR.createFromParcel(parcel)
            var list: ArrayList<UserDetails>? = null
            // The list stays null unless its flag is nonzero; an empty list is written as flag 1
            // and size 0 and comes back empty, not null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(UserDetails.CREATOR.createFromParcel(parcel))
                }
            }
            return ReactionBasedUsers(reaction, list)
        }

        override fun newArray(size: Int): Array<ReactionBasedUsers?> {
            return arrayOfNulls(size)
        }
    }
}
