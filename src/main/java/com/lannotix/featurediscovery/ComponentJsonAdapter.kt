/*
 * Reads and writes Component objects as JSON objects with eight nullable fields: a __typename
 * string and seven nested payload objects. Each nested object is handed to the adapter that Moshi
 * returns for its type, so this class only routes keys and assembles the result. fromJson tracks
 * in an int mask which of the eight keys appeared, then uses Component's plain constructor when
 * all were present. Otherwise it uses a lazily cached reflective constructor that applies
 * Component's declared defaults for the missing ones. toJson emits the eight keys in the same
 * fixed order as the options table.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComponentJsonAdapter(moshi: Moshi) : JsonAdapter<Component>() {

    /**
     * Each key's position here is both the index that selectName returns and the bit cleared in
     * fromJson, so this list, the when branches and the mask constant all have to change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "__typename",
            "banner",
            "content_card",
            "header",
            "product_card",
            "promo_code_card",
            "steps_list",
            "tile_card",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "typename")

    /**
     * Nested payloads are delegated whole, so any validation or errors inside a banner or card
     * come from that type's own adapter rather than from this class.
     */
    private val nullableBannerAdapter: JsonAdapter<Banner?> =
        moshi.adapter(Banner::class.java, emptySet(), "banner")

    private val nullableContentCardAdapter: JsonAdapter<ContentCard?> =
        moshi.adapter(ContentCard::class.java, emptySet(), "contentCard")

    private val nullableHeaderV3Adapter: JsonAdapter<HeaderV3?> =
        moshi.adapter(HeaderV3::class.java, emptySet(), "header")

    private val nullableProductCardV3Adapter: JsonAdapter<ProductCardV3?> =
        moshi.adapter(ProductCardV3::class.java, emptySet(), "productCard")

    private val nullablePromoCodeCardV3Adapter: JsonAdapter<PromoCodeCardV3?> =
        moshi.adapter(PromoCodeCardV3::class.java, emptySet(), "promoCodeCard")

    private val nullableStepsListV3Adapter: JsonAdapter<StepsListV3?> =
        moshi.adapter(StepsListV3::class.java, emptySet(), "stepsList")

    private val nullableTileCardV3Adapter: JsonAdapter<TileCardV3?> =
        moshi.adapter(TileCardV3::class.java, emptySet(), "tileCard")

    @Volatile
    private var constructorRef: Constructor<Component>? = null

    /**
     * The capacity of 31 matches the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 9 for "Component" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Component").append(')')
    }

    override fun fromJson(reader: JsonReader): Component {
        var typename: String? = null
        var banner: Banner? = null
        var contentCard: ContentCard? = null
        var header: HeaderV3? = null
        var productCard: ProductCardV3? = null
        var promoCodeCard: PromoCodeCardV3? = null
        var stepsList: StepsListV3? = null
        var tileCard: TileCardV3? = null
        // Each property read clears its bit; any bit still set falls back to the default value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values. An explicit JSON
            // null for a known key counts as present, so it yields null instead of the default,
            // and when a key repeats the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> { typename = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { banner = nullableBannerAdapter.fromJson(reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { contentCard = nullableContentCardAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { header = nullableHeaderV3Adapter.fromJson(reader); mask = mask and 0xfffffff7.toInt() }
                4 -> { productCard = nullableProductCardV3Adapter.fromJson(reader); mask = mask and 0xffffffef.toInt() }
                5 -> { promoCodeCard = nullablePromoCodeCardV3Adapter.fromJson(reader); mask = mask and 0xffffffdf.toInt() }
                6 -> { stepsList = nullableStepsListV3Adapter.fromJson(reader); mask = mask and 0xffffffbf.toInt() }
                7 -> { tileCard = nullableTileCardV3Adapter.fromJson(reader); mask = mask and 0xffffff7f.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xffffff00 is the mask with bits 0–7 cleared, meaning all eight keys were seen. For
        // example, an object holding only __typename and banner leaves the mask at 0xfffffffc, so
        // bits 2–7 stay set and the reflective constructor supplies defaults for contentCard
        // through tileCard.
        if (mask == 0xffffff00.toInt()) {
            return Component(
                typename = typename,
                banner = banner,
                contentCard = contentCard,
                header = header,
                productCard = productCard,
                promoCodeCard = promoCodeCard,
                stepsList = stepsList,
                tileCard = tileCard,
            )
        }
        // The synthetic constructor that Kotlin generates for default arguments takes the eight
        // values, the mask and a trailing marker argument passed as null, and for each set bit it
        // substitutes the declared default for the passed value.
        val localConstructor: Constructor<Component>? = this.constructorRef
        return (
            localConstructor
                ?: Component::class.java.getDeclaredConstructor(
                    String::class.java,
                    Banner::class.java,
                    ContentCard::class.java,
                    HeaderV3::class.java,
                    ProductCardV3::class.java,
                    PromoCodeCardV3::class.java,
                    StepsListV3::class.java,
                    TileCardV3::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            ).newInstance(typename, banner, contentCard, header, productCard, promoCodeCard, stepsList, tileCard, mask, null)
    }

    /**
     * A null Component is rejected instead of being written as JSON null; all eight keys are then
     * written, with null values left to the writer's serializeNulls handling.
     */
    override fun toJson(writer: JsonWriter, value_: Component?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__typename"); nullableStringAdapter.toJson(writer, value_.typename)
        writer.name("banner"); nullableBannerAdapter.toJson(writer, value_.banner)
        writer.name("content_card"); nullableContentCardAdapter.toJson(writer, value_.contentCard)
        writer.name("header"); nullableHeaderV3Adapter.toJson(writer, value_.header)
        writer.name("product_card"); nullableProductCardV3Adapter.toJson(writer, value_.productCard)
        writer.name("promo_code_card"); nullablePromoCodeCardV3Adapter.toJson(writer, value_.promoCodeCard)
        writer.name("steps_list"); nullableStepsListV3Adapter.toJson(writer, value_.stepsList)
        writer.name("tile_card"); nullableTileCardV3Adapter.toJson(writer, value_.tileCard)
        writer.endObject()
    }
}
