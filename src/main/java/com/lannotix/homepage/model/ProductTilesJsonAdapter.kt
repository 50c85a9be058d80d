/*
 * Converts between JSON objects and ProductTiles, whose four properties are two ProductTileDetail
 * lists, one ShowAll and a list of Verticals. fromJson reads names in any order through element
 * adapters obtained from Moshi and skips unknown names. It uses a mask to decide whether showAll's
 * default applies. toJson writes all four names in a fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Moshi adapter for [ProductTiles]; only showAll has a default value.
class ProductTilesJsonAdapter(moshi: Moshi) : JsonAdapter<ProductTiles>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "productTileDetails",
        "productTileDetailsSorted",
        "showAll",
        "verticals"
    )

    /**
     * Built once from a parameterized List<ProductTileDetail> type and shared by
     * productTileDetails and productTileDetailsSorted.
     */
    private val productTileDetailsAdapter: JsonAdapter<List<ProductTileDetail>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductTileDetail::class.java),
            emptySet(),
            "productTileDetails"
        )

    private val showAllAdapter: JsonAdapter<ShowAll?> =
        moshi.adapter(ShowAll::class.java, emptySet(), "showAll")

    private val verticalsAdapter: JsonAdapter<List<Verticals>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Verticals::class.java),
            emptySet(),
            "verticals"
        )

    @Volatile
    private var constructorRef: Constructor<ProductTiles>? = null

    override fun fromJson(reader: JsonReader): ProductTiles {
        reader.beginObject()
        var productTileDetails: List<ProductTileDetail>? = null
        var productTileDetailsSorted: List<ProductTileDetail>? = null
        var showAll: ShowAll? = null
        var verticals: List<Verticals>? = null
        // Only bit 2, for showAll, ever changes; an absent list simply stays null, because those
        // properties have no default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productTileDetails = productTileDetailsAdapter.fromJson(reader)
                1 -> productTileDetailsSorted = productTileDetailsAdapter.fromJson(reader)
                2 -> {
                    showAll = showAllAdapter.fromJson(reader)
                    // Assigned rather than ANDed, which gives the same value here because bit 2 is
                    // the only bit that is ever cleared.
                    mask = 0xfffffffb.toInt()
                }
                3 -> verticals = verticalsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Taken whenever showAll appeared, even as JSON null, so the plain constructor receives
        // that value as read.
        if (mask == 0xfffffffb.toInt()) {
            return ProductTiles(productTileDetails, productTileDetailsSorted, showAll, verticals)
        }
        // Reached only when showAll was absent: mask is still -1, and the defaults constructor
        // applies showAll's default of null while keeping the three list values that were read.
        val constructor = constructorRef ?: ProductTiles::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            ShowAll::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(productTileDetails, productTileDetailsSorted, showAll, verticals, mask, null)
    }

    /**
     * Rejects a null ProductTiles with a NullPointerException; wrap the adapter with nullSafe() to
     * accept one.
     */
    override fun toJson(writer: JsonWriter, value_: ProductTiles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productTileDetails")
        productTileDetailsAdapter.toJson(writer, value_.productTileDetails)
        writer.name("productTileDetailsSorted")
        productTileDetailsAdapter.toJson(writer, value_.productTileDetailsSorted)
        writer.name("showAll")
        showAllAdapter.toJson(writer, value_.showAll)
        writer.name("verticals")
        verticalsAdapter.toJson(writer, value_.verticals)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductTiles)"
}
