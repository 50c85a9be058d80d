/*
 * Converts Data objects to and from JSON objects with the keys "banner", "groups" and "ads",
 * passing each value to an adapter obtained from the supplied Moshi instance. fromJson walks the
 * object once and records in a bit mask which keys appeared. It then picks either the plain
 * constructor or a cached reflective constructor that fills in defaults. toJson always writes the
 * three keys in the same order.
 */
package com.lannotix.galmero

import com.lannotix.phoenix.pages.Ads
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is banner, 1 is groups, 2 is
     * ads.
     */
    private val options = JsonReader.Options.of("banner", "groups", "ads")
    private val listOfComicDataAdapter = moshi.adapter<List<ComicData>?>(Types.newParameterizedType(List::class.java, ComicData::class.java), emptySet(), "banner")
    private val listOfComicListAdapter = moshi.adapter<List<ComicList>?>(Types.newParameterizedType(List::class.java, ComicList::class.java), emptySet(), "groups")
    private val nullableAdsAdapter = moshi.adapter<Ads?>(Ads::class.java, emptySet(), "ads")

    /**
     * Holds the constructor after the first reflective lookup so later partial objects skip
     * getDeclaredConstructor; volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun fromJson(reader: JsonReader): Data {
        var banner: List<ComicData>? = null
        var groups: List<ComicList>? = null
        var ads: Ads? = null
        // Each bit is cleared once its property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    banner = listOfComicDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    groups = listOfComicListAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    ads = nullableAdsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // A key not in options is dropped together with its whole value, including any
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, which happens only when all three keys appeared,
        // even if their values were null.
        if (mask == -8) {
            return Data(banner, groups, ads)
        }
        // The parameter list is the three properties followed by the Int mask and Moshi's
        // constructor marker, matching the constructor Kotlin generates for parameters with
        // default values.
        val constructor = constructorRef ?: Data::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            Ads::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Bits still set tell the constructor which parameters take their defaults; for example,
        // JSON with only "banner" leaves the mask at -2, so groups and ads are defaulted.
        return constructor.newInstance(banner, groups, ads, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are still handed to their adapters; whether a null property's name then
        // appears in the output depends on the writer's serializeNulls setting.
        writer.run {
            beginObject()
            writer.name("banner")
            listOfComicDataAdapter.toJson(this, value_.banner)
            writer.name("groups")
            listOfComicListAdapter.toJson(this, value_.groups)
            writer.name("ads")
            nullableAdsAdapter.toJson(this, value_.ads)

            endObject()
        }
    }

    override fun toString(): String {
        // The capacity of 26 is the exact length of "GeneratedJsonAdapter(Data)".
        return buildString(26) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Data")
            append(')')
        }
    }
}
