/*
 * Converts InAppFeedback to and from JSON with Moshi, covering twenty string fields and one File
 * field, each keyed by the JSON name listed in options. Reading walks the object once and keeps
 * each recognised value in a local slot. It also clears that key's bit in a mask, and the mask
 * then decides whether the plain constructor is called or a reflective constructor must fill in
 * defaults for missing keys. Writing emits all twenty-one names in the same order through the
 * shared string and file adapters.
 */
package com.lannotix.inappfeedback.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.File
import java.lang.reflect.Constructor

class InAppFeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<InAppFeedback>() {
    /**
     * Order matters: selectName returns the index into this list, and index n maps to slot tn and
     * bit n in fromJson, so adding or reordering a name means shifting the matching branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GAID", "userID", "userEmail",
        "product", "screenName", "comment", "mainTag", "score", "url", "browser", "screenWidth",
        "type", "cultureCode", "device", "additionalInfo", "geolocation", "spacesKey",
        "spacesToken", "traceID", "workplaceToken", "image")

    /**
     * This one adapter reads and writes all twenty string fields, not only GAID.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "GAID")

    private val fileAdapter: JsonAdapter<File> = moshi.adapter(File::class.java, emptySet(), "image")

    @Volatile
    private var cachedConstructor: Constructor<InAppFeedback>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InAppFeedback)"

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value while its bit
     * stays cleared; mask1 starts at -1 with all 32 bits set, and only bits 0 to 20 are ever
     * cleared.
     */
    override fun fromJson(reader: JsonReader): InAppFeedback {
        // Each cleared bit marks a property that was present in the JSON
        var mask1 = -1
        // Slots t0 to t19 hold the string keys in options order and t20 holds the image; a slot
        // still null with its bit set means the key never appeared.
        var t0: String? = null
        var t1: String? = null
        var t2: String? = null
        var t3: String? = null
        var t4: String? = null
        var t5: String? = null
        var t6: String? = null
        var t7: String? = null
        var t8: String? = null
        var t9: String? = null
        var t10: String? = null
        var t11: String? = null
        var t12: String? = null
        var t13: String? = null
        var t14: String? = null
        var t15: String? = null
        var t16: String? = null
        var t17: String? = null
        var t18: String? = null
        var t19: String? = null
        var t20: File? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value are consumed so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    t0 = stringAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0, and each later branch clears the next bit; for
                    // example, index 7 (score) uses 0xffffff7f.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    t1 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    t2 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    t3 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    t4 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    t5 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    t6 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    t7 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                8 -> {
                    t8 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                9 -> {
                    t9 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                10 -> {
                    t10 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                11 -> {
                    t11 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                12 -> {
                    t12 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                13 -> {
                    t13 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                14 -> {
                    t14 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                15 -> {
                    t15 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                16 -> {
                    t16 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                17 -> {
                    t17 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                18 -> {
                    t18 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                19 -> {
                    t19 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                20 -> {
                    t20 = fileAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
            }
        }

        reader.endObject()
        // 0xffe00000 has bits 0 to 20 cleared, meaning all twenty-one keys were seen, so the
        // values read, explicit nulls included, go straight to the constructor.
        if (mask1 == 0xffe00000.toInt()) {
            return InAppFeedback(t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20)
        }

        // Some properties were missing: use the synthetic constructor that applies their defaults
        var constructor = cachedConstructor
        if (constructor == null) {
            // The parameters are the twenty-one property types followed by an Int mask and the
            // marker type; they must match InAppFeedback's properties in count, order and type, or
            // the lookup throws NoSuchMethodException.
            constructor = InAppFeedback::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                File::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            cachedConstructor = constructor
        }

        // Each bit still set selects a default: if only score was absent, bit 7 stays set, so
        // score gets its declared default and the other twenty take the values read; the final
        // null fills the marker parameter.
        return constructor.newInstance(
            t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15,
            t16, t17, t18, t19, t20, mask1, null)
    }

    /**
     * A null value_ is rejected rather than written as JSON null; whether null fields appear in
     * the output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: InAppFeedback?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("GAID")
        stringAdapter.toJson(writer, value_.GAID)
        writer.name("userID")
        stringAdapter.toJson(writer, value_.userID)
        writer.name("userEmail")
        stringAdapter.toJson(writer, value_.userEmail)
        writer.name("product")
        stringAdapter.toJson(writer, value_.product)
        writer.name("screenName")
        stringAdapter.toJson(writer, value_.screenName)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("mainTag")
        stringAdapter.toJson(writer, value_.mainTag)
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("browser")
        stringAdapter.toJson(writer, value_.browser)
        writer.name("screenWidth")
        stringAdapter.toJson(writer, value_.screenWidth)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("cultureCode")
        stringAdapter.toJson(writer, value_.cultureCode)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.name("additionalInfo")
        stringAdapter.toJson(writer, value_.additionalInfo)
        writer.name("geolocation")
        stringAdapter.toJson(writer, value_.geolocation)
        writer.name("spacesKey")
        stringAdapter.toJson(writer, value_.spacesKey)
        writer.name("spacesToken")
        stringAdapter.toJson(writer, value_.spacesToken)
        writer.name("traceID")
        stringAdapter.toJson(writer, value_.traceID)
        writer.name("workplaceToken")
        stringAdapter.toJson(writer, value_.workplaceToken)
        writer.name("image")
        fileAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
