/*
 * Converts RecommendationRequest to and from JSON with Moshi, using one child adapter per field
 * type. fromJson reads the object's fields in any order into locals and tracks in mask0 which of
 * the four defaulted fields were seen. If all four were seen, it calls the primary constructor.
 * Otherwise it calls Kotlin's default-argument constructor through reflection, so absent fields
 * get their declared defaults. toJson writes all ten properties in declaration order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [RecommendationRequest].
 */
class RecommendationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationRequest>() {

    /**
     * Caches the reflective default-argument constructor after its first lookup. Because the field
     * is volatile, other threads see the stored value. If two threads race, both may look it up,
     * and either result can be kept, since both are equal.
     */
    @Volatile
    private var cachedConstructor: Constructor<RecommendationRequest>? = null

    /**
     * selectName returns the index of a matched name in this list, so the order here must match
     * the when branches in fromJson (0 is location, up to 9 for pageSize).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "location", "currency", "locale", "userId", "lob",
        "searchHistory", "debug", "focus", "page", "pageSize"
    )

    private val locationAdapter: JsonAdapter<Location> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Shares its element type with focusAdapter, but a null here is rejected in fromJson, while
     * focus keeps null.
     */
    private val lobAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "lob"
        )

    private val searchHistoryAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "searchHistory"
        )

    private val debugAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "debug")

    private val focusAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "focus"
        )

    /**
     * Boxed Int, so it can yield null. Both page and pageSize use this adapter, even though it was
     * requested under the name page.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "page")

    override fun toString(): String = "GeneratedJsonAdapter(RecommendationRequest)"

    override fun fromJson(reader: JsonReader): RecommendationRequest {
        var location: Location? = null
        var currency: String? = null
        var locale: String? = null
        var userId: String? = null
        var lob: List<String>? = null
        var searchHistory: Map<String, Any>? = null
        var debug = false
        var focus: List<String>? = null
        var page: Int? = null
        var pageSize: Int? = null
        // Starts with every bit set; bits 6 to 9 stand for the constructor parameters debug,
        // focus, page and pageSize. Each bit is cleared when that field appears, and a set bit
        // later tells the default constructor to use the parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull. A
                // field that is absent is only caught after the loop.
                0 -> location =
                    locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)

                1 -> currency =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)

                2 -> locale =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)

                3 -> userId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)

                4 -> lob =
                    lobAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lob", "lob", reader)

                5 -> searchHistory =
                    searchHistoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("searchHistory", "searchHistory", reader)

                6 -> {
                    debug =
                        debugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debug", "debug", reader)
                    // Clears bit 6 (0x40), so the value read is kept rather than replaced by the
                    // debug default.
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    // A JSON null is accepted here and still clears the bit, so null is passed
                    // instead of the default; this also holds for page and pageSize.
                    focus = focusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    page = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    pageSize = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                -1 -> {
                    // Names not in options are skipped along with their values, so unknown keys do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFC3F is -1 with bits 6 to 9 (0x3C0) cleared. For example, if only debug and focus
        // were present, mask0 is 0xFFFFFF3F, which does not match, so the reflective path is
        // taken.
        if (mask0 == 0xFFFFFC3F.toInt()) {
            return RecommendationRequest(
                location ?: throw Util.missingProperty("location", "location", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                locale ?: throw Util.missingProperty("locale", "locale", reader),
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                lob ?: throw Util.missingProperty("lob", "lob", reader),
                searchHistory ?: throw Util.missingProperty("searchHistory", "searchHistory", reader),
                debug,
                focus,
                page,
                pageSize
            )
        }

        // Fallback (reflection) constructor
        val constructor: Constructor<RecommendationRequest> =
            this.cachedConstructor ?: RecommendationRequest::class.java.getDeclaredConstructor(
                Location::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Map::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // The lookup result is stored, so later calls that lack an optional field skip
                // getDeclaredConstructor.
                this.cachedConstructor = it
            }!!

        // Passes the ten values, then mask0 as the defaults bitmask, then null for the marker
        // parameter. Kotlin's synthetic constructor uses the defaults for set bits and ignores the
        // placeholder debug false.
        return constructor.newInstance(
            location ?: throw Util.missingProperty("location", "location", reader),
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            locale ?: throw Util.missingProperty("locale", "locale", reader),
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            lob ?: throw Util.missingProperty("lob", "lob", reader),
            searchHistory ?: throw Util.missingProperty("searchHistory", "searchHistory", reader),
            debug,
            focus,
            page,
            pageSize,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationRequest?) {
        if (value_ == null) {
            // A null value cannot be written here; callers wanting null output must use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including focus, page and pageSize when they are null.
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("lob")
        lobAdapter.toJson(writer, value_.lob)
        writer.name("searchHistory")
        searchHistoryAdapter.toJson(writer, value_.searchHistory)
        writer.name("debug")
        debugAdapter.toJson(writer, value_.debug)
        writer.name("focus")
        focusAdapter.toJson(writer, value_.focus)
        writer.name("page")
        integerAdapter.toJson(writer, value_.page)
        writer.name("pageSize")
        integerAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }
}
