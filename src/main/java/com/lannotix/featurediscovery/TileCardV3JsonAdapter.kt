/*
 * Converts TileCardV3 to and from JSON objects with the keys description, tiles, title and type.
 * fromJson accepts the keys in any order and records in a bit mask which ones appeared. If every
 * key appeared it calls the plain constructor; otherwise it calls the Kotlin default-argument
 * constructor, found by reflection once and then cached. toJson writes all four keys in a fixed
 * order.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TileCardV3JsonAdapter(moshi: Moshi) : JsonAdapter<TileCardV3>() {
    /**
     * The index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "tiles", "title", "type")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "description"
    )
    /**
     * Reads a JSON array as List<Tile>, handing each element to the Tile adapter that the Moshi
     * instance supplies.
     */
    private val tilesAdapter: JsonAdapter<List<Tile>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, Tile::class.java
        ), emptySet(), "tiles"
    )
    /**
     * Resolved on first use. If two threads race, both find the same constructor, so either write
     * gives the same result.
     */
    @Volatile
    private var constructorCache: Constructor<TileCardV3>? = null

    override fun fromJson(reader: JsonReader): TileCardV3 {
        // A set bit i means field i was not seen and should take its default. Each matched key
        // clears its bit, even when its value is JSON null.
        var mask = -1
        var description: String? = null
        var tiles: List<Tile>? = null
        var title: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    tiles = tilesAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // With all four low bits cleared every key was present, so no defaults are needed.
        // Example: if only title is present the mask is 0xfffffffb, which fails this test and
        // leaves bits 0, 1 and 3 set for the reflective constructor.
        if (mask == 0xfffffff0.toInt()) {
            return TileCardV3(description, tiles, title, type)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TileCardV3> =
                this.constructorCache ?: TileCardV3::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorCache = it }
            // The trailing null fills the marker parameter that the synthetic default-argument
            // constructor requires.
            return localConstructor.newInstance(description, tiles, title, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TileCardV3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("description")
            stringAdapter.toJson(writer, value_.description)
            writer.name("tiles")
            tilesAdapter.toJson(writer, value_.tiles)
            writer.name("title")
            stringAdapter.toJson(writer, value_.title)
            writer.name("type")
            stringAdapter.toJson(writer, value_.type)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TileCardV3)"
    }
}
