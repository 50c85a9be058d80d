/*
 * Converts a JSON object to a ChuckerWebViewSettings and back, using Moshi's streaming reader and
 * writer. fromJson matches each name against a fixed option list and decodes the value with one of
 * three delegate adapters. It also clears one mask bit for each property it reads. When all eight
 * are read it calls the primary constructor. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which is found by reflection once and then cached.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChuckerWebViewSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChuckerWebViewSettings>() {

    /**
     * Caches the defaults constructor. It is volatile so a lookup made on one thread is seen by
     * others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChuckerWebViewSettings>? = null

    /**
     * The indexes 0 to 7 returned by selectName follow this order, and the when branches and mask
     * bits rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version", "enabled", "fileExtensions", "allFileExtensions", "hosts", "allHosts", "handlePayload", "preFlight"
    )
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")
    /**
     * One Boolean adapter serves all five Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")
    /**
     * Decodes a JSON array of strings and is used for both fileExtensions and hosts.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fileExtensions")

    override fun fromJson(reader: JsonReader): ChuckerWebViewSettings {
        reader.beginObject()

        var version: Int? = null
        // Starts with all bits set, and bit n is cleared when option n is read, so any bit still
        // set marks a property left to its default.
        var mask0 = -1
        var enabled: Boolean? = null
        var fileExtensions: List<String>? = null
        var allFileExtensions: Boolean? = null
        var hosts: List<String>? = null
        var allHosts: Boolean? = null
        var handlePayload: Boolean? = null
        var preFlight: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped along with its whole value, so extra JSON keys
                    // don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still counts as present and clears the bit, leaving version
                    // null.
                    version = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    fileExtensions = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    allFileExtensions = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    hosts = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    allHosts = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    handlePayload = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    preFlight = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }

        reader.endObject()

        // Every property was present in the JSON, so the primary constructor can be used directly.
        if (mask0 == -256) {
            // With the low eight bits cleared, -1 becomes 0xFFFFFF00, which is -256. If only
            // version and hosts were read, the mask is -18 and this branch is skipped.
            return ChuckerWebViewSettings(
                version = version,
                enabled = enabled,
                fileExtensions = fileExtensions,
                allFileExtensions = allFileExtensions,
                hosts = hosts,
                allHosts = allHosts,
                handlePayload = handlePayload,
                preFlight = preFlight
            )
        }

        // Some properties were missing: use the synthetic defaults constructor with the bit mask.
        val localConstructor: Constructor<ChuckerWebViewSettings> = constructorRef
            ?: ChuckerWebViewSettings::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The arguments follow the constructor's parameter order: the eight values, then the mask,
        // whose set bits make Kotlin use those parameters' defaults, then null for the marker
        // slot.
        return localConstructor.newInstance(
            version,
            enabled,
            fileExtensions,
            allFileExtensions,
            hosts,
            allHosts,
            handlePayload,
            preFlight,
            mask0,
            null
        )
    }

    /**
     * Writes the eight names in the same order as the option list, each followed by its value from
     * the matching delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ChuckerWebViewSettings?) {
        // Null input is rejected here, and callers that need null support wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("version")
        integerAdapter.toJson(writer, value_.version)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("fileExtensions")
        stringListAdapter.toJson(writer, value_.fileExtensions)
        writer.name("allFileExtensions")
        booleanAdapter.toJson(writer, value_.allFileExtensions)
        writer.name("hosts")
        stringListAdapter.toJson(writer, value_.hosts)
        writer.name("allHosts")
        booleanAdapter.toJson(writer, value_.allHosts)
        writer.name("handlePayload")
        booleanAdapter.toJson(writer, value_.handlePayload)
        writer.name("preFlight")
        booleanAdapter.toJson(writer, value_.preFlight)
        writer.endObject()
    }

    /**
     * The capacity 44 is exactly the length of "GeneratedJsonAdapter(ChuckerWebViewSettings)".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ChuckerWebViewSettings")
        append(")")
    }
}
