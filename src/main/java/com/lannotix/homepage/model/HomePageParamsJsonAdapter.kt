/*
 * Converts HomePageParams to and from a JSON object with fixed key names. Reading collects each
 * recognised key into a local, skips unknown keys, and rejects any required property that was null
 * or absent before it builds the object. A bitmask records which defaulted parameters were
 * supplied. The ordinary constructor is used when gaID was present; otherwise the Kotlin
 * default-argument constructor is found by reflection, cached, and given the mask. Writing emits
 * every property except the transient one, in a fixed key order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for [HomePageParams]. The transient `isCacheEnabled` property is never read or
 * written; it always takes its default value through the constructor's default mask.
 */
class HomePageParamsJsonAdapter(moshi: Moshi) : JsonAdapter<HomePageParams>() {
    /**
     * selectName returns the position of the matched key, and each position picks a branch in
     * fromJson, so inserting a key here shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "consumerId",
        "geoid",
        "locale",
        "currency",
        "userID",
        "gaID",
        "screenSize",
        "viewport",
        "deviceID",
        "dateTime",
        "userAgent",
        "location",
        "searchHistory",
        "userAccessToken"
    )

    /**
     * One String adapter serves every non-null String property; nullness is enforced at each call
     * site, not by the adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "consumerId")
    /**
     * This adapter is used for userID and gaID, where a JSON null is accepted and stored.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "userID")
    private val locationAdapter = moshi.adapter<Location>(Location::class.java, emptySet(), "location")
    /**
     * searchHistory values are decoded as Any, so their runtime types follow Moshi's standard
     * mapping of JSON values, for example numbers as Double.
     */
    private val searchHistoryAdapter = moshi.adapter<Map<String, Any>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "searchHistory"
    )

    /**
     * The constructor is resolved on the first read that needs defaults. Volatile makes the cached
     * reference visible across threads, and a race only resolves the same constructor twice.
     */
    @Volatile
    private var cachedConstructor: Constructor<HomePageParams>? = null

    override fun fromJson(reader: JsonReader): HomePageParams {
        reader.beginObject()

        // Bit cleared for each defaulted parameter that was present in the JSON
        var mask = -1
        var consumerId: String? = null
        var geoId: String? = null
        var locale: String? = null
        var currency: String? = null
        var userID: String? = null
        var gaId: String? = null
        var screenSize: String? = null
        var viewport: String? = null
        var deviceId: String? = null
        var dateTime: String? = null
        var userAgent: String? = null
        var location: Location? = null
        var searchHistory: Map<String, Any>? = null
        var userAccessToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required value that is present but null fails here with unexpectedNull, before
                // the rest of the object is read.
                0 -> consumerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerId", "consumerId", reader)
                1 -> geoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoId", "geoid", reader)
                2 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                // userID has no default, so an absent key and a null value both leave it null, and
                // no mask bit is involved.
                4 -> userID = nullableStringAdapter.fromJson(reader)
                5 -> {
                    gaId = nullableStringAdapter.fromJson(reader)
                    // 0xffffffdf clears bit 5 (0x20), which belongs to gaId, the sixth parameter,
                    // so the value read is used even if it is null. An explicit null gives gaId =
                    // null, while an absent key gives the declared default.
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> screenSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenSize", "screenSize", reader)
                7 -> viewport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewport", "viewport", reader)
                8 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceID", reader)
                9 -> dateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTime", "dateTime", reader)
                10 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent", "userAgent", reader)
                11 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                12 -> searchHistory = searchHistoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("searchHistory", "searchHistory", reader)

                13 -> userAccessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userAccessToken", "userAccessToken", reader)

                -1 -> {
                    // Unknown keys and their values, including nested objects, are consumed so the
                    // reader stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Absent required keys are reported only after the whole object is consumed, naming both
        // the Kotlin property and its JSON key.
        if (consumerId == null) throw Util.missingProperty("consumerId", "consumerId", reader)
        if (geoId == null) throw Util.missingProperty("geoId", "geoid", reader)
        if (locale == null) throw Util.missingProperty("locale", "locale", reader)
        if (currency == null) throw Util.missingProperty("currency", "currency", reader)
        if (screenSize == null) throw Util.missingProperty("screenSize", "screenSize", reader)
        if (viewport == null) throw Util.missingProperty("viewport", "viewport", reader)
        if (deviceId == null) throw Util.missingProperty("deviceId", "deviceID", reader)
        if (dateTime == null) throw Util.missingProperty("dateTime", "dateTime", reader)
        if (userAgent == null) throw Util.missingProperty("userAgent", "userAgent", reader)
        if (location == null) throw Util.missingProperty("location", "location", reader)
        if (searchHistory == null) throw Util.missingProperty("searchHistory", "searchHistory", reader)
        if (userAccessToken == null) throw Util.missingProperty("userAccessToken", "userAccessToken", reader)

        // This mask value means gaID was present and nothing else was defaulted, so the regular
        // constructor suffices and Kotlin fills in isCacheEnabled. When gaID is absent the mask
        // stays -1 and the reflective path below is taken.
        if (mask == 0xffffffdf.toInt()) {
            return HomePageParams(
                consumerId = consumerId,
                geoId = geoId,
                locale = locale,
                currency = currency,
                userID = userID,
                gaId = gaId,
                screenSize = screenSize,
                viewport = viewport,
                deviceId = deviceId,
                dateTime = dateTime,
                userAgent = userAgent,
                location = location,
                searchHistory = searchHistory,
                userAccessToken = userAccessToken
            )
        }

        // The synthetic constructor takes the 15 declared parameters in order, then the Int mask
        // and a DefaultConstructorMarker. These types must mirror HomePageParams exactly, or
        // getDeclaredConstructor throws.
        val constructor = cachedConstructor ?: HomePageParams::class.java.getDeclaredConstructor(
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
            Location::class.java,
            Map::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { cachedConstructor = it }

        // The false at the isCacheEnabled position is ignored because bit 13 of the mask is still
        // set, so the declared default applies. The marker slot takes null.
        val args = arrayOf<Any?>(
            consumerId,
            geoId,
            locale,
            currency,
            userID,
            gaId,
            screenSize,
            viewport,
            deviceId,
            dateTime,
            userAgent,
            location,
            searchHistory,
            false,
            userAccessToken,
            mask,
            null
        )

        return constructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value: HomePageParams?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as options, using the JSON spellings rather than the
        // Kotlin names.
        writer.beginObject()

        writer.name("consumerId")
        stringAdapter.toJson(writer, value.consumerId)

        writer.name("geoid")
        stringAdapter.toJson(writer, value.geoId)

        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)

        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)

        // Whether a null userID or gaID comes out as JSON null or is dropped depends on the
        // writer's serializeNulls setting.
        writer.name("userID")
        nullableStringAdapter.toJson(writer, value.userID)

        writer.name("gaID")
        nullableStringAdapter.toJson(writer, value.gaId)

        writer.name("screenSize")
        stringAdapter.toJson(writer, value.screenSize)

        writer.name("viewport")
        stringAdapter.toJson(writer, value.viewport)

        writer.name("deviceID")
        stringAdapter.toJson(writer, value.deviceId)

        writer.name("dateTime")
        stringAdapter.toJson(writer, value.dateTime)

        writer.name("userAgent")
        stringAdapter.toJson(writer, value.userAgent)

        writer.name("location")
        locationAdapter.toJson(writer, value.location)

        writer.name("searchHistory")
        searchHistoryAdapter.toJson(writer, value.searchHistory)

        writer.name("userAccessToken")
        stringAdapter.toJson(writer, value.userAccessToken)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomePageParams)"
}
