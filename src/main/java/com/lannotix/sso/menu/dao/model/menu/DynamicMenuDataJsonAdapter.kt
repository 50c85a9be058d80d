/*
 * Reads and writes DynamicMenuData as a JSON object with Moshi, delegating strings, the SubMenu
 * list and the nested bottom section to adapters obtained from the Moshi instance. fromJson
 * matches each name against the options list, decodes the value and clears one bit per key found.
 * If all five keys appeared it calls the normal constructor; otherwise it calls a cached defaults
 * constructor with the mask, so missing keys keep their declared defaults. toJson writes the five
 * keys in declaration order.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [DynamicMenuData].
 */
class DynamicMenuDataJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicMenuData>() {
    // Cached defaults constructor, used when some fields are missing from the JSON.
    @Volatile
    private var constructorRef: Constructor<DynamicMenuData>? = null

    /**
     * selectName returns the position in this list, so the order here fixes the branch numbers in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "headline",
        "mobileIcon",
        "subItems",
        "bottomSection",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * The element type is given explicitly so Moshi can find an adapter for List of SubMenu rather
     * than a raw list.
     */
    private val nullableListOfSubMenuAdapter: JsonAdapter<List<SubMenu>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubMenu::class.java),
            emptySet(), "subItems")

    private val nullableBottomSectionModelAdapter: JsonAdapter<BottomSectionModel?> =
        moshi.adapter(BottomSectionModel::class.java, emptySet(), "bottomSection")

    /**
     * The capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DynamicMenuData").append(')')
    }

    override fun fromJson(reader: JsonReader): DynamicMenuData {
        var key: String? = null
        var headline: String? = null
        var mobileIcon: String? = null
        var subItems: List<SubMenu>? = null
        var bottomSection: BottomSectionModel? = null
        // All bits start set; bit 0 stands for key through bit 4 for bottomSection, and a key
        // present with a JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                     key = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and -2
                 }
                 1 -> {
                     headline = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and -3
                 }
                 2 -> {
                     mobileIcon = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and -5
                 }
                 3 -> {
                     subItems = nullableListOfSubMenuAdapter.fromJson(reader)
                     mask0 = mask0 and -9
                 }
                 4 -> {
                     bottomSection = nullableBottomSectionModelAdapter.fromJson(reader)
                     mask0 = mask0 and -17
                 }
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     // An unmatched name is not consumed by selectName, so it is skipped first and
                     // then its value.
                     reader.skipValue()
                 }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was present and no defaults are
        // needed.
        return if (mask0 == -32) {
            DynamicMenuData(
                key = key,
                headline = headline,
                mobileIcon = mobileIcon,
                subItems = subItems,
                bottomSection = bottomSection,
            )
        } else {
            // The parameter types must follow the declared property order, followed by the int
            // mask and the marker type, or the lookup fails.
            val localConstructor: Constructor<DynamicMenuData> = this.constructorRef ?:
                    DynamicMenuData::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, List::class.java,
                        BottomSectionModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // For example, JSON with only key and subItems gives -1 and -2 = -2, then -2 and -9 =
            // -10. Bits 1, 2 and 4 stay set, so headline, mobileIcon and bottomSection take their
            // defaults.
            localConstructor.newInstance(
                key,
                headline,
                mobileIcon,
                subItems,
                bottomSection,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DynamicMenuData?) {
        if (value_ == null) {
            // Nullable values go through an adapter wrapped with nullSafe(), which writes the null
            // itself and never reaches this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("mobileIcon")
        nullableStringAdapter.toJson(writer, value_.mobileIcon)
        writer.name("subItems")
        nullableListOfSubMenuAdapter.toJson(writer, value_.subItems)
        writer.name("bottomSection")
        nullableBottomSectionModelAdapter.toJson(writer, value_.bottomSection)
        writer.endObject()
    }
}
