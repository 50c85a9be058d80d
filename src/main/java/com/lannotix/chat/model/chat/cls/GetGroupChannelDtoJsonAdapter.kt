/*
 * Reads and writes GetGroupChannelDto as a JSON object with Moshi. fromJson matches each key
 * against a fixed list of names and parses its value with an adapter shared by every property of
 * the same type. It also clears one bit in a mask for each property it finds. The mask then
 * decides whether the object is built directly or through a reflective constructor that fills
 * absent properties with their declared defaults. toJson writes the same ten properties in a fixed
 * order, and the reflective constructor is looked up once and then reused.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetGroupChannelDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetGroupChannelDto>() {
    /**
     * Each name's position here is the index selectName returns. It must match the branch numbers
     * in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customTypes", "userId", "order", "showEmpty",
        "showFrozen", "memberStateFilter", "limit", "metadataKey", "metadataValue", "includeUsers")

    /**
     * One adapter per value type is shared across all properties of that type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "customTypes")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "showEmpty")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

    /**
     * Volatile makes a constructor stored by one thread visible to the others. Two threads racing
     * only repeat the reflective lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<GetGroupChannelDto>? = null

    override fun fromJson(reader: JsonReader): GetGroupChannelDto {
        var customTypes: String? = null
        var userId: String? = null
        var order: String? = null
        // The booleans and limit start at false and 0. When their key is absent, their bit stays
        // set and the defaults constructor substitutes the declared defaults, so a missing limit
        // yields 99, not 0.
        var showEmpty: Boolean? = false
        var showFrozen: Boolean? = false
        var memberStateFilter: String? = null
        var limit: Int? = 0
        var metadataKey: String? = null
        var metadataValue: String? = null
        var includeUsers: String? = null
        // Starts with all 32 bits set. Bit n is cleared when property n is read, so any bit still
        // set marks a property that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields in
                    // the input are ignored rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any property throws a JsonDataException naming
                    // that property instead of falling back to the default.
                    customTypes = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("customTypes", "customTypes", reader)
                    // Clears bit 0: -1 and 0xfffffffe leaves 0xfffffffe. Reading all ten
                    // properties clears bits 0 through 9 and leaves 0xfffffc00.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userId", "userId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    order = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    showEmpty = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("showEmpty", "showEmpty", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    showFrozen = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("showFrozen", "showFrozen", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    memberStateFilter = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("memberStateFilter", "memberStateFilter", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    limit = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("limit", "limit", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    metadataKey = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("metadataKey", "metadataKey", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    metadataValue = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("metadataValue", "metadataValue", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    includeUsers = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("includeUsers", "includeUsers", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        // If everything but limit is present, bit 6 (0x40) is still set and the mask ends as
        // 0xfffffc40. The equality check below then fails, and the defaults constructor gives
        // limit its value of 99.
        reader.endObject()
        // All ten properties present: call the primary constructor directly
        return if (mask0 == 0xfffffc00.toInt()) {
            // These casts cannot fail, because a mask of 0xfffffc00 means every branch ran and
            // assigned a non-null value.
            GetGroupChannelDto(
                customTypes = customTypes as String,
                userId = userId as String,
                order = order as String,
                showEmpty = showEmpty as Boolean,
                showFrozen = showFrozen as Boolean,
                memberStateFilter = memberStateFilter as String,
                limit = limit as Int,
                metadataKey = metadataKey as String,
                metadataValue = metadataValue as String,
                includeUsers = includeUsers as String
            )
        } else {
            // Missing properties: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<GetGroupChannelDto> = this.cachedConstructor ?:
            GetGroupChannelDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor after the first lookup so later reads with missing keys
                // skip the reflective search.
                this.cachedConstructor = it }
            // The four properties this adapter does not read get placeholders whose mask bits stay
            // set, so they take their defaults. The int after the fourteen values is the mask that
            // selects which defaults to apply, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                customTypes,
                userId,
                order,
                showEmpty,
                showFrozen,
                memberStateFilter,
                limit,
                metadataKey,
                metadataValue,
                includeUsers,
                null,
                false,
                false,
                null,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected outright. Nullable values need the adapter wrapped with nullSafe,
     * which handles null before this method is called.
     */
    override fun toJson(writer: JsonWriter, value_: GetGroupChannelDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes only the ten properties fromJson reads. channelType, showReadReceipt, showMember
        // and userIds are not serialized, so a round trip through JSON resets them to their
        // defaults.
        writer.beginObject()
        writer.name("customTypes")
        stringAdapter.toJson(writer, value_.customTypes)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("order")
        stringAdapter.toJson(writer, value_.order)
        writer.name("showEmpty")
        booleanAdapter.toJson(writer, value_.showEmpty)
        writer.name("showFrozen")
        booleanAdapter.toJson(writer, value_.showFrozen)
        writer.name("memberStateFilter")
        stringAdapter.toJson(writer, value_.memberStateFilter)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("metadataKey")
        stringAdapter.toJson(writer, value_.metadataKey)
        writer.name("metadataValue")
        stringAdapter.toJson(writer, value_.metadataValue)
        writer.name("includeUsers")
        stringAdapter.toJson(writer, value_.includeUsers)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type; the capacity of 40 only presizes the builder.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GetGroupChannelDto").append(')')
    }
}
