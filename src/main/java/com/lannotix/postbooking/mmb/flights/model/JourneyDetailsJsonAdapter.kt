/*
 * Reads and writes JourneyDetails as a JSON object with the names journeytype and
 * selectedpassengers, passing each value to a nullable adapter obtained from the given Moshi.
 * fromJson records in a bit mask which names appeared. When both appeared it calls the constructor
 * directly. Otherwise it calls the default-arguments constructor through reflection and caches it
 * in a volatile field that later calls reuse. toJson always writes both names, whatever their
 * values.
 */
package com.lannotix.postbooking.mmb.flights.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JourneyDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of("journeytype", "selectedpassengers")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "journeytype")
    
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "selectedpassengers")

    @Volatile
    private var constructorRef: Constructor<JourneyDetails>? = null

    override fun toString(): String {
        return buildString(capacity = 36) {
            append("GeneratedJsonAdapter(").append("JourneyDetails").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): JourneyDetails {
        var journeytype: String? = null
        var selectedpassengers : List<String>?=null
        // Every bit starts set, and reading a key clears that key's bit (bit 0 for journeytype,
        // bit 1 for selectedpassengers), so the bits still set mark parameters that should take
        // their defaults.
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    journeytype = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    selectedpassengers = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // selectName gives -1 for a name not in options, so unknown keys are skipped
                    // along with their values instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present; with only journeytype
        // present the mask is -2 and the reflective path runs.
        if (mask0 == -4) {
            return JourneyDetails(journeytype, selectedpassengers)
        } else {
            // Use the synthetic default-arguments constructor so absent fields get their defaults
            val localConstructor: Constructor<JourneyDetails> = this.constructorRef ?:
            JourneyDetails::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                // Stores the constructor so that later partial objects skip the
                // getDeclaredConstructor lookup.
                this@JourneyDetailsJsonAdapter.constructorRef = this
            }
            // The mask tells the default-arguments constructor which parameters to replace with
            // their declared defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
				journeytype,
				selectedpassengers,
				mask0,
				null
			)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JourneyDetails?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.", )
        writer.beginObject()
        writer.name("journeytype")
        nullableStringAdapter.toJson(writer, value_.journeytype)
        writer.name("selectedpassengers")
        nullableListOfStringAdapter.toJson(writer, value_.selectedpassengers)
        writer.endObject()
    }
}
