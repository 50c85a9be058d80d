/*
 * Chat member model that the generated Moshi adapter reads from JSON and that passes between
 * Android components as a Parcelable. The secondary constructor converts the chat client's member,
 * filling a missing id with empty text and a missing role or state with the defaults. The role and
 * state checks compare text without regard to case. writeToParcel and createFromParcel handle the
 * fields in the same fixed order, with metadata written as a size followed by key and value pairs.
 */
package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A member of a chat channel as the chat screens keep it; [MemberJsonAdapter] reads and writes it,
 * and channels and messages carry it through parcels.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Member(
    val userId: String,
    val isOnline: Boolean? = false,
    val isActive: Boolean? = false,
    val lastSeenAt: Long? = 0,
    val role: String? = "member",
    val nickname: String? = "",
    val profileUrl: String? = "",
    val metadata: Map<String, String>? = null,
    val isMuted: Boolean? = false,
    val state: String? = "none",
) : Parcelable {

    /** Converts the chat client's member. */
    constructor(member: com.lannotix.chat.models.Member) : this(
        userId = member.userId.orEmpty(),
        isOnline = member.isOnline,
        isActive = member.isActive,
        lastSeenAt = member.lastSeenAt,
        role = member.role ?: "member",
        nickname = member.nickname,
        profileUrl = member.profileUrl,
        metadata = member.metadata,
        isMuted = member.isMuted,
        state = member.state ?: "none",
    )

    /** The role a channel gives a member. */
    enum class Role { OPERATOR, MEMBER }

    /**
     * Matches "OPERATOR" in any case, so a role of "operator" gives true; a null role gives false.
     */
    val isOperator: Boolean get() = role.equals(Role.OPERATOR.name, true)
    /**
     * These state checks also ignore case; a null state, or the default "none", matches none of
     * them.
     */
    val isInvited: Boolean get() = state.equals("INVITED", true)
    val isJoined: Boolean get() = state.equals("JOINED", true)
    val isDeclined: Boolean get() = state.equals("DECLINED", true)
    val isLeft: Boolean get() = state.equals("LEFT", true)

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel field for field; changing only one side shifts
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        // writeValue keeps null for the boxed fields, which a plain writeInt or writeByte could
        // not carry.
        dest.writeValue(isOnline)
        dest.writeValue(isActive)
        dest.writeValue(lastSeenAt)
        dest.writeString(role)
        dest.writeString(nickname)
        dest.writeString(profileUrl)
        // -1 marks a null map so it reads back as null, while an empty map writes 0 and reads back
        // empty; for example, two entries write 2 and then four strings.
        dest.writeInt(if (metadata == null) -1 else metadata.size)
        metadata?.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
        dest.writeValue(isMuted)
        dest.writeString(state)
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        /**
         * Class loader passed to readValue when reading the boxed values back.
         */
        private val loader = Member::class.java.classLoader

        /**
         * A null id reads back as empty text, null metadata keys or values come back as empty
         * text, and a repeated key keeps its last value, as associate does.
         */
        override fun createFromParcel(source: Parcel): Member = Member(
            userId = source.readString().orEmpty(),
            isOnline = source.readValue(loader) as Boolean?,
            isActive = source.readValue(loader) as Boolean?,
            lastSeenAt = source.readValue(loader) as Long?,
            role = source.readString(),
            nickname = source.readString(),
            profileUrl = source.readString(),
            metadata = source.readInt().takeIf { it >= 0 }?.let { size ->
                (0 until size).associate { source.readString().orEmpty() to source.readString().orEmpty() }
            },
            isMuted = source.readValue(loader) as Boolean?,
            state = source.readString(),
        )

        /**
         * Filled with nulls, as Parcelable.Creator arrays are.
         */
        override fun newArray(size: Int): Array<Member?> = arrayOfNulls(size)
    }
}
