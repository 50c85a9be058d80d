/*
 * Reads and writes ProductCardV3 as a JSON object keyed description, display_type, products and
 * title, with one nullable String adapter shared by the three text fields. While reading, a bit
 * mask records which keys appeared. If all four did, the primary constructor is called; otherwise
 * the Kotlin defaults constructor is found by reflection, cached, and called so that missing
 * fields get their declared defaults.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductCardV3JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCardV3>() {
    /**
     * The order of these names fixes the indices 0 to 3 returned by selectName, so it must match
     * the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "display_type",
            "products", "title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    private val productsAdapter: JsonAdapter<List<Product>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Product::class.java), emptySet(), "products")

    @Volatile
    private var constructorRef: Constructor<ProductCardV3>? = null

    override fun fromJson(reader: JsonReader): ProductCardV3 {
        // Starts with all bits set; reading description clears bit 0, display_type bit 1, products
        // bit 2 and title bit 3.
        var mask0 = -1
        var description: String? = null
        var displayType: String? = null
        var products: List<Product>? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    displayType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    products = productsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all clear, so every key was present, even with a null
        // value; reading only title leaves 0xfffffff7 and takes the else branch.
        return if (mask0 == 0xfffffff0.toInt()) {
            ProductCardV3(
                description = description,
                displayType = displayType,
                products = products,
                title = title
            )
        } else {
            // The reflected constructor takes the four values, the mask and a marker; concurrent
            // first calls may each look it up before one of them stores it.
            val localConstructor: Constructor<ProductCardV3> = this.constructorRef ?: ProductCardV3::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit in the mask tells the constructor to use that parameter's default; null
            // fills the marker slot.
            localConstructor.newInstance(
                description, displayType, products, title, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductCardV3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("display_type")
        stringAdapter.toJson(writer, value_.displayType)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 35) {
        append("GeneratedJsonAdapter(").append("ProductCardV3").append(')')
    }
}
