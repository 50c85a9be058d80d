/*
 * Converts between JSON objects and Message instances for Moshi, reading and writing the 24 keys
 * listed in options. fromJson matches each incoming key by its position in options and decodes it
 * with the adapter for that field's type. It also clears one bit of a mask for each key it reads,
 * which records which constructor arguments were supplied. When every key arrived it calls
 * Message's constructor directly; otherwise it looks up, caches and invokes the defaults
 * constructor by reflection, so absent fields keep their declared defaults. toJson writes all
 * fields back in the same key order.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * Key order here is the contract for fromJson: selectName returns a key's position in this
     * list, and that number picks both the when branch and the mask bit. Inserting or reordering a
     * name shifts every index after it, so fromJson's branches and masks must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileData",
            "messageId",
            "messageType",
            "customType", "customMetaType", "channelUrl", "sender", "metadata", "thumbnails",
            "mentionType", "mentionedUsers", "createdAt", "updatedAt", "data", "messageText",
            "requestId", "parentMessageId", "parentMessageText", "ogMetaData", "reactions",
            "sendingStatus", "undeliverMemberCount", "unreadMemberCount", "isPinned")

    /**
     * Each field adapter is fetched once per MessageJsonAdapter from the Moshi passed in, so
     * nested types such as FileData decode with whatever adapter that Moshi resolves for them.
     */
    private val fileDataAdapter: JsonAdapter<Message.FileData?> =
        moshi.adapter<Message.FileData>(Message.FileData::class.java, emptySet(), "fileData")

    /**
     * One nullable String adapter serves every String field except parentMessageId; the
     * "messageId" label given at lookup does not restrict where it is used.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "messageId")

    private val senderAdapter: JsonAdapter<Message.Sender?> =
        moshi.adapter<Message.Sender>(Message.Sender::class.java, emptySet(), "sender")

    private val metadataAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), emptySet(), "metadata")

    private val thumbnailsAdapter: JsonAdapter<List<Message.Thumbnails>?> =
        moshi.adapter<List<Message.Thumbnails>>(Types.newParameterizedType(MutableList::class.java,
            Message.Thumbnails::class.java), emptySet(), "thumbnails")

    private val mentionedUsersAdapter: JsonAdapter<List<Member>?> =
        moshi.adapter<List<Member>>(Types.newParameterizedType(MutableList::class.java,
            Member::class.java), emptySet(), "mentionedUsers")

    /**
     * Boxed Long type, so a JSON null decodes to null instead of failing; fromJson and toJson use
     * it for both createdAt and updatedAt.
     */
    private val createdAtAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
            emptySet(), "createdAt")

    /**
     * Typed as non-null: fromJson treats a JSON null for parentMessageId as an error, unlike every
     * other field in this adapter.
     */
    private val parentMessageIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "parentMessageId")

    private val ogMetaDataAdapter: JsonAdapter<Message.OGMetaData?> =
        moshi.adapter<Message.OGMetaData>(Message.OGMetaData::class.java, emptySet(),
            "ogMetaData")

    private val reactionsAdapter: JsonAdapter<List<Message.Reactions>?> =
        moshi.adapter<List<Message.Reactions>>(Types.newParameterizedType(MutableList::class.java,
            Message.Reactions::class.java), emptySet(), "reactions")

    /**
     * Shared by undeliverMemberCount and unreadMemberCount; the boxed type lets a null count
     * decode as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "undeliverMemberCount")

    private val isPinnedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isPinned")

    @Volatile
    private var recreatedConstructor: Constructor<Message>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "Message" + ")"

    /**
     * Reads one JSON object into a Message. Keys may come in any order and unknown keys are
     * skipped. A repeated key overwrites the earlier value. A key whose value is JSON null still
     * counts as present, so the null is passed to the constructor in place of the default. Throws
     * if parentMessageId is present with a null value.
     */
    override fun fromJson(reader: JsonReader): Message {
        var parentMessageId: String? = null
        var parentMessageText: String? = null
        var requestId: String? = null
        var ogMetaData: Message.OGMetaData? = null
        var reactions: List<Message.Reactions>? = null
        var sendingStatus: String? = null
        var undeliverMemberCount: Int? = null
        var unreadMemberCount: Int? = null
        var isPinned: Boolean? = null
        // Never assigned, so it stays null; it exists only to fill the marker parameter of the
        // defaults constructor.
        var localVarConstructorMarker: DefaultConstructorMarker? = null
        // Each cleared bit marks a parameter that was present in the JSON.
        var localVarConstructorMask = -1

        reader.beginObject()
        var messageText: String? = null
        var data: String? = null
        var updatedAt: Long? = null
        var createdAt: Long? = null
        var mentionedUsers: List<Member>? = null
        var mentionType: String? = null
        var thumbnails: List<Message.Thumbnails>? = null
        var metadata: Map<String, String>? = null
        var sender: Message.Sender? = null
        var channelUrl: String? = null
        var customMetaType: String? = null
        var customType: String? = null
        var messageType: String? = null
        var messageId: String? = null
        var fileData: Message.FileData? = null

        // Each pass consumes exactly one name/value pair, and the loop ends after the object's
        // last pair.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fileData = fileDataAdapter.fromJson(reader)
                    // Each branch clears only its own bit: bit 0 here (0xfffffffe), bit 1 for
                    // messageId (0xfffffffd), and so on up to bit 23 for isPinned (0xff7fffff).
                    localVarConstructorMask = localVarConstructorMask and 0xfffffffe.toInt()
                }
                1 -> {
                    messageId = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffffffd.toInt()
                }
                2 -> {
                    messageType = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffffffb.toInt()
                }
                3 -> {
                    customType = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffffff7u.toInt()
                }
                4 -> {
                    customMetaType = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffffffefu.toInt()
                }
                5 -> {
                    channelUrl = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffffffdfu.toInt()
                }
                6 -> {
                    sender = senderAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffffffbfu.toInt()
                }
                7 -> {
                    metadata = metadataAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffffff7fu.toInt()
                }
                8 -> {
                    thumbnails = thumbnailsAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffffeffu.toInt()
                }
                9 -> {
                    mentionType = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffffdffu.toInt()
                }
                10 -> {
                    mentionedUsers = mentionedUsersAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffffbffu.toInt()
                }
                11 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffff7ffu.toInt()
                }
                12 -> {
                    // updatedAt reuses the createdAt adapter because both are nullable Longs; this
                    // branch clears bit 12.
                    updatedAt = createdAtAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffffefffu.toInt()
                }
                13 -> {
                    data = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffffdfffu.toInt()
                }
                14 -> {
                    messageText = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffffbfffu.toInt()
                }
                15 -> {
                    requestId = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffff7fffu.toInt()
                }
                16 -> {
                    // A parentMessageId that is present but null fails here with an exception
                    // naming the field and the reader path. An absent one leaves the variable null
                    // and bit 16 set, so the constructor default applies.
                    parentMessageId = parentMessageIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentMessageId",
                            "parentMessageId", reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffeffffu.toInt()
                }
                17 -> {
                    parentMessageText = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffdffffu.toInt()
                }
                18 -> {
                    ogMetaData = ogMetaDataAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfffbffffu.toInt()
                }
                19 -> {
                    reactions = reactionsAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xfff7ffffu.toInt()
                }
                20 -> {
                    sendingStatus = stringAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffefffffu.toInt()
                }
                21 -> {
                    undeliverMemberCount = integerAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffdfffffu.toInt()
                }
                22 -> {
                    unreadMemberCount = integerAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xffbfffffu.toInt()
                }
                23 -> {
                    isPinned = isPinnedAdapter.fromJson(reader)
                    localVarConstructorMask = localVarConstructorMask and 0xff7fffffu.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is paired with skipValue so the reader moves past both the
                    // unmatched name and its whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits on whatever follows, which matters when
        // this adapter decodes one element of a list.
        reader.endObject()
        // Equals 0xff000000 only when all 24 low bits were cleared, meaning every key appeared at
        // least once; the primary constructor is then called directly, with no reflection.
        // Example: JSON with only messageId and messageText leaves the mask at 0xffffbffd, which
        // fails this test and takes the reflective path.
        return if (localVarConstructorMask == 0xff000000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            Message(fileData, messageId, messageType, customType, customMetaType, channelUrl, sender, metadata,
                    thumbnails, mentionType, mentionedUsers, createdAt, updatedAt, data, messageText,
                    requestId, parentMessageId as String, parentMessageText, ogMetaData, reactions,
                    sendingStatus, undeliverMemberCount, unreadMemberCount, isPinned)
        } else {
            // The parameter types must match Message's constructor in order, followed by the int
            // mask and the DefaultConstructorMarker class; nullable Long, Int and Boolean use
            // their boxed classes. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException on the first partial decode.
            val localVarResultInstance = recreatedConstructor ?: Message::class.java.getDeclaredConstructor(
                    Message.FileData::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Message.Sender::class.java, Map::class.java, List::class.java,
                    String::class.java, List::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Message.OGMetaData::class.java,
                    List::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { recreatedConstructor = it }

            // Invoke the defaults constructor so that missing values take their default.
            localVarResultInstance.newInstance(fileData,
                    messageId,
                    messageType,
                    customType, customMetaType, channelUrl, sender, metadata, thumbnails, mentionType,
                    mentionedUsers, createdAt, updatedAt, data, messageText, requestId, parentMessageId,
                    parentMessageText, ogMetaData, reactions, sendingStatus, undeliverMemberCount,
                    unreadMemberCount, isPinned, localVarConstructorMask, localVarConstructorMarker)
        }
    }

    /**
     * Writes every field of a non-null Message in the same order as options, using the same
     * adapter for each value that fromJson uses. Null fields go to the writer as nulls, and
     * whether their names appear in the output depends on the writer's serializeNulls setting. A
     * null Message throws.
     */
    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileData")
        fileDataAdapter.toJson(writer, value_.fileData)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("messageType")
        stringAdapter.toJson(writer, value_.messageType)
        writer.name("customType")
        stringAdapter.toJson(writer, value_.customType)
        writer.name("customMetaType")
        stringAdapter.toJson(writer, value_.customMetaType)
        writer.name("channelUrl")
        stringAdapter.toJson(writer, value_.channelUrl)
        writer.name("sender")
        senderAdapter.toJson(writer, value_.sender)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("thumbnails")
        thumbnailsAdapter.toJson(writer, value_.thumbnails)
        writer.name("mentionType")
        stringAdapter.toJson(writer, value_.mentionType)
        writer.name("mentionedUsers")
        mentionedUsersAdapter.toJson(writer, value_.mentionedUsers)
        writer.name("createdAt")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        createdAtAdapter.toJson(writer, value_.updatedAt)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("messageText")
        stringAdapter.toJson(writer, value_.messageText)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("parentMessageId")
        parentMessageIdAdapter.toJson(writer, value_.parentMessageId)
        writer.name("parentMessageText")
        stringAdapter.toJson(writer, value_.parentMessageText)
        writer.name("ogMetaData")
        ogMetaDataAdapter.toJson(writer, value_.ogMetaData)
        writer.name("reactions")
        reactionsAdapter.toJson(writer, value_.reactions)
        writer.name("sendingStatus")
        stringAdapter.toJson(writer, value_.sendingStatus)
        writer.name("undeliverMemberCount")
        integerAdapter.toJson(writer, value_.undeliverMemberCount)
        writer.name("unreadMemberCount")
        integerAdapter.toJson(writer, value_.unreadMemberCount)
        writer.name("isPinned")
        isPinnedAdapter.toJson(writer, value_.isPinned)
        writer.endObject()
    }
}
