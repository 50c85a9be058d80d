/*
 * Converts FoodData to and from a JSON object with sixteen snake_case keys, handing each value to
 * an adapter obtained from the Moshi instance at construction. Reading stores values in locals
 * while a bit mask records which keys appeared. When all sixteen keys appeared, the primary
 * constructor is called. Otherwise a constructor that also takes the mask is looked up by
 * reflection once and cached, so Kotlin defaults fill the absent values. Writing emits every key
 * in one fixed order and rejects a null FoodData.
 */
package com.lannotix.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FoodDataJsonAdapter(moshi: Moshi) : JsonAdapter<FoodData>() {

    /**
     * Each name's index here selects its when branch in fromJson and the mask bit it clears, and
     * that position must match the FoodData constructor parameter order; inserting a name in the
     * middle shifts all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar", "closed", "distance", "name", "uuid",
        "duration", "first_slot", "opening_times",
        "store_tags", "type_order", "type", "location",
        "timezone", "trade_zone_uuid", "slug", "advance_only"
    )

    /**
     * This one string adapter serves all ten string-valued keys, not just avatar, and
     * integerAdapter likewise serves both closed and duration.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "closed")
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "distance")
    private val firstSlotAdapter: JsonAdapter<FirstSlot> = moshi.adapter(FirstSlot::class.java, emptySet(), "firstSlot")
    private val openingTimesAdapter: JsonAdapter<OpeningTimes> = moshi.adapter(OpeningTimes::class.java, emptySet(), "openingTimes")
    private val storeTagsAdapter: JsonAdapter<List<StoreTag>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StoreTag::class.java),
        emptySet(),
        "storeTags"
    )

    @Volatile
    private var constructorRef: Constructor<FoodData>? = null

    override fun fromJson(reader: JsonReader): FoodData {
        var avatar: String? = null
        var closed: Int? = null
        var distance: Float? = null
        var name: String? = null
        var uuid: String? = null
        var duration: Int? = null
        var firstSlot: FirstSlot? = null
        var openingTimes: OpeningTimes? = null
        var storeTags: List<StoreTag>? = null
        var typeOrder: String? = null
        var type: String? = null
        var location: String? = null
        var timezone: String? = null
        var tradeZoneUuid: String? = null
        var slug: String? = null
        var advanceOnly: String? = null

        // Starts with all 32 bits set, and each recognised key clears bit (1 shl index). A
        // repeated key keeps its later value and clears the same bit again. A key present with
        // JSON null still clears its bit, so null is passed rather than the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { avatar = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { closed = integerAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { distance = floatAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { name = stringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { uuid = stringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { duration = integerAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { firstSlot = firstSlotAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { openingTimes = openingTimesAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { storeTags = storeTagsAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { typeOrder = stringAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { type = stringAdapter.fromJson(reader); mask = mask and 1024.inv() }
                11 -> { location = stringAdapter.fromJson(reader); mask = mask and 2048.inv() }
                12 -> { timezone = stringAdapter.fromJson(reader); mask = mask and 4096.inv() }
                13 -> { tradeZoneUuid = stringAdapter.fromJson(reader); mask = mask and 8192.inv() }
                14 -> { slug = stringAdapter.fromJson(reader); mask = mask and 16384.inv() }
                15 -> { advanceOnly = stringAdapter.fromJson(reader); mask = mask and 32768.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -65536 is 0xFFFF0000, the value left once bits 0 to 15 are all cleared; if only slug
        // (bit 14, 16384) were absent, the mask would be -65536 + 16384 = -49152 and the
        // reflective branch would run.
        return if (mask == -65536) {
            // Every field was present: call the primary constructor directly
            FoodData(
                avatar, closed, distance, name, uuid, duration,
                firstSlot, openingTimes, storeTags, typeOrder, type,
                location, timezone, tradeZoneUuid, slug, advanceOnly
            )
        } else {
            // Some fields were missing: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<FoodData> = this.constructorRef ?: FoodData::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Float::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                FirstSlot::class.java,
                OpeningTimes::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { this@FoodDataJsonAdapter.constructorRef = this }
            // Each set bit among the first sixteen tells Kotlin's default-argument constructor to
            // ignore the value passed for that parameter (null here) and use its declared default;
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                avatar, closed, distance, name, uuid, duration,
                firstSlot, openingTimes, storeTags, typeOrder, type,
                location, timezone, tradeZoneUuid, slug, advanceOnly, mask, null
            )
        }
    }

    /**
     * Writes all sixteen keys in options order, passing null field values on to the per-field
     * adapters, so how they appear depends on those adapters and the writer's null settings. A
     * null FoodData throws NullPointerException before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: FoodData?) {
        value?.let {
            writer.beginObject()
            writer.name("avatar"); stringAdapter.toJson(writer, it.avatar)
            writer.name("closed"); integerAdapter.toJson(writer, it.closed)
            writer.name("distance"); floatAdapter.toJson(writer, it.distance)
            writer.name("name"); stringAdapter.toJson(writer, it.name)
            writer.name("uuid"); stringAdapter.toJson(writer, it.uuid)
            writer.name("duration"); integerAdapter.toJson(writer, it.duration)
            writer.name("first_slot"); firstSlotAdapter.toJson(writer, it.firstSlot)
            writer.name("opening_times"); openingTimesAdapter.toJson(writer, it.openingTimes)
            writer.name("store_tags"); storeTagsAdapter.toJson(writer, it.storeTags)
            writer.name("type_order"); stringAdapter.toJson(writer, it.typeOrder)
            writer.name("type"); stringAdapter.toJson(writer, it.type)
            writer.name("location"); stringAdapter.toJson(writer, it.location)
            writer.name("timezone"); stringAdapter.toJson(writer, it.timezone)
            writer.name("trade_zone_uuid"); stringAdapter.toJson(writer, it.tradeZoneUuid)
            writer.name("slug"); stringAdapter.toJson(writer, it.slug)
            writer.name("advance_only"); stringAdapter.toJson(writer, it.advanceOnly)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * Capacity 30 is exactly the length of "GeneratedJsonAdapter(FoodData)".
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("FoodData")
            append(')')
        }
    }
}
