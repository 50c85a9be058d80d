/*
 * Converts between JSON objects and ProductTileDetail by reading twelve named string properties in
 * any order and writing all twelve back in a fixed order. fromJson records in a bit mask which
 * names appeared. If every name was seen, it calls the plain constructor; otherwise it uses a
 * cached reflective constructor that fills the unseen properties with their declared defaults.
 * Names missing from the option list are skipped along with their values, so extra keys in the
 * payload do not make the read fail.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Moshi adapter for [ProductTileDetail].
// All properties are String?, so every name is read via the String? adapter and the data
// class constructor supplies defaults for anything missing.
class ProductTileDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ProductTileDetail>() {

    /**
     * Each name's position here is the index selectName returns, and that index also picks the
     * mask bit cleared below; reordering this list without changing the when branches would put
     * values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productTile",
        "iconUrl",
        "showSearchWidget",
        "redirectionUrl",
        "position",
        "productID",
        "cnDisclaimerURL",
        "countDownTimer",
        "cnDisclaimerLine1",
        "cnDisclaimerLine2",
        "iconPNG",
        "attractText"
    )

    /**
     * One adapter instance serves all twelve properties, since each of them is a nullable string.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productTile")

    /**
     * Looked up on the first read that lacks some name and reused afterwards; threads racing here
     * may each look it up, and whichever result is stored is used.
     */
    @Volatile
    private var constructorRef: Constructor<ProductTileDetail>? = null

    override fun fromJson(reader: JsonReader): ProductTileDetail {
        reader.beginObject()
        var productTile: String? = null
        var iconUrl: String? = null
        var showSearchWidget: String? = null
        var redirectionUrl: String? = null
        var position: String? = null
        var productID: String? = null
        var cnDisclaimerURL: String? = null
        var countDownTimer: String? = null
        var cnDisclaimerLine1: String? = null
        var cnDisclaimerLine2: String? = null
        var iconPNG: String? = null
        var attractText: String? = null
        // Starts with every bit set; reading name i clears bit i, so a bit still set marks a
        // property the JSON never mentioned, which must take its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productTile = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default instead of being treated as missing.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    showSearchWidget = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    redirectionUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    position = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    productID = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    cnDisclaimerURL = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    countDownTimer = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    cnDisclaimerLine1 = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    cnDisclaimerLine2 = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    iconPNG = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    attractText = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // -1 means the name is not in options; the name and its whole value, nested
                    // content included, are consumed so the reader sits at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 has exactly the low twelve bits cleared, so all twelve names were present and
        // no defaults are needed; a payload with only productTile and iconUrl leaves 0xfffffffc
        // and falls through to the reflective constructor.
        if (mask == 0xfffff000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ProductTileDetail(
                productTile,
                iconUrl,
                showSearchWidget,
                redirectionUrl,
                position,
                productID,
                cnDisclaimerURL,
                countDownTimer,
                cnDisclaimerLine1,
                cnDisclaimerLine2,
                iconPNG,
                attractText
            )
        }
        // Kotlin's synthetic defaults constructor takes the twelve values, then the mask, then a
        // marker; for each parameter whose bit is still set, the passed value is ignored and the
        // default is used.
        val constructor = constructorRef ?: ProductTileDetail::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, and the mask is passed
        // unchanged.
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(
            productTile,
            iconUrl,
            showSearchWidget,
            redirectionUrl,
            position,
            productID,
            cnDisclaimerURL,
            countDownTimer,
            cnDisclaimerLine1,
            cnDisclaimerLine2,
            iconPNG,
            attractText,
            mask,
            null
        )
    }

    /**
     * A null ProductTileDetail throws; wrap the adapter with nullSafe() to allow it. Otherwise
     * each of the twelve names is handed to the writer in options order with its value, null or
     * not.
     */
    override fun toJson(writer: JsonWriter, value_: ProductTileDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productTile")
        stringAdapter.toJson(writer, value_.productTile)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("showSearchWidget")
        stringAdapter.toJson(writer, value_.showSearchWidget)
        writer.name("redirectionUrl")
        stringAdapter.toJson(writer, value_.redirectionUrl)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("productID")
        stringAdapter.toJson(writer, value_.productID)
        writer.name("cnDisclaimerURL")
        stringAdapter.toJson(writer, value_.cnDisclaimerURL)
        writer.name("countDownTimer")
        stringAdapter.toJson(writer, value_.countDownTimer)
        writer.name("cnDisclaimerLine1")
        stringAdapter.toJson(writer, value_.cnDisclaimerLine1)
        writer.name("cnDisclaimerLine2")
        stringAdapter.toJson(writer, value_.cnDisclaimerLine2)
        writer.name("iconPNG")
        stringAdapter.toJson(writer, value_.iconPNG)
        writer.name("attractText")
        stringAdapter.toJson(writer, value_.attractText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductTileDetail)"
}
