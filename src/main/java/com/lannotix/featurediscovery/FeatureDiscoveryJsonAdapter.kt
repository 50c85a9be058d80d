/*
 * Converts FeatureDiscovery objects to and from JSON objects with eight snake_case keys through
 * Moshi. fromJson matches keys against a fixed options table, reads each value with a nested
 * adapter, and records in a bit mask which keys appeared. When all eight appeared it calls the
 * normal constructor; otherwise it passes the mask to Kotlin's synthetic defaults constructor,
 * which it finds by reflection and caches in constructorRef. toJson writes all eight keys in the
 * same order.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JSON adapter for [FeatureDiscovery] JSON serialization/deserialization using Moshi.
 *
 * This adapter handles conversion between JSON and the [FeatureDiscovery] data class,
 * mapping JSON keys to Kotlin properties with specific snake_case naming conventions.
 *
 * JSON Field Mapping (Kotlin -> JSON):
 * - bannerHeader -> "banner_header"
 * - bannerImageConnection -> "banner_imageConnection"
 * - bannerRedirectionText -> "banner_redirection_text"
 * - bannerRedirectionUrl -> "banner_redirection_url"
 * - bannerSubHeader -> "banner_sub_header"
 * - description -> "description"
 * - group -> "group"
 * - title -> "title"
 *
 * Features:
 * - Null-safe handling of all fields
 * - Proper type conversion for nested BannerImageConnection and Group objects
 *
 * Usage:
 * ```
 * val moshi = Moshi.Builder().build()
 * val adapter = FeatureDiscoveryJsonAdapter(moshi)
 *
 * // Deserialize
 * val featureDiscovery = adapter.fromJson(jsonReader)
 *
 * // Serialize
 * adapter.toJson(jsonWriter, featureDiscoveryObject)
 * ```
 */
class FeatureDiscoveryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureDiscovery>() {

    /**
     * selectName returns the index of a key in this list, so this order must match cases 0 to 7 in
     * fromJson and the mask bits they clear; a key not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "banner_header",
        "banner_imageConnection",
        "banner_redirection_text",
        "banner_redirection_url",
        "banner_sub_header",
        "description",
        "group",
        "title"
    )

    /**
     * Shared by all five string fields, since the adapter depends on the value type and not on the
     * key.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "bannerHeader")
    private val nullableBannerImageConnectionAdapter = moshi.adapter<BannerImageConnection?>(BannerImageConnection::class.java, emptySet(), "bannerImageConnection")
    /**
     * Built from a parameterized List<Group> type so Moshi uses a Group adapter for the elements.
     */
    private val nullableGroupListAdapter = moshi.adapter<List<Group>>(
        Types.newParameterizedType(List::class.java, Group::class.java),
        emptySet(),
        "group"
    )

    override fun fromJson(reader: JsonReader): FeatureDiscovery {
        var bannerHeader: String? = null
        var bannerImageConnection: BannerImageConnection? = null
        var bannerRedirectionText: String? = null
        var bannerRedirectionUrl: String? = null
        var bannerSubHeader: String? = null
        var description: String? = null
        var group: List<Group>? = null
        var title: String? = null

        // All 32 bits start set, and each key read clears its own bit, from bit 0 for
        // banner_header to bit 7 for title, so a bit still set at the end marks a missing key; a
        // key sent as JSON null still clears its bit and keeps null rather than the default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, while its bit simply
            // stays cleared.
            when (reader.selectName(options)) {
                0 -> {
                    bannerHeader = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    bannerImageConnection = nullableBannerImageConnectionAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    bannerRedirectionText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    bannerRedirectionUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    bannerSubHeader = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    group = nullableGroupListAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                -1 -> {
                    // Unknown keys are dropped: skipName consumes the name, then skipValue
                    // consumes the value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 7 from -1 leaves 0xFFFFFF00, which is -256, so only an object with
        // every key takes this branch; with only title missing the mask is -1 and not 0x7F, which
        // is -128, and the else branch runs.
        return if (mask == -256) { // All fields are present
            FeatureDiscovery(
                bannerHeader = bannerHeader,
                bannerImageConnection = bannerImageConnection,
                bannerRedirectionText = bannerRedirectionText,
                bannerRedirectionUrl = bannerRedirectionUrl,
                bannerSubHeader = bannerSubHeader,
                description = description,
                group = group,
                title = title
            )
        } else {
            // Use the synthetic defaults constructor so missing fields get their default values
            val constructor = this.constructorRef ?: FeatureDiscovery::class.java.getDeclaredConstructor(
                String::class.java,
                BannerImageConnection::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also {
                // Stored after the first lookup so later calls reuse it; @Volatile lets other
                // threads see the write, though concurrent first calls may each do the lookup.
                this.constructorRef = it
            }

            // The synthetic constructor gives a parameter its default wherever its mask bit is
            // set, so with mask -128 title takes its declared default and the other seven take the
            // parsed values; the trailing null fills the DefaultConstructorMarker slot.
            constructor.newInstance(
                bannerHeader,
                bannerImageConnection,
                bannerRedirectionText,
                bannerRedirectionUrl,
                bannerSubHeader,
                description,
                group,
                title,
                mask,
                null
            )
        }
    }

    /**
     * A null object is rejected instead of being written as JSON null; callers that need that wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FeatureDiscovery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys are written in the options table's order, and null properties are passed
        // to the nullable adapters rather than skipped.
        writer.beginObject()
        writer.name("banner_header")
        nullableStringAdapter.toJson(writer, value_.bannerHeader)
        writer.name("banner_imageConnection")
        nullableBannerImageConnectionAdapter.toJson(writer, value_.bannerImageConnection)
        writer.name("banner_redirection_text")
        nullableStringAdapter.toJson(writer, value_.bannerRedirectionText)
        writer.name("banner_redirection_url")
        nullableStringAdapter.toJson(writer, value_.bannerRedirectionUrl)
        writer.name("banner_sub_header")
        nullableStringAdapter.toJson(writer, value_.bannerSubHeader)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("group")
        nullableGroupListAdapter.toJson(writer, value_.group)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeatureDiscovery)"
    }

    @Volatile
    private var constructorRef: Constructor<FeatureDiscovery>? = null
}
