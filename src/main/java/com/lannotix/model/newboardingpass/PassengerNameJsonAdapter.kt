/*
 * Reads and writes PassengerName as a JSON object with the nullable keys fullName, firstName,
 * lastName, passengerID and documentCheckRequired. One string adapter serves the four string keys,
 * and a boxed Boolean adapter serves the flag. fromJson clears one mask bit per key it sees and
 * uses the plain constructor only when all five keys appeared. Otherwise it goes through the
 * cached reflected defaults constructor.
 */
package com.lannotix.model.newboardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PassengerNameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassengerName>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fullName", "firstName", "lastName", "passengerID",
        "documentCheckRequired"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fullName")

    /**
     * javaObjectType asks for java.lang.Boolean, so a JSON null can be returned instead of failing
     * as it would for a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "documentCheckRequired")

    /**
     * Looked up on the first object that lacks a key and reused afterwards; volatile so the cached
     * reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<PassengerName>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PassengerName").append(')')
    }

    override fun fromJson(reader: JsonReader): PassengerName {
        var fullName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var passengerID: String? = null
        var documentCheckRequired: Boolean? = null
        // A cleared bit marks a parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, which fixes the bit each key owns:
            // fullName 1, firstName 2, lastName 4, passengerID 8, documentCheckRequired 0x10.
            when (reader.selectName(options)) {
                0 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    passengerID = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    documentCheckRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key was seen. For an object with
        // only fullName and lastName, mask ends at -1 and not 1 and not 4, which is -6, so the
        // defaults path runs.
        if (mask == -32) {
            return PassengerName(
                fullName = fullName,
                firstName = firstName,
                lastName = lastName,
                passengerID = passengerID,
                documentCheckRequired = documentCheckRequired
            )
        }
        // Some values are missing, so the synthetic defaults constructor fills them in
        val localConstructor = this.constructorRef
            ?: PassengerName::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The parameter types above must match PassengerName's constructor in order, followed by
        // the mask and the marker; mask bits that are still set make those parameters take their
        // declared defaults.
        return localConstructor.newInstance(
            fullName, firstName, lastName, passengerID, documentCheckRequired, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassengerName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written in a fixed order, whichever of them were present when the
        // object was read.
        writer.beginObject()
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("passengerID")
        nullableStringAdapter.toJson(writer, value_.passengerID)
        writer.name("documentCheckRequired")
        nullableBooleanAdapter.toJson(writer, value_.documentCheckRequired)
        writer.endObject()
    }
}
