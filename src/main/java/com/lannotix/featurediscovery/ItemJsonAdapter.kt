/*
 * Maps an Item to and from a JSON object with the keys components and title. It uses one adapter
 * for List of Component and one for String. fromJson clears one mask bit per key read. If either
 * key is missing, fromJson passes the mask to a reflected constructor, cached in constructorRef,
 * so that missing fields take their defaults. toJson writes both keys, components first.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    /**
     * Index 0 is components and index 1 is title, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "components",
        "title"
    )
    private val componentsAdapter: JsonAdapter<List<Component>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Component::class.java),
        emptySet(),
        "components"
    )
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * Reused by every fromJson call that meets a missing key, so the reflective lookup runs once
     * per adapter except under concurrent first use.
     */
    @Volatile
    private var constructorRef: Constructor<Item>? = null

    /**
     * 26 is the exact length: the 21-character prefix, 4 for Item and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Item").append(')')
    }

    override fun fromJson(reader: JsonReader): Item {
        var components: List<Component>? = null
        var title: String? = null
        // Bit 0 tracks components and bit 1 tracks title; a set bit means that key was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1 and is skipped; a repeated key keeps only its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    components = componentsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 clear, so both keys were read. For example, an object with
        // only components gives 0xfffffffe, bit 1 stays set and title takes its default, null.
        if (mask0 == 0xfffffffc.toInt()) {
            return Item(
                components = components,
                title = title
            )
        }
        // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
        val localConstructor: Constructor<Item> = constructorRef
            ?: Item::class.java.getDeclaredConstructor(
                MutableList::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Arguments follow the constructor order: components, title, the mask, then null for the
        // marker.
        return localConstructor.newInstance(components, title, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) {
            // A null Item is refused; a nullSafe() wrapper is needed to write one as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("components")
        componentsAdapter.toJson(writer, value_.components)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
