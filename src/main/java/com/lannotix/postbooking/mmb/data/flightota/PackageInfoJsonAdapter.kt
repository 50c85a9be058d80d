/*
 * Converts PackageInfo to and from a JSON object with the single key type. Reading clears one mask
 * bit when type is seen; if it was present, the primary constructor runs. If it was absent, a
 * lazily cached reflective constructor receives the mask and applies the declared default of null.
 * Writing always emits the type name.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PackageInfo].
 */
class PackageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageInfo>() {

    /**
     * Caches the default-arguments constructor; it is volatile for visibility across threads.
     */
    @Volatile
    private var constructorRef: Constructor<PackageInfo>? = null

    private val options = JsonReader.Options.of("type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): PackageInfo {
        var type: String? = null
        // Only bit 0 matters here: it is cleared once type is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for type still counts as present.
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared. An empty object {} leaves the mask at -1 and takes the
        // reflective path below.
        if (mask == -2) {
            return PackageInfo(
                type = type
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = PackageInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // The set bit 0 tells the constructor to use the default for type; the null fills the
            // marker slot.
            return localConstructor.newInstance(
                type,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PackageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PackageInfo)"
}
