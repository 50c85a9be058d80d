/*
 * Converts Banner objects to and from JSON objects with seven nullable fields: six strings that
 * share one String adapter, and imageConnection, which uses an ImageConnectionV3 adapter. Both
 * adapters are taken from the Moshi instance when the adapter is built. fromJson matches keys
 * against a fixed Options table and records which keys it saw in a bit mask. It then calls
 * Banner's constructor directly, or, when any key was absent, a cached reflective constructor that
 * fills in defaults. toJson writes the same seven keys in the same order.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {

    /**
     * The order of these keys sets the index that selectName returns, and both the when branches
     * and the mask bit positions in fromJson depend on that index, so reordering one without the
     * others assigns values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cta_text",
            "cta_type",
            "cta_url",
            "description",
            "imageConnection",
            "title",
            "type",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ctaText")

    private val nullableImageConnectionAdapter: JsonAdapter<ImageConnectionV3?> =
        moshi.adapter(ImageConnectionV3::class.java, emptySet(), "imageConnection")

    @Volatile
    private var constructorRef: Constructor<Banner>? = null

    /**
     * The capacity of 28 is exactly the length of "GeneratedJsonAdapter(" (21), plus "Banner" (6),
     * plus the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Banner").append(')')
    }

    override fun fromJson(reader: JsonReader): Banner {
        var ctaText: String? = null
        var ctaType: String? = null
        var ctaUrl: String? = null
        var description: String? = null
        var imageConnection: ImageConnectionV3? = null
        var title: String? = null
        var type: String? = null
        // Each property read clears its bit; any bit still set falls back to the default value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for an unlisted key, which is skipped along with its value. A
            // key present with a JSON null still clears its bit, so that property becomes null
            // rather than its default, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> { ctaText = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { ctaType = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { ctaUrl = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffff7.toInt() }
                4 -> { imageConnection = nullableImageConnectionAdapter.fromJson(reader); mask = mask and 0xffffffef.toInt() }
                5 -> { title = nullableStringAdapter.fromJson(reader); mask = mask and 0xffffffdf.toInt() }
                6 -> { type = nullableStringAdapter.fromJson(reader); mask = mask and 0xffffffbf.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // This value means bits 0–6 are cleared, so every key was present. For example, if only
        // title and type are present the mask is 0xffffff9f, which leaves bits 0–4 set and sends
        // the call to the reflective path, which applies defaults for ctaText through
        // imageConnection.
        if (mask == 0xffffff80.toInt()) {
            return Banner(
                ctaText = ctaText,
                ctaType = ctaType,
                ctaUrl = ctaUrl,
                description = description,
                imageConnection = imageConnection,
                title = title,
                type = type,
            )
        }
        // Kotlin's synthetic default-arguments constructor takes the seven values, the int mask
        // and a marker passed as null, and for each set bit it ignores the passed value and uses
        // the declared default.
        val localConstructor: Constructor<Banner>? = this.constructorRef
        return (
            localConstructor
                ?: Banner::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ImageConnectionV3::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            ).newInstance(ctaText, ctaType, ctaUrl, description, imageConnection, title, type, mask, null)
    }

    /**
     * Every key is written even when its value is null; whether null entries actually appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta_text"); nullableStringAdapter.toJson(writer, value_.ctaText)
        writer.name("cta_type"); nullableStringAdapter.toJson(writer, value_.ctaType)
        writer.name("cta_url"); nullableStringAdapter.toJson(writer, value_.ctaUrl)
        writer.name("description"); nullableStringAdapter.toJson(writer, value_.description)
        writer.name("imageConnection"); nullableImageConnectionAdapter.toJson(writer, value_.imageConnection)
        writer.name("title"); nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type"); nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
