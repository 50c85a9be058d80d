/*
 * Converts between JSON objects and Member values through Moshi. fromJson reads each known name
 * into a nullable local and clears one mask bit per name seen. When all ten names appeared, it
 * calls the Member constructor directly. Otherwise it passes the mask to Kotlin's synthetic
 * defaults constructor, which is found once by reflection and kept in a volatile field. toJson
 * writes all ten properties back under the same names.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for [Member]
 */
internal class MemberJsonAdapter(moshi: Moshi): JsonAdapter<Member>() {
    
    /**
     * selectName returns a name's position in this list, and fromJson ties each position to one
     * mask bit: index n clears bit 1 shl n, so "state" at index 9 clears 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId", "isOnline", "isActive", "lastSeenAt", "role", "nickname", "profileUrl",
        "metadata", "isMuted", "state"
    )
    
    /**
     * This String adapter serves userId, role, nickname, profileUrl and state, and the Boolean
     * adapter below serves isOnline, isActive and isMuted.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")
    /**
     * javaObjectType requests the boxed types, which match the boxed parameter types the
     * reflective constructor lookup uses for the Boolean and Long properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOnline")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "lastSeenAt")
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(
        MutableMap::class.java, String::class.java, String::class.java), emptySet(), "metadata")
    
    /**
     * A constructor stored by one thread is visible to the others. Two threads that miss the cache
     * together each look it up, and either result is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<Member>? = null
    
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Member {
        reader.run {
            beginObject()
            
            var userId: String? = null
            var isOnline: Boolean? = null
            var isActive: Boolean? = null
            var lastSeenAt: Long? = null
            var role: String? = null
            var nickname: String? = null
            var profileUrl: String? = null
            var metadata: Map<String, String>? = null
            var isMuted: Boolean? = null
            var state: String? = null
            
            // Starts with every bit set. A set bit among the low ten marks a name that was not
            // read.
            var mask = -1
            
            while (hasNext()) {
                // A name that appears twice is read again, and the later value replaces the
                // earlier one.
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        userId = stringAdapter.fromJson(reader)
                        // The bit is cleared even when the value read is null. A null userId still
                        // ends in the JsonDataException when Member is built.
                        mask = mask and 0x1.inv()
                    }
                    1 -> {
                        isOnline = booleanAdapter.fromJson(reader)
                        mask = mask and 0x2.inv()
                    }
                    2 -> {
                        isActive = booleanAdapter.fromJson(reader)
                        mask = mask and 0x4.inv()
                    }
                    3 -> {
                        lastSeenAt = longAdapter.fromJson(reader)
                        mask = mask and 0x8.inv()
                    }
                    4 -> {
                        role = stringAdapter.fromJson(reader)
                        mask = mask and 0x10.inv()
                    }
                    5 -> {
                        nickname = stringAdapter.fromJson(reader)
                        mask = mask and 0x20.inv()
                    }
                    6 -> {
                        profileUrl = stringAdapter.fromJson(reader)
                        mask = mask and 0x40.inv()
                    }
                    7 -> {
                        metadata = mapAdapter.fromJson(reader)
                        mask = mask and 0x80.inv()
                    }
                    8 -> {
                        isMuted = booleanAdapter.fromJson(reader)
                        mask = mask and 0x100.inv()
                    }
                    9 -> {
                        state = stringAdapter.fromJson(reader)
                        mask = mask and 0x200.inv()
                    }
                }
            }
            
            endObject()
            
            // 0xfffffc00 is -1 with bits 0 to 9 cleared, so only all ten names lead here. If only
            // userId and role came in, mask is -1 without 0x11, i.e. 0xffffffee, and the else
            // branch runs.
            return if (mask == 0xfffffc00.toInt()) {
                // All parameters with defaults are bound to be here.
                Member(
                    userId = userId ?: throw JsonDataException("Required value 'userId' missing"),
                    isOnline = isOnline,
                    isActive = isActive,
                    lastSeenAt = lastSeenAt,
                    role = role,
                    nickname = nickname,
                    profileUrl = profileUrl,
                    metadata = metadata,
                    isMuted = isMuted,
                    state = state
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor.
                @Suppress("DEPRECATION")
                (cachedConstructor ?: run {
                    // The parameters are the ten property types in declaration order, then the Int
                    // mask and the marker Kotlin appends to a constructor with defaults. Any
                    // change to Member's parameters must be mirrored here, or the lookup throws
                    // NoSuchMethodException.
                    val constructor = Member::class.java.getDeclaredConstructor(
                        *arrayOf(
                            String::class.java,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Map::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                    )
                    // After caching, newInstance receives the mask, and Kotlin applies the default
                    // for each parameter whose bit is still set.
                    this@MemberJsonAdapter.cachedConstructor = constructor
                    constructor
                }).newInstance(
                    userId ?: throw JsonDataException("Required value 'userId' missing"),
                    isOnline,
                    isActive,
                    lastSeenAt,
                    role,
                    nickname,
                    profileUrl,
                    metadata,
                    isMuted,
                    state,
                    mask,
                    null
                )
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: Member?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written each time, in the same order as options, with nullable values
        // handed to the delegate adapters as they are.
        writer.beginObject()
        writer.name("userId")
            stringAdapter.toJson(writer, value_.userId)
        writer.name("isOnline")
            booleanAdapter.toJson(writer, value_.isOnline)
        writer.name("isActive")
            booleanAdapter.toJson(writer, value_.isActive)
        writer.name("lastSeenAt")
            longAdapter.toJson(writer, value_.lastSeenAt)
        writer.name("role")
            stringAdapter.toJson(writer, value_.role)
        writer.name("nickname")
            stringAdapter.toJson(writer, value_.nickname)
        writer.name("profileUrl")
            stringAdapter.toJson(writer, value_.profileUrl)
        writer.name("metadata")
            mapAdapter.toJson(writer, value_.metadata)
        writer.name("isMuted")
            booleanAdapter.toJson(writer, value_.isMuted)
        writer.name("state")
            stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
    
    /**
     * 28 is the exact length of "GeneratedJsonAdapter(Member)": 21 prefix characters, 6 for the
     * name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Member").append(')')
    }
}
