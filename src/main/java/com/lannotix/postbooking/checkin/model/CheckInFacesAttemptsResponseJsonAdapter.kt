/*
 * Reads and writes CheckInFacesAttemptsResponse as a JSON object with the keys message and
 * failedattempts, both through one String adapter. fromJson records in a bit mask which keys
 * arrived. When both arrived it calls the normal constructor. Otherwise it reflects the Kotlin
 * defaults constructor once, caches it and passes the mask, so missing properties take their
 * declared defaults. toJson always writes both keys in that order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckInFacesAttemptsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInFacesAttemptsResponse>() {
    /**
     * Indexes match the when branches in fromJson: 0 is message and 1 is failedattempts, so
     * reordering these names breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "failedattempts"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "message"
    )

    @Volatile private var constructorCache: Constructor<CheckInFacesAttemptsResponse>? = null

    override fun fromJson(reader: JsonReader): CheckInFacesAttemptsResponse {
        var localConstructorValue: Constructor<CheckInFacesAttemptsResponse>? = constructorCache
        // Lazily resolves the synthetic defaults constructor, used when some fields are absent
        val localMessageBuffer = {
            if (localConstructorValue == null) {
                localConstructorValue =
                        CheckInFacesAttemptsResponse::class.java.getDeclaredConstructor(
                                String::class.java,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { constructorCache = it }
            }
        }
        var message: String? = null
        var failedattempts: String? = null
        // Starts with every bit set, and each key read clears its bit, so a bit still set marks a
        // parameter to default. An explicit JSON null still clears the bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    failedattempts = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves -1 with bits 0 and 1 cleared, which is 0xfffffffc. With only
        // message present the mask is 0xfffffffe, so bit 1 tells the defaults constructor to
        // default failedattempts.
        return if (mask == 0xfffffffc.toInt()) {
            CheckInFacesAttemptsResponse(
                    message = message,
                    failedattempts = failedattempts
            )
        } else {
            localMessageBuffer()
            val localConstructor = localConstructorValue!!
            // Arguments follow the reflected signature: the two properties, then the mask, then
            // null for the marker parameter.
            localConstructor.newInstance(message,failedattempts, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckInFacesAttemptsResponse?) {
        if(value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        else{
            writer.beginObject()
            writer.name("message")
            stringAdapter.toJson(writer, value.message)
            writer.name("failedattempts")
            stringAdapter.toJson(writer, value.failedattempts)
            writer.endObject()

        }
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CheckInFacesAttemptsResponse")
        append(')')
    }
}
