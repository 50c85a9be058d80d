/*
 * Converts RecommendedPost to and from a JSON object holding a list of RecommendedPostItem under
 * data, plus message, total, pageNum, pageSize, order and orderBy. fromJson gathers the seven keys
 * in any order, hands the list to Moshi's list adapter, and records in a bitmask which keys
 * appeared. With all seven present it calls the constructor directly; otherwise it passes the mask
 * to a cached reflective constructor so the missing keys take the class's defaults. toJson writes
 * all seven keys in one fixed order.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class RecommendedPostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendedPost>() {
    /**
     * Indices 0 to 6 match the when branches in fromJson and the bit positions in mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "message", "total", "pageNum", "pageSize", "order",
            "orderBy")

    private val listAdapter: JsonAdapter<List<RecommendedPostItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecommendedPostItem::class.java),
            emptySet(),
            "data")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    /**
     * The boxed Integer type lets total, pageNum and pageSize be null, matching the Int object
     * types in the constructor lookup.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "total")

    @Volatile
    private var cachedConstructor: Constructor<RecommendedPost>? = null

    override fun fromJson(reader: JsonReader): RecommendedPost {
        var data: List<RecommendedPostItem>? = null
        var message: String? = null
        var total: Int? = null
        var pageNum: Int? = null
        var pageSize: Int? = null
        var order: String? = null
        var orderBy: String? = null
        // Bit n is cleared when key n is read, and any bit still set asks for that parameter's
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are skipped; a key seen twice keeps its last
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = this.listAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    total = this.integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    pageNum = this.integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    pageSize = this.integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    order = this.stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    orderBy = this.stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -1 with the low seven bits cleared, which is reached only after all seven
        // keys were read, null values included.
        return if (mask == 0xFFFFFF80.toInt()) {
            RecommendedPost(
                data = data,
                message = message,
                total = total,
                pageNum = pageNum,
                pageSize = pageSize,
                order = order,
                orderBy = orderBy,
            )
        } else {
            val localConstructor: Constructor<RecommendedPost>? = this.cachedConstructor
            // MutableList::class.java is java.util.List, the JVM type of the Kotlin List
            // parameter; the trailing Int and marker are the mask and the marker of Kotlin's
            // synthetic default-argument constructor.
            val constructor: Constructor<RecommendedPost> = localConstructor
                ?: RecommendedPost::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // For example, JSON with only data and total gives mask 0xFFFFFFFA, so message,
            // pageNum, pageSize, order and orderBy take their declared defaults; the final null
            // fills the marker slot.
            constructor.newInstance(
                data,
                message,
                total,
                pageNum,
                pageSize,
                order,
                orderBy,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RecommendedPost?) {
        if (value == null) {
            // Only the top-level value is checked here; null fields inside it are passed on to the
            // field adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.listAdapter.toJson(writer, value.data)
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("total")
        this.integerAdapter.toJson(writer, value.total)
        writer.name("pageNum")
        this.integerAdapter.toJson(writer, value.pageNum)
        writer.name("pageSize")
        this.integerAdapter.toJson(writer, value.pageSize)
        writer.name("order")
        this.stringAdapter.toJson(writer, value.order)
        writer.name("orderBy")
        this.stringAdapter.toJson(writer, value.orderBy)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecommendedPost").append(')')
    }
}
