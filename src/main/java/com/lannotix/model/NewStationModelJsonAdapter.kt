/*
 * Reads and writes NewStationModel as a JSON object with Moshi, matching eleven capitalized keys
 * to constructor arguments. fromJson collects the string for each known key and records in a bit
 * mask which keys appeared. It then builds the model directly, or through Kotlin's
 * default-argument constructor, which it finds by reflection and caches. toJson writes the same
 * keys back in a fixed order.
 */
package com.lannotix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewStationModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewStationModel>() {

    @Volatile
    private var constructorRef: Constructor<NewStationModel>? = null

    /**
     * Each name's position here is the index selectName returns. The order must stay in step with
     * the cases in fromJson and the bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("StationName",
        "CountryName", "AirportName", "PinYin", "StationCode", "CountryCode",
        "AlternativeName", "StationType", "TimeZone", "Lat", "Long")

    /**
     * One shared adapter serves all eleven fields, since each is a nullable String.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
        emptySet(), "stationName")

    override fun fromJson(reader: JsonReader): NewStationModel {
        var stationName: String? = null
        var countryName: String? = null
        var airportName: String? = null
        var pinYin: String? = null
        var stationCode: String? = null
        var countryCode: String? = null
        var alternativeName: String? = null
        var stationTypeString: String? = null
        var timezone: String? = null
        var latitude: String? = null
        var longitude: String? = null
        // One bit per field; a cleared bit means the field was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. Unknown keys give -1, and both their
            // name and value are skipped, so extra JSON fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    countryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    airportName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pinYin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    stationCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    alternativeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    stationTypeString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // All eleven bits cleared: every field was present, so the primary constructor is used.
        return if (mask0 == -2048) {
            // Worked number: clearing bits 0x1 through 0x400 from -1 clears the low eleven bits,
            // which leaves -2048 (the complement of 0x7FF).
            NewStationModel(
                stationName,
                countryName,
                airportName,
                pinYin,
                stationCode,
                countryCode,
                alternativeName,
                stationTypeString,
                timezone,
                latitude,
                longitude
            )
        } else {
            // Reached when some key was absent; for example, if only StationName and Lat were
            // present, bits 0 and 9 are cleared and the other nine stay set. The synthetic
            // constructor takes the eleven strings, the mask and a marker. Each set bit makes
            // Kotlin use that parameter's default, and the default is null for every field here.
            val constructorRef = this.constructorRef ?: NewStationModel::class.java.getDeclaredConstructor(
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
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. A field that was absent and a field
            // sent as JSON null both end up null.
            val result = constructorRef.newInstance(
                stationName,
                countryName,
                airportName,
                pinYin,
                stationCode,
                countryCode,
                alternativeName,
                stationTypeString,
                timezone,
                latitude,
                longitude,
                mask0,
                null
            )
            result
        }
    }

    /**
     * Writes the raw timezone property rather than calling getTimeZone(). A model on which
     * getTimeZone() was already called therefore emits the rewritten offset. Whether null fields
     * appear as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NewStationModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("StationName")
        nullableStringAdapter.toJson(writer, value_.stationName)
        writer.name("CountryName")
        nullableStringAdapter.toJson(writer, value_.countryName)
        writer.name("AirportName")
        nullableStringAdapter.toJson(writer, value_.airportName)
        writer.name("PinYin")
        nullableStringAdapter.toJson(writer, value_.pinYin)
        writer.name("StationCode")
        nullableStringAdapter.toJson(writer, value_.stationCode)
        writer.name("CountryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("AlternativeName")
        nullableStringAdapter.toJson(writer, value_.alternativeName)
        writer.name("StationType")
        nullableStringAdapter.toJson(writer, value_.stationTypeString)
        writer.name("TimeZone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("Lat")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("Long")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the length of the returned text,
     * "GeneratedJsonAdapter(NewStationModel)", which is 21 plus 15 plus 1 characters.
     */
    override fun toString(): String = buildString (capacity = 37) {
        append("GeneratedJsonAdapter(").append("NewStationModel").append(')')
    }
}
