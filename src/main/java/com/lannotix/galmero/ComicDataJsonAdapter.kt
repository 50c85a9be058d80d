/*
 * Converts ComicData to and from JSON objects with Moshi, using a shared string adapter and a
 * category-list adapter. fromJson reads recognised keys into locals, clearing one mask bit per
 * key. It then calls the constructor directly if all six keys appeared, or otherwise a cached
 * reflective defaults constructor that fills the missing ones with null. toJson writes the six
 * properties in a fixed order.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ComicDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComicData>() {
    /**
     * Index i from selectName maps to when branch i and to mask bit 1 shl i, so these six names,
     * the branches and the constructor arguments share one order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "category", "image", "synopsis", "totalLikes")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val categoryListAdapter: JsonAdapter<List<Category>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
            "category")

    /**
     * Filled on the first fromJson call that meets a missing key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<ComicData>? = null

    override fun fromJson(reader: JsonReader): ComicData {
        reader.beginObject()
        // Starts with all bits set; clearing bit i records that key i appeared.
        var mask0 = -1
        var id: String? = null
        var title: String? = null
        var category: List<Category>? = null
        var image: String? = null
        var synopsis: String? = null
        var totalLikes: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    category = categoryListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    synopsis = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    totalLikes = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is -1 with bits 0 to 5 cleared, meaning all six keys were present. Example:
        // {"id":"7","title":null} gives 0xFFFFFFFC, so category, image, synopsis and totalLikes
        // take their null defaults, while title is null because the JSON said so.
        return if (mask0 == 0xFFFFFFC0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ComicData(
                    id,
                    title,
                    category,
                    image,
                    synopsis,
                    totalLikes
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            val localConstructor: Constructor<ComicData> = this.constructorRef ?:
                    ComicData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                this.constructorRef = it
            }
            // mask0 tells the constructor which arguments to replace with defaults; the trailing
            // null is the DefaultConstructorMarker.
            localConstructor.newInstance(
                    id,
                    title,
                    category,
                    image,
                    synopsis,
                    totalLikes,
                    mask0,
                    null
            )
        }
    }

    /**
     * Refuses a null ComicData with NullPointerException; callers with nullable values wrap the
     * adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ComicData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("category")
        categoryListAdapter.toJson(writer, value_.category)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("synopsis")
        stringAdapter.toJson(writer, value_.synopsis)
        writer.name("totalLikes")
        stringAdapter.toJson(writer, value_.totalLikes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ComicData)"
    }
}
