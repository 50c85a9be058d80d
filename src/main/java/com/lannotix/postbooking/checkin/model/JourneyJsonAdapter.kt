/*
 * Converts Journey to and from JSON objects keyed by its eighteen property names. fromJson reads
 * keys in any order, skips unknown ones and clears one mask bit per key read. If all eighteen
 * appeared it calls the Journey constructor directly; otherwise it reflectively calls the
 * synthetic defaults constructor, cached in constructorRef, so absent keys take Journey's declared
 * defaults. toJson writes every key in a fixed order, and one adapter is shared by all fields of
 * each type.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier", "LocalVariableName",
     "RedundantExplicitType", "LocalVariableName", "UNCHECKED_CAST",
     "DEPRECATION")
public class JourneyJsonAdapter(moshi: Moshi) : JsonAdapter<Journey>() {

    /**
     * Position in this list is the selectName index handled by fromJson's when branches and the
     * bit cleared in mask0, so reordering or inserting names must be mirrored in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actualCarrierCode", 
            "actualDepartureTime", "actualOriginCode", "arrivalAirportCode", 
            "arrivalCountryCode", "checkedInPax", "departureAirportCode", 
            "departureCountryCode", "finalDestinationCode", "hasBlockedStation", 
            "hasCounterCheckinBooked", "hasDJRestrictEmerSeat", "hasRedCarpetBooked", 
            "international", "journeySellKey", "segments", "ssrList", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
            emptySet(), "actualCarrierCode")


    /**
     * Shared by checkedInPax and ssrList; elements are decoded without a declared element type, so
     * callers receive whatever Moshi builds for untyped JSON.
     */
    private val objectListAdapter: JsonAdapter<List<Any?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), 
            emptySet(), "checkedInPax")


    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, 
            emptySet(), "hasBlockedStation")


    /**
     * Delegates each element to the Segment adapter that moshi provides, so the rules for parsing
     * segments live there.
     */
    private val segmentListAdapter: JsonAdapter<List<Segment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Segment::class.java), 
            emptySet(), "segments")


    @Volatile
    private var constructorRef: Constructor<Journey>? = null

    /**
     * Capacity 29 is the exact length of the text built here.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Journey").append(')') 
    }

    /**
     * Every local starts null and stays null if its key is absent; the mask, not the local, tells
     * the two construction paths apart.
     */
    public override fun fromJson(reader: JsonReader): Journey {
        var actualCarrierCode: String? = null
        var actualDepartureTime: String? = null
        var actualOriginCode: String? = null
        var arrivalAirportCode: String? = null
        var arrivalCountryCode: String? = null
        var checkedInPax: List<Any?>? = null
        var departureAirportCode: String? = null
        var departureCountryCode: String? = null
        var finalDestinationCode: String? = null
        var hasBlockedStation: Boolean? = null
        var hasCounterCheckinBooked: Boolean? = null
        var hasDJRestrictEmerSeat: Boolean? = null
        var hasRedCarpetBooked: Boolean? = null
        var international: Boolean? = null
        var journeySellKey: String? = null
        var segments: List<Segment>? = null
        var ssrList: List<Any?>? = null
        var type: String? = null
        // Eighteen parameters fit in one Int mask; bit i corresponds to option index i and starts
        // set, meaning "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field here still clears its bit, so the property is set
                    // to null rather than to its default.
                    actualCarrierCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    // actualDepartureTime is kept as raw text; no date parsing happens in this
                    // adapter.
                    actualDepartureTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    actualOriginCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    arrivalAirportCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    arrivalCountryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    checkedInPax = objectListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    departureAirportCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    departureCountryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    finalDestinationCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    // Booleans use the boxed adapter, so a JSON null is accepted and kept as null.
                    hasBlockedStation = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    hasCounterCheckinBooked = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    hasDJRestrictEmerSeat = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    hasRedCarpetBooked = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    international = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    journeySellKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    // An absent segments key leaves bit 15 set, so the defaults constructor
                    // decides the value; an explicit null gives null.
                    segments = segmentListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    ssrList = objectListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
            }
        }
        // endObject consumes the closing brace so an enclosing adapter can continue reading.
        reader.endObject()
        // -262144 is -1 with bits 0 to 17 cleared, that is, all eighteen keys read. Example: JSON
        // with only journeySellKey and segments clears bits 14 and 15, leaving mask0 at -49153, so
        // the reflective path fills the other sixteen from defaults.
        return if (mask0 == -262144) {
            // All parameters with defaults are set, invoke the constructor directly
            Journey(
                actualCarrierCode = actualCarrierCode,
                actualDepartureTime = actualDepartureTime,
                actualOriginCode = actualOriginCode,
                arrivalAirportCode = arrivalAirportCode,
                arrivalCountryCode = arrivalCountryCode,
                checkedInPax = checkedInPax,
                departureAirportCode = departureAirportCode,
                departureCountryCode = departureCountryCode,
                finalDestinationCode = finalDestinationCode,
                hasBlockedStation = hasBlockedStation,
                hasCounterCheckinBooked = hasCounterCheckinBooked,
                hasDJRestrictEmerSeat = hasDJRestrictEmerSeat,
                hasRedCarpetBooked = hasRedCarpetBooked,
                international = international,
                journeySellKey = journeySellKey,
                segments = segments,
                ssrList = ssrList,
                type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<Journey> = this.constructorRef ?:
                    Journey::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, List::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments must match the declared parameter types above in order, followed by mask0
            // and a null for the constructor marker; placeholder nulls are ignored for parameters
            // whose bit is still set.
            localConstructor.newInstance(
                actualCarrierCode,
                actualDepartureTime,
                actualOriginCode,
                arrivalAirportCode,
                arrivalCountryCode,
                checkedInPax,
                departureAirportCode,
                departureCountryCode,
                finalDestinationCode,
                hasBlockedStation,
                hasCounterCheckinBooked,
                hasDJRestrictEmerSeat,
                hasRedCarpetBooked,
                international,
                journeySellKey,
                segments,
                ssrList,
                type,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: Journey?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options; null property values are passed to the
        // adapters, which decide how nulls are written.
        writer.beginObject()
        writer.name("actualCarrierCode")
        stringAdapter.toJson(writer, value.actualCarrierCode)
        writer.name("actualDepartureTime")
        stringAdapter.toJson(writer, value.actualDepartureTime)
        writer.name("actualOriginCode")
        stringAdapter.toJson(writer, value.actualOriginCode)
        writer.name("arrivalAirportCode")
        stringAdapter.toJson(writer, value.arrivalAirportCode)
        writer.name("arrivalCountryCode")
        stringAdapter.toJson(writer, value.arrivalCountryCode)
        writer.name("checkedInPax")
        objectListAdapter.toJson(writer, value.checkedInPax)
        writer.name("departureAirportCode")
        stringAdapter.toJson(writer, value.departureAirportCode)
        writer.name("departureCountryCode")
        stringAdapter.toJson(writer, value.departureCountryCode)
        writer.name("finalDestinationCode")
        stringAdapter.toJson(writer, value.finalDestinationCode)
        writer.name("hasBlockedStation")
        booleanAdapter.toJson(writer, value.hasBlockedStation)
        writer.name("hasCounterCheckinBooked")
        booleanAdapter.toJson(writer, value.hasCounterCheckinBooked)
        writer.name("hasDJRestrictEmerSeat")
        booleanAdapter.toJson(writer, value.hasDJRestrictEmerSeat)
        writer.name("hasRedCarpetBooked")
        booleanAdapter.toJson(writer, value.hasRedCarpetBooked)
        writer.name("international")
        booleanAdapter.toJson(writer, value.international)
        writer.name("journeySellKey")
        stringAdapter.toJson(writer, value.journeySellKey)
        writer.name("segments")
        // Each Segment is written by the Segment adapter, in list order.
        segmentListAdapter.toJson(writer, value.segments)
        writer.name("ssrList")
        objectListAdapter.toJson(writer, value.ssrList)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
