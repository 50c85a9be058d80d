/*
 * Converts WidgetRedeemItem to and from a JSON object with the keys title, subtitle, image_url and
 * android_url, reading and writing all four through one nullable String adapter. While reading,
 * fromJson records in a bit mask which keys appeared. When all four appeared it calls the
 * constructor directly; otherwise it calls the synthetic defaults constructor through reflection,
 * so absent properties get their declared defaults. That constructor is looked up once and cached
 * in a volatile field that later calls reuse.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetRedeemItemJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetRedeemItem>() {
    /**
     * The option indices 0 to 3 are the branch numbers in fromJson, so reordering these names
     * changes which property each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "subtitle", "image_url", "android_url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    @Volatile
    private var cachedConstructor: Constructor<WidgetRedeemItem>? = null

    override fun fromJson(reader: JsonReader): WidgetRedeemItem {
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var url: String? = null
        // Every bit starts set, and clearing a bit records that its key appeared, even when its
        // value was null; bit 0x1 is title, 0x2 subtitle, 0x4 image_url and 0x8 android_url.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, so every key was present; for example,
        // missing "subtitle" leaves 0x2 set, giving 0xfffffff2 and the reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
            return WidgetRedeemItem(
                title = title,
                subtitle = subtitle,
                imageUrl = imageUrl,
				url = url
            )
        } else {
            // The defaults constructor takes the four values, the mask and a marker, and the set
            // bits tell it which parameters to replace with defaults; threads racing here may each
            // look it up, which only repeats the lookup.
            val localConstructor: Constructor<WidgetRedeemItem> = this.cachedConstructor ?:
                    WidgetRedeemItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
						String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                title,
                subtitle,
                imageUrl,
				url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetRedeemItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        // The url property goes out under android_url, the same key fromJson reads it from, so
        // written JSON reads back unchanged.
        writer.name("android_url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of the resulting string.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("WidgetRedeemItem").append(')')
        }
    }
}
