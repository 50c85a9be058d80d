/*
 * Converts GroupChannelDto to and from a JSON object with ten fixed keys using Moshi. fromJson
 * accepts keys in any order through the options table and records which ones appeared in a bit
 * mask. It then builds the object with the plain constructor when all ten were present. Otherwise
 * it uses the Kotlin default-arguments constructor, found by reflection and kept in
 * cachedConstructor. toJson writes every key in declaration order, and the field adapters are
 * fetched from Moshi once, when the adapter is created.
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
 * Moshi [JsonAdapter] for [GroupChannelDto].
 */
@Suppress("UNCHECKED_CAST")
class GroupChannelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GroupChannelDto>() {

    /**
     * Each name's index here is the value selectName returns and also the mask bit cleared in
     * fromJson, so reordering this list means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "data",
        "userIds",
        "operatorIds",
        "customType",
        "isSuper",
        "isPublic",
        "isEphemeral",
        "isDistinct",
        "coverUrl",
    )

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "data")
    /**
     * One adapter serves both userIds and operatorIds; the last argument only names the field in
     * error messages.
     */
    private val listAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "userIds",
        )
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be read as a null value.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuper")

    /**
     * Volatile lets a constructor looked up on one thread be seen by others; two racing threads
     * may each look it up, which only repeats the reflection.
     */
    @Volatile
    private var cachedConstructor: Constructor<GroupChannelDto>? = null

    override fun fromJson(reader: JsonReader): GroupChannelDto {
        var name: String? = null
        var data: String? = null
        var userIds: List<String>? = null
        var operatorIds: List<String>? = null
        var customType: String? = null
        var isSuper: Boolean? = null
        var isPublic: Boolean? = null
        var isEphemeral: Boolean? = null
        var isDistinct: Boolean? = null
        var coverUrl: String? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value; a repeated key is read
            // again and its later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null name is rejected. A null for any other field is kept and
                    // still clears its bit, so that field stays null instead of taking its
                    // default.
                    name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    data = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    userIds = listAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    operatorIds = listAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    customType = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    isSuper = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    isPublic = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    isEphemeral = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    isDistinct = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    coverUrl = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -0x400 has only the low ten bits clear, which happens only when all ten keys were read;
        // for example, JSON with only name leaves mask at -2 and takes the reflective path.
        if (mask == -0x400) {
            return GroupChannelDto(
                name as String,
                data,
                userIds,
                operatorIds,
                customType,
                isSuper,
                isPublic,
                isEphemeral,
                isDistinct,
                coverUrl,
            )
        }

        // This constructor takes the ten fields, then the mask, where a set bit tells Kotlin to
        // use that parameter's default, then a marker argument passed as null.
        val constructor = cachedConstructor ?: GroupChannelDto::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { cachedConstructor = it }

        // A missing name arrives here as null, which works because bit 0 is still set and the
        // default empty string replaces it.
        return constructor.newInstance(
            name,
            data,
            userIds,
            operatorIds,
            customType,
            isSuper,
            isPublic,
            isEphemeral,
            isDistinct,
            coverUrl,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupChannelDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("userIds")
        listAdapter.toJson(writer, value_.userIds)
        writer.name("operatorIds")
        listAdapter.toJson(writer, value_.operatorIds)
        writer.name("customType")
        stringAdapter.toJson(writer, value_.customType)
        writer.name("isSuper")
        booleanAdapter.toJson(writer, value_.isSuper)
        writer.name("isPublic")
        booleanAdapter.toJson(writer, value_.isPublic)
        writer.name("isEphemeral")
        booleanAdapter.toJson(writer, value_.isEphemeral)
        writer.name("isDistinct")
        booleanAdapter.toJson(writer, value_.isDistinct)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value_.coverUrl)
        writer.endObject()
    }

    /**
     * The capacity 37 equals the length of the finished text: 21 + 15 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("GroupChannelDto")
            .append(')')
            .toString()
}
