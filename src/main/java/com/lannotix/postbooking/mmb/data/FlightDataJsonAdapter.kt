/*
 * Converts FlightData to and from JSON. fromJson reads known keys into locals and marks in a bit
 * mask which optional fields appeared. When all of them did, it builds the result with the primary
 * constructor; otherwise it uses Kotlin's default-argument constructor, found by reflection and
 * cached. toJson writes all four keys in a fixed order, using adapters taken once from the given
 * Moshi.
 */
package com.lannotix.postbooking.mmb.data

import com.lannotix.postbooking.mmb.data.flightota.FlightsJourneys
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlightDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlightData>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flightItems", "dateHeading", "dateDepature",
            "type")

    private val nullableListOfFlightsJourneysAdapter:
            JsonAdapter<List<FlightsJourneys>> = moshi.adapter(Types.newParameterizedType(List::class.java, FlightsJourneys::class.java),
            emptySet(), "flightItems")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "dateHeading")

    @Volatile
    private var constructorRef: Constructor<FlightData>? = null

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("FlightData").append(')') }

    override fun fromJson(reader: JsonReader): FlightData {
        var flightItems: List<FlightsJourneys>? = null
        var dateHeading: String? = null
        var dateDepature: String? = null
        var type: String? = null
        // A cleared bit marks an optional parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // flightItems is required: an explicit JSON null throws unexpectedNull here, while
                // a missing key throws missingProperty when the object is built.
                0 -> flightItems = nullableListOfFlightsJourneysAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("flightItems", "flightItems", reader)
                1 -> {
                    dateHeading = nullableStringAdapter.fromJson(reader)
                    // Bit n stands for constructor parameter n, so dateHeading, parameter 1,
                    // clears 0x2; an explicit JSON null still counts as present.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    dateDepature = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff1 only when bits 1 to 3 are all cleared; omitting type, for example,
        // leaves 0xfffffff9, so type falls back to its default null on the reflective path.
        if (mask0 == 0xfffffff1.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return FlightData(
                flightItems = flightItems ?: throw Util.missingProperty("flightItems", "flightItems", reader),
                dateHeading = dateHeading,
                dateDepature = dateDepature,
                type = type
            )
        } else {
            // Parameters are the four fields, the int mask naming which defaults to apply, and a
            // marker passed as null.
            val localConstructor: Constructor<FlightData> = this.constructorRef ?:
                    FlightData::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                flightItems ?: throw Util.missingProperty("flightItems", "flightItems", reader),
                dateHeading,
                dateDepature,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FlightData?) {
        // Null input throws instead of writing null; wrap the adapter with nullSafe for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still named here; the writer's serializeNulls setting decides whether
        // they appear.
        writer.beginObject()
        writer.name("flightItems")
        nullableListOfFlightsJourneysAdapter.toJson(writer, value.flightItems)
        writer.name("dateHeading")
        nullableStringAdapter.toJson(writer, value.dateHeading)
        writer.name("dateDepature")
        nullableStringAdapter.toJson(writer, value.dateDepature)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
