/*
 * A chat group channel's state as one mutable value that can be built from JSON by a
 * Moshi-generated adapter, copied from a com.lannotix.chat.models.GroupChannel, or sent through an
 * Android Parcel. The Parcel constructor and writeToParcel form one hand-written wire format: the
 * constructor must read fields in exactly the order and encoding that writeToParcel writes them.
 * Members, lastMessage and headerText are nested Parcelables written inline, so their own formats
 * are part of this one. equals, hashCode and toString all cover every constructor property, and
 * the helper checks compare myMemberState and myRole case-insensitively.
 */
package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.chat.toChatMember
import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class at build time; any JSON key that is absent takes the
 * default shown in the constructor, so most fields start as empty strings, zeros or false rather
 * than null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class GroupChannel(
    var dbInstance: String? = "",
    var name: String? = "",
    var channelUrl: String = "",
    var coverUrl: String? = "",
    var customType: String? = "",
    var unreadMessageCount: Int? = 0,
    var data: String? = "",
    var isDistinct: Boolean? = false,
    var isPublic: Boolean? = false,
    var isSuper: Boolean? = false,
    var isEphemeral: Boolean? = false,
    var memberCount: Int? = 0,
    var joinedMemberCount: Int? = 0,
    var members: List<Member>? = emptyList(),
    var lastMessage: Message? = null,
    var createdAt: Long? = 0L,
    var joinedAt: Long? = 0L,
    var freeze: Boolean? = false,
    var isChannelMuted: Boolean? = false,
    var isBroadcast: Boolean? = false,
    var isFull: Boolean? = false,
    var myMemberState: String? = "",
    var myRole: String? = "",
    var metaData: MutableMap<String, String>? = null,
    var invitedAt: Long? = 0L,
    var declinedAt: Long? = 0L,
    var leftAt: Long? = 0L,
    var headerText: TextWithIcons? = null
) : Parcelable {

    /**
     * Rebuilds an instance from a Parcel, reading in writeToParcel's order. Nullable numbers,
     * booleans and nested objects are preceded by a presence int: 0 means null and nothing
     * follows, anything else means the value follows. For example unreadMessageCount 5 arrives as
     * 1 then 5, and null arrives as a single 0. Strings carry no flag because readString returns
     * null by itself, but channelUrl is forced non-null, so a null string at that position throws.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else {
            // The element count comes from writeToParcel, which writes the list size right after
            // the presence flag, so the list can be sized up front.
            val size = source.readInt()
            val list = ArrayList<Member>(size)
            for (i in 0 until size) {
                // Each Member is read by Member's own creator, which must consume exactly what
                // Member.writeToParcel wrote, otherwise every later field in this parcel is
                // misaligned.
                list.add(Member.CREATOR.createFromParcel(source))
            }
            list
        },
        if (source.readInt() == 0) null else Message.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) {
            // Same presence-flag convention as the other fields, tested as non-zero instead of
            // zero; the map is followed by its size and then alternating key and value strings.
            val size = source.readInt()
            // LinkedHashMap keeps the pairs in the order they were written, which is the iteration
            // order of the map that was parcelled.
            val map = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                val k = source.readString()
                val v = source.readString()
                map[k] = v
            }
            // The unchecked cast succeeds at runtime because generic types are erased; keys or
            // values are null only if null strings were written.
            @Suppress("UNCHECKED_CAST")
            (map as MutableMap<String, String>)
        } else null,
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else TextWithIcons.CREATOR.createFromParcel(source)
    )

    /**
     * No file descriptors are written into the parcel, so the contents flag is 0.
     */
    override fun describeContents() = 0

    /**
     * Compares every property in declaration order and returns false at the first difference;
     * nested lists, maps and objects use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        // Same reference is equal without checking fields.
        if (this === other) return true
        // A data class cannot be subclassed, so the is-check admits only GroupChannel instances.
        if (other !is GroupChannel) return false
        if (dbInstance != other.dbInstance) return false
        if (name != other.name) return false
        if (channelUrl != other.channelUrl) return false
        if (coverUrl != other.coverUrl) return false
        if (customType != other.customType) return false
        if (unreadMessageCount != other.unreadMessageCount) return false
        if (data != other.data) return false
        if (isDistinct != other.isDistinct) return false
        if (isPublic != other.isPublic) return false
        if (isSuper != other.isSuper) return false
        if (isEphemeral != other.isEphemeral) return false
        if (memberCount != other.memberCount) return false
        if (joinedMemberCount != other.joinedMemberCount) return false
        // List equality is element-wise and order-sensitive, so the same members in a different
        // order make two channels unequal.
        if (members != other.members) return false
        if (lastMessage != other.lastMessage) return false
        if (createdAt != other.createdAt) return false
        if (joinedAt != other.joinedAt) return false
        if (freeze != other.freeze) return false
        if (isChannelMuted != other.isChannelMuted) return false
        if (isBroadcast != other.isBroadcast) return false
        if (isFull != other.isFull) return false
        if (myMemberState != other.myMemberState) return false
        if (myRole != other.myRole) return false
        // Map equality ignores entry order, so metaData built in different orders still compares
        // equal.
        if (metaData != other.metaData) return false
        if (invitedAt != other.invitedAt) return false
        if (declinedAt != other.declinedAt) return false
        if (leftAt != other.leftAt) return false
        if (headerText != other.headerText) return false
        return true
    }

    /**
     * Folds each property's hash with the usual 31 multiplier, counting null as 0. Because it uses
     * the same properties as equals, equal channels always hash alike. Example: if only dbInstance
     * has hash h and everything else contributes 0, the result is h times 31 to the 27th power,
     * with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = dbInstance?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        // channelUrl is non-null, so it needs no null fallback.
        result = 31 * result + channelUrl.hashCode()
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + (customType?.hashCode() ?: 0)
        result = 31 * result + (unreadMessageCount?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (isDistinct?.hashCode() ?: 0)
        result = 31 * result + (isPublic?.hashCode() ?: 0)
        result = 31 * result + (isSuper?.hashCode() ?: 0)
        result = 31 * result + (isEphemeral?.hashCode() ?: 0)
        result = 31 * result + (memberCount?.hashCode() ?: 0)
        result = 31 * result + (joinedMemberCount?.hashCode() ?: 0)
        // The list hash depends on member order, matching the order-sensitive comparison in
        // equals.
        result = 31 * result + (members?.hashCode() ?: 0)
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (joinedAt?.hashCode() ?: 0)
        result = 31 * result + (freeze?.hashCode() ?: 0)
        result = 31 * result + (isChannelMuted?.hashCode() ?: 0)
        result = 31 * result + (isBroadcast?.hashCode() ?: 0)
        result = 31 * result + (isFull?.hashCode() ?: 0)
        result = 31 * result + (myMemberState?.hashCode() ?: 0)
        result = 31 * result + (myRole?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        result = 31 * result + (invitedAt?.hashCode() ?: 0)
        result = 31 * result + (declinedAt?.hashCode() ?: 0)
        result = 31 * result + (leftAt?.hashCode() ?: 0)
        result = 31 * result + (headerText?.hashCode() ?: 0)
        return result
    }

    /**
     * Kotlin's nullable equals with ignoreCase returns false when myMemberState is null, and
     * matches "invited" or "Invited" as well.
     */
    fun isInvited(): Boolean =
        myMemberState.equals("INVITED", true)

    /**
     * Same case-insensitive rule as isInvited; a null state is not joined.
     */
    fun isJoined(): Boolean =
        myMemberState.equals("JOINED", true)


    /**
     * True only for the OPERATOR role in any letter case; a null role gives false.
     */
    fun isUserOperator(): Boolean =
        myRole.equals("OPERATOR", true)

    /**
     * Lists every property; members, lastMessage and metaData print through their own toString, so
     * the output can be long.
     */
    override fun toString(): String = "GroupChannel(" +
            "dbInstance=$dbInstance, " +
            "name=$name, " +
            "channelUrl=$channelUrl, " +
            "coverUrl=$coverUrl, " +
            "customType=$customType, " +
            "unreadMessageCount=$unreadMessageCount, " +
            "data=$data, " +
            "isDistinct=$isDistinct, " +
            "isPublic=$isPublic, " +
            "isSuper=$isSuper, " +
            "isEphemeral=$isEphemeral, " +
            "memberCount=$memberCount, " +
            "joinedMemberCount=$joinedMemberCount, " +
            "members=$members, " +
            "lastMessage=$lastMessage, " +
            "createdAt=$createdAt, " +
            "joinedAt=$joinedAt, " +
            "freeze=$freeze, " +
            "isChannelMuted=$isChannelMuted, " +
            "isBroadcast=$isBroadcast, " +
            "isFull=$isFull, " +
            "myMemberState=$myMemberState, " +
            "myRole=$myRole, " +
            "metaData=$metaData, " +
            "invitedAt=$invitedAt, " +
            "declinedAt=$declinedAt, " +
            "leftAt=$leftAt, " +
            "headerText=$headerText)"

    /**
     * Writes the wire format the Parcel constructor reads. Adding, removing or reordering a
     * property means changing both in the same way, or every later field is read from the wrong
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeString accepts null, so plain string fields need no presence flag.
            writeString(dbInstance)
            writeString(name)
            writeString(channelUrl)
            writeString(coverUrl)
            writeString(customType)
            // Presence flag 0 for null, otherwise 1 followed by the value.
            if (unreadMessageCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The property is a var, so Kotlin cannot smart-cast it after the null check and
                // the non-null assertion is required.
                writeInt(unreadMessageCount!!)
            }
            writeString(data)
            if (isDistinct == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans travel as ints: true becomes 1 then 1, false becomes 1 then 0, null
                // becomes a single 0.
                writeInt(if (isDistinct!!) 1 else 0)
            }
            if (isPublic == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPublic!!) 1 else 0)
            }
            if (isSuper == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSuper!!) 1 else 0)
            }
            if (isEphemeral == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isEphemeral!!) 1 else 0)
            }
            if (memberCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(memberCount!!)
            }
            if (joinedMemberCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(joinedMemberCount!!)
            }
            if (members == null) {
                writeInt(0)
            } else {
                // A local reference keeps the size and the iteration on the same list object.
                val list: List<Member> = members!!
                writeInt(1)
                // The size precedes the elements so the reader knows how many Members to read.
                writeInt(list.size)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    // Each Member writes itself inline into this parcel with the same flags.
                    iterator.next().writeToParcel(
                        this,
                        flags
                    )
                }
            }
            if (lastMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested message is written inline and must be read back with Message.CREATOR.
                lastMessage!!.writeToParcel(this, flags)
            }
            if (createdAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Timestamps use writeLong, matching readLong on the reading side.
                writeLong(createdAt!!)
            }
            if (joinedAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(joinedAt!!)
            }
            if (freeze == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (freeze!!) 1 else 0)
            }
            if (isChannelMuted == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isChannelMuted!!) 1 else 0)
            }
            if (isBroadcast == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isBroadcast!!) 1 else 0)
            }
            if (isFull == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isFull!!) 1 else 0)
            }
            // Written as plain strings with no flag, matching the two readString calls in the
            // Parcel constructor.
            writeString(myMemberState)
            writeString(myRole)
            if (metaData == null) {
                writeInt(0)
            } else {
                // A local reference keeps the size and the iterated entries from the same map.
                val oMap: Map<String, String> = metaData!!
                writeInt(1)
                writeInt(oMap.size)
                val iterator = oMap.entries.iterator()
                while (iterator.hasNext()) {
                    // Destructures each entry into key and value, written back to back so the
                    // reader can pair them.
                    val (key, value) = iterator.next()
                    writeString(key)
                    writeString(value)
                }
            }
            if (invitedAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(invitedAt!!)
            }
            if (declinedAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(declinedAt!!)
            }
            if (leftAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(leftAt!!)
            }
            if (headerText == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Last field in the format; read back with TextWithIcons.CREATOR.
                headerText!!.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Converts from the other GroupChannel model. Scalar fields are copied as they are; members
     * are mapped through toChatMember and lastMessage and headerText are wrapped in this package's
     * types, each keeping null as null. metaData is copied into a new mutable map, so later edits
     * here leave the source map alone.
     */
    constructor(channel: com.lannotix.chat.models.GroupChannel) : this(
        dbInstance = channel.dbInstance,
        name = channel.name,
        channelUrl = channel.channelUrl,
        coverUrl = channel.coverUrl,
        customType = channel.customType,
        unreadMessageCount = channel.unreadMessageCount,
        data = channel.data,
        isDistinct = channel.isDistinct,
        isPublic = channel.isPublic,
        isSuper = channel.isSuper,
        isEphemeral = channel.isEphemeral,
        memberCount = channel.memberCount,
        joinedMemberCount = channel.joinedMemberCount,
        members = channel.members?.map { it.toChatMember() },
        lastMessage = channel.lastMessage?.let { Message(it) },
        createdAt = channel.createdAt,
        joinedAt = channel.joinedAt,
        freeze = channel.freeze,
        isChannelMuted = channel.isChannelMuted,
        isBroadcast = channel.isBroadcast,
        isFull = channel.isFull,
        myMemberState = channel.myMemberState,
        myRole = channel.myRole,
        metaData = channel.metaData?.toMutableMap(),
        invitedAt = channel.invitedAt,
        declinedAt = channel.declinedAt,
        leftAt = channel.leftAt,
        headerText = channel.headerText?.let { TextWithIcons(it) }
    )

    /**
     * Android looks up a static CREATOR field to rebuild Parcelables, and JvmField exposes this
     * one as that field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupChannel> =
            object : Parcelable.Creator<GroupChannel> {
                // Delegates to the Parcel constructor, which reads the fields back in order.
                override fun createFromParcel(source: Parcel) = GroupChannel(source)
                // Returns an array of the requested size filled with nulls.
                override fun newArray(size: Int): Array<GroupChannel?> = arrayOfNulls(size)
            }
    }
}
