/*
 * Describes a user by nickname, id and avatar for parceling, and can be built from the other
 * UserDetails type by copying its nickname and id and wrapping its avatar in an Avatar. The parcel
 * holds the two strings followed by the avatar's own fields, which the creator reads back in that
 * order.
 */
package com.lannotix.chat.model.chat.emoji

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep

@Keep
class UserDetails(
    val nickname: String,
    val id: String,
    val avatar: Avatar
) : Parcelable {

    /**
     * The fully qualified name is needed because this class shares the simple name UserDetails.
     */
    constructor(userDetails: com.lannotix.chat.models.UserDetails) : this(
        userDetails.nickname,
        userDetails.id,
        Avatar(userDetails.avatar)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserDetails) return false
        if (nickname != other.nickname) return false
        if (id != other.id) return false
        if (avatar != other.avatar) return false
        return true
    }

    override fun hashCode(): Int {
        var result = nickname.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + avatar.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserDetails(nickname=$nickname, id=$id, avatar=$avatar)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(id)
        avatar.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(parcel: Parcel): UserDetails {
            // Nickname and id are forced non-null with !!; the avatar is read through
            // parcelableCreator and must consume exactly what Avatar.writeToParcel wrote.
            return UserDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<Avatar>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }
}
