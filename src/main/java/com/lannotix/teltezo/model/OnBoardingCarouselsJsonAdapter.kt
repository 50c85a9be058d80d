/*
 * Converts OnBoardingCarousels to and from JSON with Moshi. fromJson matches each key against
 * options, parses matched values with one shared string adapter and records which keys appeared in
 * a bit mask. The mask picks between the plain constructor and the Kotlin default-arguments
 * constructor, whose lookup is cached in constructorRef. toJson writes all three keys in a fixed
 * order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnBoardingCarouselsJsonAdapter(moshi: Moshi) : JsonAdapter<OnBoardingCarousels>() {
    /**
     * The order of the keys sets the indexes that selectName returns: 0 for title, 1 for
     * description and 2 for imageUrl.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("image_title", "image_desc", "image_url")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The reflective lookup of the defaults constructor is done once and then reused. Volatile
     * makes the cached value visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OnBoardingCarousels>? = null

    override fun fromJson(reader: JsonReader): OnBoardingCarousels {
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null

        // Starts with all bits set, and each key found clears its bit, so a set bit means that
        // parameter takes its default. With only image_url present, the mask ends as -1 and not
        // 0x04, which leaves bits 0 and 1 set so title and description are defaulted.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields were present, so no defaults are needed
        if (mask == 0xfffffff8.toInt()) {
            return OnBoardingCarousels(title, description, imageUrl)
        } else {
            val localConstructor: Constructor<OnBoardingCarousels> =
                this.constructorRef ?: OnBoardingCarousels::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(title, description, imageUrl, mask, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: OnBoardingCarousels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("image_desc")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OnBoardingCarousels)"
    }
}
