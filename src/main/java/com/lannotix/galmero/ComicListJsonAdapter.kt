/*
 * Converts ComicList to and from a JSON object with keys title and items, handing the items array
 * to a ComicData list adapter taken from the Moshi instance. fromJson tracks which of the two keys
 * appeared in a two-bit mask. Whenever either key is missing, it uses the defaults constructor,
 * which is cached after its first lookup.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ComicListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComicList>() {
    /**
     * Index 0 clears mask bit 0x1 and index 1 clears 0x2; names and bits must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfComicDataAdapter: JsonAdapter<List<ComicData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ComicData::class.java), emptySet(),
            "items")

    @Volatile
    private var constructorRef: Constructor<ComicList>? = null

    override fun fromJson(reader: JsonReader): ComicList {
        reader.beginObject()
        var mask0 = -1
        var title: String? = null
        var items: List<ComicData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    items = listOfComicDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested arrays included, keeps the reader
                    // positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both keys were read. A body of {"title":"New"} leaves mask0 at
        // 0xFFFFFFFE, so the reflective constructor receives that mask and items defaults to null.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ComicList(
                    title,
                    items
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            val localConstructor: Constructor<ComicList> = this.constructorRef ?:
                    ComicList::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                    title,
                    items,
                    mask0,
                    null
            )
        }
    }

    /**
     * Always emits title then items, passing null properties on to the child adapters; a null
     * ComicList itself throws NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value_: ComicList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        listOfComicDataAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ComicList)"
    }
}
