/*
 * Reads and writes URLDetails as a JSON object with the keys "lottie_url" and "imageConnection",
 * and hands each value to a Moshi adapter for its type. While reading, fromJson records in a
 * bitmask which keys appeared. If both appeared it calls the two-argument constructor. Otherwise
 * it calls, by reflection, a constructor that also takes the mask, and caches it in a volatile
 * field shared across calls. toJson always writes both keys.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class URLDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<URLDetails>() {

    /**
     * Looked up once and then reused; if two threads race, each only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<URLDetails>? = null

    /**
     * selectName returns the index in this list, so 0 means lottieURL and 1 means imageConnection;
     * reordering the names would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lottie_url", "imageConnection")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lottieURL")
    private val imageConnectionAdapter: JsonAdapter<ImageConnectionV3> = moshi.adapter(ImageConnectionV3::class.java, emptySet(), "imageConnection")

    override fun fromJson(reader: JsonReader): URLDetails {
        var lottieURL: String? = null
        var imageConnection: ImageConnectionV3? = null

        reader.beginObject()
        // All bits start set, and reading a key clears its bit even when the value is null, so an
        // explicit null counts as supplied.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lottieURL = stringAdapter.fromJson(reader).also { mask = mask and 1.inv() }
                }
                1 -> {
                    imageConnection = imageConnectionAdapter.fromJson(reader).also { mask = mask and 2.inv() }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both properties were present, so no defaults are needed
        if (mask == -4) {
            return URLDetails(lottieURL, imageConnection)
        }
        // Otherwise use the synthetic defaults constructor, which takes the mask of missing properties
        val ctor = this.constructorRef ?: URLDetails::class.java.getDeclaredConstructor(
            String::class.java,
            ImageConnectionV3::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return ctor.newInstance(lottieURL, imageConnection, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: URLDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lottie_url")
        stringAdapter.toJson(writer, value_.lottieURL)
        writer.name("imageConnection")
        imageConnectionAdapter.toJson(writer, value_.imageConnection)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("URLDetails").append(')')
    }
}
