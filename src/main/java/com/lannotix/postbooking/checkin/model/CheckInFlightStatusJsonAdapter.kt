/*
 * Reads and writes CheckInFlightStatus as a JSON object with six keys. It uses a String adapter
 * for bookingId, lastName, pnr and token, a List<Journey> adapter and a boxed Boolean adapter.
 * fromJson clears one mask bit per key read. When all six keys arrive it calls the constructor
 * directly; otherwise it reflects and caches the defaults constructor and passes it the mask.
 * Since every parameter defaults to null, both paths give absent keys the same null. toJson writes
 * all six keys in declaration order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckInFlightStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInFlightStatus>() {
    /**
     * Positions 0 to 5 are the selectName results handled in fromJson and also the mask bit each
     * key clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingId",
        "journeys",
        "lastName",
        "pnr",
        "success",
        "token"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "bookingId"
    )

    /**
     * Built from a parameterized List<Journey> type, so each element is converted by whatever
     * adapter Moshi supplies for Journey.
     */
    private val journeysAdapter: JsonAdapter<List<Journey>> = moshi.adapter<List<Journey>>(
        Types.newParameterizedType(List::class.java, Journey::class.java),
        emptySet(),
        "journeys"
    )

    /**
     * javaObjectType selects the boxed Boolean, matching the nullable success property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaObjectType,
        emptySet(),
        "success"
    )

    /**
     * Marked volatile so a constructor resolved on one thread is visible to others. Concurrent
     * first calls may each resolve it before one of them stores it.
     */
    @Volatile private var constructorCache: Constructor<CheckInFlightStatus>? = null

    override fun fromJson(reader: JsonReader): CheckInFlightStatus {

        var localConstructorValue: Constructor<CheckInFlightStatus>? = constructorCache
        // Lazily resolves the synthetic defaults constructor, used when some fields are absent
        val localMessageBuffer = {
            if (localConstructorValue == null)
            {
                // Parameter order must match the class's six properties, followed by the Int mask
                // and the marker. Any change to the constructor must be mirrored here.
                localConstructorValue =
                        CheckInFlightStatus::class.java.getDeclaredConstructor(
                                String::class.java,
                                List::class.java,
                                String::class.java,
                                String::class.java,
                                Boolean::class.javaObjectType,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { constructorCache = it }
            }
        }

        var bookingId: String? = null
        var journeys: List<Journey>? = null
        var lastName: String? = null
        var pnr: String? = null
        var success: Boolean? = null
        var token: String? = null
        // For example, a body with only bookingId and pnr clears bits 0 and 3, leaving 0xfffffff6.
        // Bits 1, 2, 4 and 5 stay set, so journeys, lastName, success and token get their null
        // defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookingId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    journeys = journeysAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                  lastName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                pnr = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    success = booleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    token = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so the loop stays
                    // aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means all six low bits were cleared. A duplicate key only overwrites the
        // earlier value and leaves the mask unchanged.
        return if ( mask == 0xffffffc0.toInt())
        {
            CheckInFlightStatus(
               bookingId= bookingId,
               journeys = journeys,
               lastName = lastName,
               pnr = pnr,
               success = success,
               token = token
            )
        }
        else{
            localMessageBuffer()
            val localConstructor = localConstructorValue!!
            localConstructor.newInstance(bookingId, journeys, lastName, pnr, success, token, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckInFlightStatus?) {
        if(value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        else{
            // Null properties are passed to their adapters as null, so whether the key appears
            // depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("bookingId")
            stringAdapter.toJson(writer, value.bookingId)
            writer.name("journeys")
            journeysAdapter.toJson(writer, value.journeys)
            writer.name("lastName")
            stringAdapter.toJson(writer, value.lastName)
            writer.name("pnr")
            stringAdapter.toJson(writer, value.pnr)
            writer.name("success")
            booleanAdapter.toJson(writer, value.success)
            writer.name("token")
            stringAdapter.toJson(writer, value.token)
            writer.endObject()
        }

    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CheckInFlightStatus")
        append(')')
    }
}
