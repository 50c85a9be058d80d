/*
 * Holds an immutable user id, nickname and role, serialized by Moshi and passed as a Parcelable.
 * The role is parcelled by enum name and restored with valueOf, so an unknown name throws
 * IllegalArgumentException.
 */
package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Operator(
    val userId: String,
    val nickname: String,
    val role: Member.Role
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(nickname)
        dest.writeString(role.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Operator> {
        /**
         * Each readString()!! throws NullPointerException if that slot holds null.
         */
        override fun createFromParcel(source: Parcel) = Operator(
            source.readString()!!,
            source.readString()!!,
            Member.Role.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int): Array<Operator?> = arrayOfNulls(size)
    }
}
