/*
 * Converts PassengerX to and from JSON objects with Moshi. fromJson reads keys in any order, drops
 * unknown ones, and records in a bit mask which of the five known keys appeared. It then builds
 * the object through the plain constructor, or through a cached reflective defaults constructor
 * when any key was absent. toJson writes the five keys in a fixed order, and the infant key is
 * handled recursively by a PassengerX adapter.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassengerXJsonAdapter(moshi: Moshi) : JsonAdapter<PassengerX>() {
    /**
     * Positions in this list are the indexes selectName returns, so reordering these names means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dob", "firstName", "lastName",
            "passengerNumber", "infant")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dob")
    private val infantAdapter: JsonAdapter<PassengerX?> = moshi.adapter(PassengerX::class.java, emptySet(),
            "infant")

    /**
     * Filled on the first partial object and reused afterwards; volatile so other threads see the
     * stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<PassengerX>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PassengerX").append(')')
    }

    override fun fromJson(reader: JsonReader): PassengerX {
        var dob: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var passengerNumber: String? = null
        var infant: PassengerX? = null
        // Starts with every bit set; each known key clears its bit, so a bit still set means that
        // property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for names outside options, and both the name and its
                    // value are consumed so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dob = stringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    passengerNumber = stringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    infant = infantAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
            }
        }
        reader.endObject()
        // -32 has the five low bits clear, meaning every key was present. With only dob and
        // firstName, mask is -1 and ~1 and ~2, which is -4, so the reflective path runs.
        if (mask == -32) {
            return PassengerX(
                    dob = dob,
                    firstName = firstName,
                    lastName = lastName,
                    passengerNumber = passengerNumber,
                    infant = infant
            )
        } else {
            val localConstructor = this.constructorRef
            val constructor: Constructor<PassengerX> = if (localConstructor == null) {
                PassengerX::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, PassengerX::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            } else {
                localConstructor
            }
            // The mask tells the defaults constructor which parameters to replace with their
            // defaults, and the final null fills the marker parameter.
            return constructor.newInstance(dob, firstName, lastName, passengerNumber, infant, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PassengerX?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dob")
        this.stringAdapter.toJson(writer, value_.dob)
        writer.name("firstName")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        this.stringAdapter.toJson(writer, value_.lastName)
        writer.name("passengerNumber")
        this.stringAdapter.toJson(writer, value_.passengerNumber)
        writer.name("infant")
        this.infantAdapter.toJson(writer, value_.infant)
        writer.endObject()
    }
}
