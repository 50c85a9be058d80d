/*
 * Converts JSON objects to LiveMallData and back with Moshi, reading five string keys through one
 * shared String adapter. fromJson clears one bit in a mask for each key it sees. If all five keys
 * are present, it calls the constructor directly. Otherwise it passes the mask to Kotlin's
 * synthetic defaults constructor, so the class's own defaults fill the absent keys. That
 * constructor is looked up reflectively once and cached in a volatile field that later calls
 * reuse. toJson writes all five keys in a fixed order and rejects a null value.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LiveMallDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveMallData>() {
    /**
     * Index order here must match the when branches: selectName returns 0 for "influencer_id"
     * through 4 for "email", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("influencer_id", "image",
      "title", "merchant_name", "email")

    /**
     * One adapter serves all five fields, even though only the first field's name is passed here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "influencer_id")

    /**
     * Volatile makes a constructor stored by one thread visible to other threads. Two threads
     * racing may both look it up, and the later store wins.
     */
    @Volatile
    private var constructorCache: Constructor<LiveMallData>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LiveMallData").append(')') }

    override fun fromJson(reader: JsonReader): LiveMallData {
        var influencer_id: String? = null
        var image: String? = null
        var title: String? = null
        var merchant_name: String? = null
        var email: String? = null
        // Starts as all ones, and each key read clears its own bit, so a set bit means that key
        // was absent. For example, reading only influencer_id and title clears 0x1 and 0x4, which
        // gives 0xFFFFFFFA.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    influencer_id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    image = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    merchant_name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    email = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which means every key was seen. An
        // explicit JSON null still clears its bit, so that null reaches the constructor. For a
        // repeated key, the last value wins.
        return if (mask0 == (0xffffffe0).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LiveMallData(
                influencer_id = influencer_id,
                image = image,
                title = title,
                merchant_name = merchant_name,
                email = email
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LiveMallData> = this.constructorCache ?:
            LiveMallData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it }
            // mask0 tells the synthetic constructor which parameters to replace with defaults, and
            // the trailing null fills its marker parameter.
            localConstructor.newInstance(
                influencer_id,
                image,
                title,
                merchant_name,
                email,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveMallData?) {
        // A null value is not written as JSON null here; callers must wrap the adapter for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("influencer_id")
        this.stringAdapter.toJson(writer, value.influencer_id)
        writer.name("image")
        this.stringAdapter.toJson(writer, value.image)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("merchant_name")
        this.stringAdapter.toJson(writer, value.merchant_name)
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
