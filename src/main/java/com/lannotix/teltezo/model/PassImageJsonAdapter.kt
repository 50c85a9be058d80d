/*
 * Maps a JSON object with keys large, small and medium to a PassImage and back, using Moshi.
 * fromJson matches keys against options, skips unknown ones and clears one bit of a mask for each
 * key it sees. With all three keys seen it calls the constructor directly; otherwise it calls the
 * Kotlin default-argument constructor, found by reflection and cached in constructorRef. JSON
 * nulls are accepted for every field.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PassImageJsonAdapter(moshi: Moshi) : JsonAdapter<PassImage>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "large",
        "small",
        "medium"
    )

    /**
     * One nullable adapter serves all three keys, so a JSON null passes through as a null field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "large")

    @Volatile
    private var constructorRef: Constructor<PassImage>? = null

    override fun fromJson(reader: JsonReader): PassImage {
        reader.beginObject()
        var large: String? = null
        var small: String? = null
        var medium: String? = null
        // Bits 0 to 2 track large, small and medium. For example, {"large":"a"} leaves mask at
        // 0xfffffffe, so the reflective path runs and small and medium take their constructor
        // defaults, which PassImage declares as null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    large = stringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and its bit is simply cleared
                    // again.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    small = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    medium = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()
        if (mask == 0xfffffff8.toInt()) {
            // All parameters set
            return PassImage(
                large = large,
                small = small,
                medium = medium
            )
        }

        // Reflection fallback
        val localConstructor = constructorRef ?: (PassImage::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType!!,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it })

        return localConstructor.newInstance(
            large,
            small,
            medium,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("large")
        stringAdapter.toJson(writer, value_.large)
        writer.name("small")
        stringAdapter.toJson(writer, value_.small)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PassImage)"
}
