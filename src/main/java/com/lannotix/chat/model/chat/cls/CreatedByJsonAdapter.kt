/*
 * Converts CreatedBy to and from a JSON object. It gets one adapter per value type from Moshi at
 * construction and reuses the String adapter for both nickname and profileUrl. fromJson records in
 * a bitmask which defaultable keys appeared. When both appeared it calls the constructor directly;
 * otherwise it calls the Kotlin synthetic defaults constructor through reflection and caches it in
 * canonicalConstructor.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [CreatedBy] model class transform
 */
class CreatedByJsonAdapter(moshi: Moshi) : JsonAdapter<CreatedBy>() {
    /**
     * The index of each name here is the value selectName returns, matching the when branches 0 to
     * 3.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "userId", "nickname",
        "profileUrl", "requireAuthForProfileImage"
    )
    /**
     * A JSON null for userId or requireAuthForProfileImage is accepted as null, unlike nickname
     * and profileUrl, which throw.
     */
    @JvmField
    val userIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")
    @JvmField
    val requireAuthForProfileImageAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requireAuthForProfileImage")
    /**
     * Volatile so that a constructor looked up on one thread is visible to others. If two threads
     * race, both look it up and store the same constructor.
     */
    @Volatile
    @JvmField
    var canonicalConstructor: Constructor<CreatedBy>? = null

    override fun fromJson(reader: JsonReader): CreatedBy {
        var userId: String? = null
        var nickname: String? = null
        var profileUrl: String? = null
        var requireAuthForProfileImage: Boolean? = null
        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // default. Bit 0 stands for userId and bit 3 for requireAuthForProfileImage, matching
        // their parameter positions.
        var mask: Int = -1
        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        userId = userIdAdapter.fromJson(reader)
                        mask = mask and 0x1.inv()
                    }
                    1 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                    2 -> profileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUrl", "profileUrl", reader)
                    3 -> {
                        requireAuthForProfileImage = requireAuthForProfileImageAdapter.fromJson(reader)
                        mask = mask and 0x8.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        // Worked example: -1 with bit 0 cleared is -2, and with bit 3 also cleared it is -10. So
        // this branch runs only when both defaultable keys were present, even if their values were
        // null.
        return if (mask == -10) {
            // All defaultable parameters were present, invoke the primary constructor.
            CreatedBy(
                userId = userId,
                nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
                requireAuthForProfileImage = requireAuthForProfileImage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            (canonicalConstructor ?: CreatedBy::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { canonicalConstructor = it }).newInstance(
                userId,
                nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
                requireAuthForProfileImage, mask, null
            )
        }
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CreatedBy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("userId")
            userIdAdapter.toJson(writer, value_.userId)
            name("nickname")
            stringAdapter.toJson(writer, value_.nickname)
            name("profileUrl")
            stringAdapter.toJson(writer, value_.profileUrl)
            name("requireAuthForProfileImage")
            requireAuthForProfileImageAdapter.toJson(writer, value_.requireAuthForProfileImage)
            endObject()
        }
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CreatedBy").append(')') }
}
