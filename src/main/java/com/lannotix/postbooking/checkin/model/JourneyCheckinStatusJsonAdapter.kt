/*
 * Converts JourneyCheckinStatus to and from JSON objects keyed by its six property names. fromJson
 * reads keys in any order, skips unknown ones, and records in a bit mask which keys appeared. When
 * all six appeared it calls the constructor directly; otherwise it calls the synthetic defaults
 * constructor by reflection, cached in constructorRef, so absent keys take the class defaults.
 * toJson writes all six keys in a fixed order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier", "LocalVariableName",
     "RedundantExplicitType", "LocalVariableName", "UNCHECKED_CAST",
     "DEPRECATION")
public class JourneyCheckinStatusJsonAdapter(moshi: Moshi) : JsonAdapter<JourneyCheckinStatus>() {

    /**
     * The index of each name here is the selectName result handled by the matching when branch in
     * fromJson, so the order must stay in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flightFlown", 
            "isCanceled", "daysOrHours", "status", "upcoming", "timeLeft")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, 
            emptySet(), "flightFlown")


    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
            emptySet(), "daysOrHours")


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, 
            emptySet(), "timeLeft")


    @Volatile
    private var constructorRef: Constructor<JourneyCheckinStatus>? = null

    /**
     * Capacity 42 is the exact length of the text built here.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("JourneyCheckinStatus").append(')') 
    }

    public override fun fromJson(reader: JsonReader): JourneyCheckinStatus {
        var flightFlown: Boolean? = null
        var isCanceled: Boolean? = null
        var daysOrHours: String? = null
        var status: Boolean? = null
        var upcoming: Boolean? = null
        var timeLeft: Int? = 0
        // Bit i starts set and is cleared when key i is read; a set bit tells the defaults
        // constructor to use the declared default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    flightFlown = booleanAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default of true.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    isCanceled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    daysOrHours = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    status = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    upcoming = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    // timeLeft is a non-null Int, so a JSON null fails here instead of defaulting
                    // to 0.
                    timeLeft = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeLeft",
                            "timeLeft", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared, meaning all six keys appeared. Example: if only
        // status and upcoming are present, bits 3 and 4 are cleared, giving -25, so the reflective
        // path supplies the other four defaults.
        return if (mask0 == -64) {
            // All parameters with defaults are set, invoke the constructor directly
            JourneyCheckinStatus(
                flightFlown = flightFlown,
                isCanceled = isCanceled,
                daysOrHours = daysOrHours,
                status = status,
                upcoming = upcoming,
                timeLeft = timeLeft!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<JourneyCheckinStatus> = this.constructorRef ?:
                    JourneyCheckinStatus::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, 
                Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask and a null marker;
            // the placeholder timeLeft of 0 is ignored when its bit is still set.
            localConstructor.newInstance(
                flightFlown,
                isCanceled,
                daysOrHours,
                status,
                upcoming,
                timeLeft,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: JourneyCheckinStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("flightFlown")
        booleanAdapter.toJson(writer, value.flightFlown)
        writer.name("isCanceled")
        booleanAdapter.toJson(writer, value.isCanceled)
        writer.name("daysOrHours")
        stringAdapter.toJson(writer, value.daysOrHours)
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.name("upcoming")
        booleanAdapter.toJson(writer, value.upcoming)
        writer.name("timeLeft")
        intAdapter.toJson(writer, value.timeLeft)
        writer.endObject()
    }
}
