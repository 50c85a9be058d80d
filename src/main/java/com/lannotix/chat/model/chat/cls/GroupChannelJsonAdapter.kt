/*
 * Converts GroupChannel objects to and from JSON objects with Moshi. fromJson reads all 28 known
 * keys into locals, matching each key against options, storing the decoded value and clearing that
 * key's bit in mask0. After the object closes, the mask decides between calling the primary
 * constructor and a reflective defaults constructor, which is looked up once and kept in
 * constructorCache. toJson writes the same 28 keys in the same order. The options order, the mask
 * bits and the constructor parameter order must stay aligned, so any added or moved property has
 * to be changed in all three places.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [GroupChannel].
 */
class GroupChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupChannel>() {
    /**
     * selectName returns the zero-based position of a matched key in this list, so each index is
     * both the when branch in fromJson and the mask0 bit it clears; for example "createdAt" is
     * index 15 and clears bit 15 (0xffff7fff).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "dbInstance",
            "name",
            "channelUrl",
            "coverUrl",
            "customType",
            "unreadMessageCount",
            "data",
            "isDistinct",
            "isPublic",
            "isSuper",
            "isEphemeral",
            "memberCount",
            "joinedMemberCount",
            "members",
            "lastMessage",
            "createdAt",
            "joinedAt",
            "freeze",
            "isChannelMuted",
            "isBroadcast",
            "isFull",
            "myMemberState",
            "myRole",
            "metaData",
            "invitedAt",
            "declinedAt",
            "leftAt",
            "headerText"
        )

    /**
     * Nullable String adapter shared by all seven optional string properties: dbInstance, name,
     * coverUrl, customType, data, myMemberState and myRole. The "dbInstance" argument only labels
     * the property.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "dbInstance")
    /**
     * Separate non-null String adapter because channelUrl is the one property whose JSON null is
     * rejected in fromJson.
     */
    private val channelUrlAdapter = moshi.adapter<String>(String::class.java, emptySet(), "channelUrl")
    /**
     * Boxed Int type so a JSON null decodes to null; shared by unreadMessageCount, memberCount and
     * joinedMemberCount.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "unreadMessageCount")
    /**
     * Boxed Boolean adapter shared by the eight flag properties, from isDistinct through isFull,
     * so each may decode to null.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isDistinct")
    /**
     * Decodes members as a parameterized MutableList<Member>, handing each element to whatever
     * adapter Moshi supplies for Member.
     */
    private val membersAdapter = moshi.adapter<MutableList<Member>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            Member::class.java
        ),
        emptySet(),
        "members"
    )
    private val messageAdapter = moshi.adapter<Message?>(Message::class.java, emptySet(), "lastMessage")
    /**
     * Boxed Long adapter shared by all five Long properties: createdAt, joinedAt, invitedAt,
     * declinedAt and leftAt.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "createdAt")
    private val metaDataAdapter = moshi.adapter<MutableMap<String, String>?>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "metaData"
    )
    private val headerTextAdapter = moshi.adapter<TextWithIcons?>(TextWithIcons::class.java, emptySet(), "headerText")

    @Volatile
    private var constructorCache: Constructor<GroupChannel>? = null

    /**
     * Reads one JSON object whose keys may come in any order. A repeated key overwrites the
     * earlier value, and unknown keys are skipped. Only channelUrl rejects an explicit null.
     */
    override fun fromJson(reader: JsonReader): GroupChannel {
        var name: String? = null
        var channelUrl: String? = null
        var coverUrl: String? = null
        var customType: String? = null
        var unreadMessageCount: Int? = null
        var data: String? = null
        var isDistinct: Boolean? = null
        var isPublic: Boolean? = null
        var isSuper: Boolean? = null
        var isEphemeral: Boolean? = null
        var memberCount: Int? = null
        var joinedMemberCount: Int? = null
        var members: MutableList<Member>? = null
        var lastMessage: Message? = null
        var freeze: Boolean? = null
        var isChannelMuted: Boolean? = null
        var isBroadcast: Boolean? = null
        var isFull: Boolean? = null
        var myMemberState: String? = null
        var myRole: String? = null
        var metaData: MutableMap<String, String>? = null
        var headerText: TextWithIcons? = null

        var dbInstance: String? = null
        var createdAt: Long? = null
        var joinedAt: Long? = null
        var invitedAt: Long? = null
        var declinedAt: Long? = null
        var leftAt: Long? = null
        reader.beginObject()
        // Starts with all 32 bits set, and each of the 28 branches clears bit i for option index
        // i, so a bit still set among bits 0–27 marks a property absent from the JSON. An explicit
        // JSON null still clears the bit, so the null overrides the constructor default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dbInstance = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // A JSON null here throws instead of being stored, so the channelUrl bit is
                    // cleared only after a non-null string was read.
                    channelUrl = channelUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelUrl",
                        "channelUrl",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> { coverUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    customType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    unreadMessageCount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    data = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    isDistinct = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    isPublic = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    isSuper = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    isEphemeral = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    memberCount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    joinedMemberCount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    members = membersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    lastMessage = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    createdAt = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    joinedAt = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    freeze = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    isChannelMuted = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    isBroadcast = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    isFull = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    myMemberState = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    myRole = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    metaData = metaDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    invitedAt = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    declinedAt = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    leftAt = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    headerText = headerTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched keys need both calls: skipName drops the key and skipValue drops
                    // its whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace so the reader is left just after this object for the caller.
        reader.endObject()

        // All properties were present: call the primary constructor directly.
        if (mask0 == 0xf0000000.toInt()) {
            // Reached only when bits 0–27 are all cleared. The cast on channelUrl cannot fail here
            // because bit 2 is cleared only after a non-null read.
            return GroupChannel(
                dbInstance,
                name,
                channelUrl as String,
                coverUrl,
                customType,
                unreadMessageCount,
                data,
                isDistinct,
                isPublic,
                isSuper,
                isEphemeral,
                memberCount,
                joinedMemberCount,
                members,
                lastMessage,
                createdAt,
                joinedAt,
                freeze,
                isChannelMuted,
                isBroadcast,
                isFull,
                myMemberState,
                myRole,
                metaData,
                invitedAt,
                declinedAt,
                leftAt,
                headerText
            )
        }

        // Runs when at least one key was absent. For example, JSON lacking only headerText leaves
        // bit 27 set, so mask0 is 0xf8000000. The parameter list is the 28 property types in
        // constructor order, followed by the Int mask and the marker class, matching the
        // constructor that takes a defaults bitmask.
        val localConstructor = constructorCache ?: GroupChannel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Integer::class.java,
            String::class.java,
            java.lang.Boolean::class.java,
            java.lang.Boolean::class.java,
            java.lang.Boolean::class.java,
            java.lang.Boolean::class.java,
            Integer::class.java,
            Integer::class.java,
            MutableList::class.java,
            Message::class.java,
            java.lang.Long::class.java,
            java.lang.Long::class.java,
            java.lang.Boolean::class.java,
            java.lang.Boolean::class.java,
            java.lang.Boolean::class.java,
            java.lang.Boolean::class.java,
            String::class.java,
            String::class.java,
            MutableMap::class.java,
            java.lang.Long::class.java,
            java.lang.Long::class.java,
            java.lang.Long::class.java,
            TextWithIcons::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorCache = it }

        // Passes every local, with absent ones as null, then mask0 so the constructor substitutes
        // defaults for each set bit, and null for the marker argument.
        return localConstructor.newInstance(
            dbInstance,
            name,
            channelUrl,
            coverUrl,
            customType,
            unreadMessageCount,
            data,
            isDistinct,
            isPublic,
            isSuper,
            isEphemeral,
            memberCount,
            joinedMemberCount,
            members,
            lastMessage,
            createdAt,
            joinedAt,
            freeze,
            isChannelMuted,
            isBroadcast,
            isFull,
            myMemberState,
            myRole,
            metaData,
            invitedAt,
            declinedAt,
            leftAt,
            headerText,
            mask0,
            null
        )
    }

    /**
     * Writes all 28 keys in options order, including properties whose value is null; whether a
     * null is actually emitted depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: GroupChannel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dbInstance")
        stringAdapter.toJson(writer, value.dbInstance)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("channelUrl")
        channelUrlAdapter.toJson(writer, value.channelUrl)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value.coverUrl)
        writer.name("customType")
        stringAdapter.toJson(writer, value.customType)
        writer.name("unreadMessageCount")
        integerAdapter.toJson(writer, value.unreadMessageCount)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("isDistinct")
        booleanAdapter.toJson(writer, value.isDistinct)
        writer.name("isPublic")
        booleanAdapter.toJson(writer, value.isPublic)
        writer.name("isSuper")
        booleanAdapter.toJson(writer, value.isSuper)
        writer.name("isEphemeral")
        booleanAdapter.toJson(writer, value.isEphemeral)
        writer.name("memberCount")
        integerAdapter.toJson(writer, value.memberCount)
        writer.name("joinedMemberCount")
        integerAdapter.toJson(writer, value.joinedMemberCount)
        writer.name("members")
        // The members value is copied into a new MutableList so it matches the MutableList<Member>
        // type that membersAdapter was built for.
        membersAdapter.toJson(writer, value.members?.toMutableList())
        writer.name("lastMessage")
        messageAdapter.toJson(writer, value.lastMessage)
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.name("joinedAt")
        longAdapter.toJson(writer, value.joinedAt)
        writer.name("freeze")
        booleanAdapter.toJson(writer, value.freeze)
        writer.name("isChannelMuted")
        booleanAdapter.toJson(writer, value.isChannelMuted)
        writer.name("isBroadcast")
        booleanAdapter.toJson(writer, value.isBroadcast)
        writer.name("isFull")
        booleanAdapter.toJson(writer, value.isFull)
        writer.name("myMemberState")
        stringAdapter.toJson(writer, value.myMemberState)
        writer.name("myRole")
        stringAdapter.toJson(writer, value.myRole)
        writer.name("metaData")
        metaDataAdapter.toJson(writer, value.metaData)
        writer.name("invitedAt")
        longAdapter.toJson(writer, value.invitedAt)
        writer.name("declinedAt")
        longAdapter.toJson(writer, value.declinedAt)
        writer.name("leftAt")
        longAdapter.toJson(writer, value.leftAt)
        writer.name("headerText")
        headerTextAdapter.toJson(writer, value.headerText)
        writer.endObject()
    }

    /**
     * Label used for debugging and logging only; it has no effect on parsing or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GroupChannel)"
}
