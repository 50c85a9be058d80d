/*
 * Converts AddOnsPageDeepLinkResponse to and from JSON with one delegate String adapter. It
 * follows the same mask scheme as the request adapter, but with a single bit for url.
 */
package com.lannotix.postbooking.mmb.flights.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddOnsPageDeepLinkResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddOnsPageDeepLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<AddOnsPageDeepLinkResponse>? = null

    override fun fromJson(reader: JsonReader): AddOnsPageDeepLinkResponse {
        // Bit 0 is cleared when url is read, while skipped unknown keys leave the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means url appeared, even as an explicit null, so the primary constructor is
        // used. A body without url, such as {}, keeps the mask at -1 and goes through the
        // reflected constructor, which leaves url at its default.
        if (mask0 == 0xfffffffe.toInt()) {
            return AddOnsPageDeepLinkResponse(url)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // Looked up once and cached in constructorRef. The signature must match the single
                // String property, followed by the mask and marker parameters.
                constructor = AddOnsPageDeepLinkResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            return constructor.newInstance(url, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AddOnsPageDeepLinkResponse?) {
        if (value == null) {
            // Rejects a null instance instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
        }

        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddOnsPageDeepLinkResponse)"
    }
}
