/*
 * Converts RecommendationDataV2 to and from JSON objects with Moshi, handing each property's value
 * to a child adapter taken from the Moshi instance at construction. Reading matches each key
 * against a fixed option list, keeps the value in a local variable, and clears one bit of a mask
 * for every key it sees. The mask then picks either the plain constructor or a defaults
 * constructor found by reflection and cached in a volatile field. Writing emits all 27 properties
 * in a fixed order. The option list, the when branches, the mask bits, the constructor parameter
 * types and the argument array share one 0–26 ordering and must be changed together.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RecommendationDataV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendationDataV2>() {

    /**
     * The position of a key here is the index selectName returns: key i goes to when branch i,
     * mask bit 1 shl i and slot i of the argument array. Matching is exact and case-sensitive, so
     * subTitle and subtitle are two separate properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundImageUrl",
        "deepLink", "details", "discount", "image", "lob", "lobItemId", "originalPrice",
        "price", "priceText", "priceTextDetail", "subTitle", "subtitle", "title", "location",
        "tags", "icon", "priceClarification", "labels", "videoUrl", "authors", "views",
        "startDate", "endDate", "isEvergreen", "data", "unformatted")

    /**
     * One String adapter serves every String property, not only backgroundImageUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "backgroundImageUrl")

    private val detailsAdapter: JsonAdapter<RecommendationDetailsV2?> =
        moshi.adapter(RecommendationDetailsV2::class.java, emptySet(),
            "details")

    /**
     * Both List adapters are built from parameterized types so that the element type, String or
     * RecommendationAuthor, is known when each element is read.
     */
    private val tagsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    private val authorsAdapter: JsonAdapter<List<RecommendationAuthor>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RecommendationAuthor::class.java), emptySet(), "authors")

    /**
     * Uses the boxed Boolean type so that a JSON null or a missing key can stay null, matching the
     * nullable Boolean parameter of the constructor.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isEvergreen")

    private val adsAdapter: JsonAdapter<RecommendationAds?> = moshi.adapter(
        RecommendationAds::class.java, emptySet(), "data")

    private val unformattedAdapter: JsonAdapter<RecommendationUnFormattedData?> = moshi.adapter(
        RecommendationUnFormattedData::class.java, emptySet(), "unformatted")

    /**
     * Holds the defaults constructor after the first reflective lookup so that later reads skip
     * getDeclaredConstructor. Volatile makes a reference written by one thread visible to the
     * others. If two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendationDataV2>? = null

    override fun fromJson(reader: JsonReader): RecommendationDataV2 {
        var result: Constructor<RecommendationDataV2>?
        var mask0 = -1
        return reader.run {
            beginObject()
            var backgroundImageUrl: String? = null
            var deepLink: String? = null
            var details: RecommendationDetailsV2? = null
            var discount: String? = null
            var image: String? = null
            var lob: String? = null
            var lobItemId: String? = null
            var originalPrice: String? = null
            var price: String? = null
            var priceText: String? = null
            var priceTextDetail: String? = null
            var subTitle: String? = null
            var subtitle: String? = null
            var title: String? = null
            var location: String? = null
            var tags: List<String>? = null
            var icon: String? = null
            var priceClarification: String? = null
            var labels: String? = null
            var videoUrl: String? = null
            var authors: List<RecommendationAuthor>? = null
            var views: String? = null
            var startDate: String? = null
            var endDate: String? = null
            var fIsEvergreen: Boolean? = null
            var data: RecommendationAds? = null
            var unformatted: RecommendationUnFormattedData? = null
            // A key that appears twice keeps its last value. A key present with a JSON null still
            // clears its bit, so the constructor receives that null instead of the property's
            // default.
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        backgroundImageUrl = stringAdapter.fromJson(this)
                        // Each branch clears only the bit that matches its option index. Here that
                        // is bit 0; branch 26 clears bit 26.
                        mask0 = mask0 and 0x1.inv()
                    }
                    1 -> {
                        deepLink = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x2.inv()
                    }
                    2 -> {
                        details =
                            detailsAdapter.fromJson(this)
                        mask0 = mask0 and 0x4.inv()
                    }
                    3 -> {
                        discount = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x8.inv()
                    }
                    4 -> {
                        image = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x10.inv()
                    }
                    5 -> {
                        lob = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x20.inv()
                    }
                    6 -> {
                        lobItemId = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x40.inv()
                    }
                    7 -> {
                        originalPrice = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x80.inv()
                    }
                    8 -> {
                        price = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x100.inv()
                    }
                    9 -> {
                        priceText = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x200.inv()
                    }
                    10 -> {
                        priceTextDetail = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x400.inv()
                    }
                    11 -> {
                        subTitle = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x800.inv()
                    }
                    12 -> {
                        subtitle = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x1000.inv()
                    }
                    13 -> {
                        title = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x2000.inv()
                    }
                    14 -> {
                        location = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x4000.inv()
                    }
                    15 -> {
                        tags =
                            tagsAdapter.fromJson(this)
                        mask0 = mask0 and 0x8000.inv()
                    }
                    16 -> {
                        icon = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x10000.inv()
                    }
                    17 -> {
                        priceClarification = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x20000.inv()
                    }
                    18 -> {
                        labels = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x40000.inv()
                    }
                    19 -> {
                        videoUrl = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x80000.inv()
                    }
                    20 -> {
                        authors =
                            authorsAdapter.fromJson(this)
                        mask0 = mask0 and 0x100000.inv()
                    }
                    21 -> {
                        views = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x200000.inv()
                    }
                    22 -> {
                        startDate = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x400000.inv()
                    }
                    23 -> {
                        endDate = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0x800000.inv()
                    }
                    24 -> {
                        // The JSON key isEvergreen is stored in this local and later passed as the
                        // Boolean constructor argument.
                        fIsEvergreen =
                            booleanAdapter.fromJson(this)
                        mask0 = mask0 and 0x1000000.inv()
                    }
                    25 -> {
                        data = adsAdapter.fromJson(this)
                        mask0 = mask0 and 0x2000000.inv()
                    }
                    26 -> {
                        unformatted =
                            unformattedAdapter.fromJson(this)
                        mask0 = mask0 and 0x4000000.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Only options 0–26 clear bits, so when every key was present the low 27 bits are zero
            // and the top 5 stay set, which gives 0xF8000000. Example: a body holding only title
            // gives -1 and not 0x2000 = 0xFFFFDFFF, so it takes the reflective path.
            if (mask0 == 0xf8000000.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                RecommendationDataV2(backgroundImageUrl, deepLink, details, discount, image,
                    lob, lobItemId, originalPrice, price, priceText, priceTextDetail,
                    subTitle, subtitle, title, location, tags, icon, priceClarification,
                    labels, videoUrl, authors, views, startDate, endDate, fIsEvergreen,
                    data, unformatted)
            } else {
                // Reflectively invoke the synthetic defaults constructor
                result = constructorRef
                if (result == null) {
                    // The parameter types must match exactly: the 27 property types in order, then
                    // the int mask and the DefaultConstructorMarker that Kotlin adds to a
                    // constructor with default arguments. If they differ, getDeclaredConstructor
                    // throws NoSuchMethodException.
                    result = RecommendationDataV2::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, RecommendationDetailsV2::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        List::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, List::class.java, String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaObjectType, RecommendationAds::class.java,
                        RecommendationUnFormattedData::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java)
                    // The qualified this is needed because inside reader.run the bare this is the
                    // JsonReader, not the adapter.
                    this@RecommendationDataV2JsonAdapter.constructorRef = result
                }
                // The array has 29 slots: the 27 property values, the mask at index 27 and a null
                // marker at index 28. The constructor gives its default to every property whose
                // bit is still set, so the null locals in those slots are ignored.
                val args = arrayOfNulls<Any>(29).apply {
                    this[0] = backgroundImageUrl
                    this[1] = deepLink
                    this[2] = details
                    this[3] = discount
                    this[4] = image
                    this[5] = lob
                    this[6] = lobItemId
                    this[7] = originalPrice
                    this[8] = price
                    this[9] = priceText
                    this[10] = priceTextDetail
                    this[11] = subTitle
                    this[12] = subtitle
                    this[13] = title
                    this[14] = location
                    this[15] = tags
                    this[16] = icon
                    this[17] = priceClarification
                    this[18] = labels
                    this[19] = videoUrl
                    this[20] = authors
                    this[21] = views
                    this[22] = startDate
                    this[23] = endDate
                    this[24] = fIsEvergreen
                    this[25] = data
                    this[26] = unformatted
                    this[27] = mask0
                    this[28] = null
                }
                // result cannot be null here, because the branch above fills it whenever the cache
                // was empty.
                result!!.newInstance(*args)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationDataV2?) {
        // This adapter rejects a null root value itself. Callers that have to write null wrap it
        // with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones. Whether a null name and value pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.run {
            beginObject()
            writer.name("backgroundImageUrl")
            stringAdapter.toJson(writer, value_.backgroundImageUrl)

            writer.name("deepLink")
            stringAdapter.toJson(writer, value_.deepLink)

            writer.name("details")
            detailsAdapter.toJson(writer, value_.details)

            writer.name("discount")
            stringAdapter.toJson(writer, value_.discount)

            writer.name("image")
            stringAdapter.toJson(writer, value_.image)

            writer.name("lob")
            stringAdapter.toJson(writer, value_.lob)

            writer.name("lobItemId")
            stringAdapter.toJson(writer, value_.lobItemId)

            writer.name("originalPrice")
            stringAdapter.toJson(writer, value_.originalPrice)

            writer.name("price")
            stringAdapter.toJson(writer, value_.price)

            writer.name("priceText")
            stringAdapter.toJson(writer, value_.priceText)

            writer.name("priceTextDetail")
            stringAdapter.toJson(writer, value_.priceTextDetail)

            // Both spellings are written, each from its own property, which mirrors the two
            // separate keys that fromJson reads.
            writer.name("subTitle")
            stringAdapter.toJson(writer, value_.subTitle)

            writer.name("subtitle")
            stringAdapter.toJson(writer, value_.subtitle)

            writer.name("title")
            stringAdapter.toJson(writer, value_.title)

            writer.name("location")
            stringAdapter.toJson(writer, value_.location)

            writer.name("tags")
            tagsAdapter.toJson(writer, value_.tags)

            writer.name("icon")
            stringAdapter.toJson(writer, value_.icon)

            writer.name("priceClarification")
            stringAdapter.toJson(writer, value_.priceClarification)

            writer.name("labels")
            stringAdapter.toJson(writer, value_.labels)

            writer.name("videoUrl")
            stringAdapter.toJson(writer, value_.videoUrl)

            writer.name("authors")
            authorsAdapter.toJson(writer, value_.authors)

            writer.name("views")
            stringAdapter.toJson(writer, value_.views)

            writer.name("startDate")
            stringAdapter.toJson(writer, value_.startDate)

            writer.name("endDate")
            stringAdapter.toJson(writer, value_.endDate)

            // The name written here matches the option string, so a value written by toJson is
            // read back into fIsEvergreen.
            writer.name("isEvergreen")
            booleanAdapter.toJson(writer, value_.isEvergreen)

            writer.name("data")
            adsAdapter.toJson(writer, value_.data)

            writer.name("unformatted")
            unformattedAdapter.toJson(writer, value_.unformatted)

            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecommendationDataV2)"
    }
}
