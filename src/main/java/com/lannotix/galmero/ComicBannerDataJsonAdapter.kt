/*
 * Converts ComicBannerData to and from JSON objects with Moshi, handing each property to a string,
 * list or boolean adapter obtained once from the Moshi instance. fromJson walks the object's keys
 * through a fixed option table, stores each recognised value in a local and clears that property's
 * bit in a mask. It then builds the result with the plain constructor, or, when some keys were
 * absent, with a cached reflective constructor that receives the mask so absent properties take
 * their declared defaults. toJson writes all eleven properties back in the table's order.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ComicBannerDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComicBannerData>() {
    /**
     * The position of each name is both the index selectName returns and the mask bit its branch
     * clears (index i clears 1 shl i). Reordering or inserting a name means changing the when
     * branches, the full-mask constant and the constructor argument order together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "category", "image", "synopsis", "totalLikes", "totalViews", "liked", "aboutAuthor",
            "relatedComics", "isRightToLeft")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val categoryListAdapter: JsonAdapter<List<Category>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
            "category")

    /**
     * Shared by liked and isRightToLeft; a null result from it is rejected in fromJson rather than
     * stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "liked")

    private val relatedComicsAdapter: JsonAdapter<List<ComicData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ComicData::class.java), emptySet(),
            "relatedComics")

    @Volatile
    private var constructorRef: Constructor<ComicBannerData>? = null

    override fun fromJson(reader: JsonReader): ComicBannerData {
        reader.beginObject()
        // -1 has every bit set, one bit per property meaning "not seen yet"; each recognised key
        // clears its bit, so any bit still set after the loop marks a property left to its
        // default.
        var mask0 = -1
        var id: String? = null
        var title: String? = null
        var category: List<Category>? = null
        var image: String? = null
        var synopsis: String? = null
        var totalLikes: String? = null
        var totalViews: String? = null
        var liked: Boolean = false
        var aboutAuthor: String? = null
        var relatedComics: List<ComicData>? = null
        var isRightToLeft: Boolean = false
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
                6 -> {
                    totalViews = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // A JSON null for liked is turned into a JsonDataException naming the property
                    // instead of being stored.
                    liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked",
                            "liked", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    aboutAuthor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    relatedComics = relatedComicsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    isRightToLeft = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isRightToLeft",
                            "isRightToLeft", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value after the discarded name is consumed whole, nested objects and
                    // arrays included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF800 is the -1 mask with its low eleven bits cleared, reached only when every key
        // appeared, even if some values were null. Example: a body holding only id and liked
        // leaves mask0 at 0xFFFFFF7E, so the reflective path runs and the nine missing properties
        // use their defaults.
        return if (mask0 == 0xFFFFF800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ComicBannerData(
                    id,
                    title,
                    category,
                    image,
                    synopsis,
                    totalLikes,
                    totalViews,
                    liked,
                    aboutAuthor,
                    relatedComics,
                    isRightToLeft
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            val localConstructor: Constructor<ComicBannerData> = this.constructorRef ?:
                    ComicBannerData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                this.constructorRef = it
            }
            // The mask goes in as the extra int and null fills the DefaultConstructorMarker slot;
            // the argument order must match the parameter types passed to getDeclaredConstructor.
            localConstructor.newInstance(
                    id,
                    title,
                    category,
                    image,
                    synopsis,
                    totalLikes,
                    totalViews,
                    liked,
                    aboutAuthor,
                    relatedComics,
                    isRightToLeft,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every property under its key, in the option table's order; a null ComicBannerData is
     * refused with NullPointerException, so nullable uses of this type need the adapter wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ComicBannerData?) {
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
        writer.name("totalViews")
        stringAdapter.toJson(writer, value_.totalViews)
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)
        writer.name("aboutAuthor")
        stringAdapter.toJson(writer, value_.aboutAuthor)
        writer.name("relatedComics")
        relatedComicsAdapter.toJson(writer, value_.relatedComics)
        writer.name("isRightToLeft")
        booleanAdapter.toJson(writer, value_.isRightToLeft)
        writer.endObject()
    }

    /**
     * Label shown when the adapter itself is printed, for example in logs or error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ComicBannerData)"
    }
}
