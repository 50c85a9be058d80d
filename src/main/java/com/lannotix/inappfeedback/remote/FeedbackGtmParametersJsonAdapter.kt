/*
 * Reads and writes FeedbackGtmParameters as a JSON object with four string fields, in the same way
 * as the FeedbackConfig adapter. fromJson records each field it sees by clearing one of bits 0 to
 * 3 in a mask. From the final mask it picks either the public constructor or the cached
 * default-arguments constructor. toJson writes the four names in option order.
 */
package com.lannotix.inappfeedback.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackGtmParametersJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackGtmParameters>() {
    /**
     * Index n returned by selectName maps to the branch for n and to mask bit n, from event at 0
     * to eventLabelClick at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event",
        "eventCategory",
        "eventActionClick",
        "eventLabelClick"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "event")

    /**
     * Found by reflection only when a decode meets an absent field, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackGtmParameters>? = null

    override fun fromJson(reader: JsonReader): FeedbackGtmParameters {
        var event: String? = null
        var eventCategory: String? = null
        var eventActionClick: String? = null
        var eventLabelClick: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in the list are skipped together with their values, leaving every bit
            // unchanged.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    event = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    eventCategory = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    eventActionClick = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    eventLabelClick = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All four fields present clears bits 0 to 3, giving 0xfffffff0; JSON holding only event
        // leaves 0xfffffffe, which takes the else branch.
        if (mask0 == 0xfffffff0.toInt()) {
            return FeedbackGtmParameters(
                event,
                eventCategory,
                eventActionClick,
                eventLabelClick
            )
        } else {
            // Missing properties get their defaults through the synthetic default-arguments constructor
            val local = constructorRef
            if (local == null) {
                // Parameters are the four properties, the int mask and the marker; the lookup
                // throws if the class has no such constructor.
                val constructorLocal = FeedbackGtmParameters::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructorLocal
                // For the 0xfffffffe example, bits 1 to 3 are set, so eventCategory,
                // eventActionClick and eventLabelClick take their null defaults while event keeps
                // the value read.
                return constructorLocal.newInstance(
                    event,
                    eventCategory,
                    eventActionClick,
                    eventLabelClick,
                    mask0,
                    null
                )
            } else {
                return local.newInstance(
                    event,
                    eventCategory,
                    eventActionClick,
                    eventLabelClick,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackGtmParameters?) {
        if (value_ == null) {
            // The check comes before beginObject, so a null value leaves the writer untouched.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        this.stringAdapter.toJson(writer, value_.event)
        writer.name("eventCategory")
        this.stringAdapter.toJson(writer, value_.eventCategory)
        writer.name("eventActionClick")
        this.stringAdapter.toJson(writer, value_.eventActionClick)
        writer.name("eventLabelClick")
        this.stringAdapter.toJson(writer, value_.eventLabelClick)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedbackGtmParameters)"
    }
}
