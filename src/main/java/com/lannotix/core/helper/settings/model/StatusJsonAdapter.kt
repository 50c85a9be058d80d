/*
 * Converts Status to and from a JSON object for Moshi. Reading records in a bit mask which of the
 * four keys appeared. When all four appeared, the constructor is called directly; otherwise a
 * reflected defaults constructor is cached and given the mask, so absent fields take their
 * defaults. Writing emits the four keys in a fixed order.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Status>() {
    /**
     * Indices 0 to 3 from selectName match these keys and also mask bits 0x1 to 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bg_color", "locale",
        "order_status", "text_color")

    /**
     * The adapter is nullable, so explicit JSON nulls are accepted for all three string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "bgColor")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter<Map<String, String>?>(Types.newParameterizedType(MutableMap::class.java,
        String::class.java, String::class.java), emptySet(), "locale")

    /**
     * The defaults constructor is looked up by the first call that needs it and reused after that;
     * volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Status>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Status"})"

    override fun fromJson(reader: JsonReader): Status {
        var bgColor: String? = null
        var locale: Map<String, String>? = null
        var orderStatus: String? = null
        var textColor: String? = null
        // All bits start set, meaning use the default; reading a key clears its bit even when its
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    bgColor = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0001).inv()
                }
                1 -> {
                    locale = this.nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0002).inv()
                }
                2 -> {
                    orderStatus = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0004).inv()
                }
                3 -> {
                    textColor = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0008).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with the low four bits cleared, which happens only when every key was
        // present.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Status(
                bgColor = bgColor,
                locale = locale,
                orderStatus = orderStatus,
                textColor = textColor
            )
        }
        // The synthetic constructor takes the four properties, then an int mask, then a marker
        // parameter.
        val localConstructor: Constructor<Status> = this.constructorRef ?:
                Status::class.java.getDeclaredConstructor(String::class.java,
                    Map::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set mask bits select defaults. For JSON holding only locale, the mask is 0xfffffffd, so
        // bits 0, 2 and 3 leave bgColor, orderStatus and textColor at null.
        return localConstructor.newInstance(
            bgColor,
            locale,
            orderStatus,
            textColor,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Status?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are still passed to the writer; whether the key then appears depends on
        // the writer's serializeNulls setting.
        writer.name("bg_color")
        this.stringAdapter.toJson(writer, value_.bgColor)
        writer.name("locale")
        this.nullableMapOfStringStringAdapter.toJson(writer, value_.locale)
        writer.name("order_status")
        this.stringAdapter.toJson(writer, value_.orderStatus)
        writer.name("text_color")
        this.stringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }
}
