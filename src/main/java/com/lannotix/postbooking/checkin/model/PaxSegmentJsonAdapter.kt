/*
 * Converts PaxSegment to and from JSON objects with Moshi, using the capitalized key names.
 * fromJson skips unknown keys and records in a bit mask which of the four known keys appeared.
 * With all four present it calls the plain constructor; otherwise it uses a cached reflective
 * defaults constructor that fills in the absent fields. toJson always writes the four keys in the
 * same order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaxSegmentJsonAdapter(moshi: Moshi) : JsonAdapter<PaxSegment>() {
    /**
     * Position in this list is the index selectName returns, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BoardingSequence", "LiftStatus", "PassengerID",
            "PassengerNumber")
    /**
     * One String adapter serves all four properties, since each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "boardingSequence")

    @Volatile
    private var constructorRef: Constructor<PaxSegment>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PaxSegment").append(')')
    }

    override fun fromJson(reader: JsonReader): PaxSegment {
        var boardingSequence: String? = null
        var liftStatus: String? = null
        var passengerID: String? = null
        var passengerNumber: String? = null
        // Bits 1, 2, 4 and 8 stand for the four properties in declaration order; a bit left set
        // marks a key absent from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    boardingSequence = stringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    liftStatus = stringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    passengerID = stringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    passengerNumber = stringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits are all cleared. If only PassengerID arrived, mask is -1 and
        // ~4, which is -5, so the defaults constructor is used.
        if (mask == -16) {
            return PaxSegment(
                    boardingSequence = boardingSequence,
                    liftStatus = liftStatus,
                    passengerID = passengerID,
                    passengerNumber = passengerNumber
            )
        } else {
            val localConstructor = this.constructorRef
            // The lookup runs only while constructorRef is empty; the found constructor is stored
            // so later partial objects skip the reflection.
            val constructor: Constructor<PaxSegment> = if (localConstructor == null) {
                PaxSegment::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            } else {
                localConstructor
            }
            return constructor.newInstance(boardingSequence, liftStatus, passengerID, passengerNumber, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaxSegment?) {
        if (value_ == null) {
            // A null top-level value is rejected here; callers needing null output must wrap the
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BoardingSequence")
        this.stringAdapter.toJson(writer, value_.boardingSequence)
        writer.name("LiftStatus")
        this.stringAdapter.toJson(writer, value_.liftStatus)
        writer.name("PassengerID")
        this.stringAdapter.toJson(writer, value_.passengerID)
        writer.name("PassengerNumber")
        this.stringAdapter.toJson(writer, value_.passengerNumber)
        writer.endObject()
    }
}
