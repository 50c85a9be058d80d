/*
 * Converts BoardingPassResponse to and from a JSON object with keys bpList, code, message and
 * reason. The list goes through an adapter for List<Bp> obtained from Moshi, and the three strings
 * share one String adapter. fromJson clears one mask bit per key it reads. It then calls the
 * constructor directly when all four keys appeared, or reflectively calls the synthetic defaults
 * constructor with the mask so that absent properties keep their defaults.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BoardingPassResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BoardingPassResponse>() {

    /**
     * selectName returns indices 0 to 3 in this order, and they must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bpList", "code", "message", "reason")

    private val bpListAdapter: JsonAdapter<List<Bp>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Bp::class.java
        ),
        emptySet(),
        "bpList"
    )

    /**
     * Shared by code, message and reason, since all three are plain nullable strings with no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var cachedConstructor: Constructor<BoardingPassResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BoardingPassResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BoardingPassResponse {
        var bpList: List<Bp>? = null
        var code: String? = null
        var message: String? = null
        var reason: String? = null
        // Bit n stands for the constructor parameter at position n: bpList clears bit 0, code bit
        // 1, message bit 2 and reason bit 3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // bpList
                    bpList = bpListAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // code
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // message
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    // reason
                    reason = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared. Example: a body with only code and message
        // leaves -1 and ~2 and ~4 = -7, so bits 0 and 3 stay set and bpList and reason fall back
        // to their defaults on the reflective path.
        if (mask == -16) {
            return BoardingPassResponse(
                bpList = bpList,
                code = code,
                message = message,
                reason = reason
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<BoardingPassResponse>? = cachedConstructor
            if (localConstructor == null) {
                localConstructor =
                    BoardingPassResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.cachedConstructor = localConstructor
            }
            // The trailing null fills the marker parameter, and the mask tells the synthetic
            // constructor which arguments to replace with defaults.
            val result = localConstructor.newInstance(
                bpList, // 0
                code, // 1
                message, // 2
                reason, // 3
                mask, // 4
                null // 5
            )
            return result
        }
    }

    /**
     * All four names are written in a fixed order whatever their values, and null properties are
     * passed to the nested adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: BoardingPassResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("bpList")
        bpListAdapter.toJson(writer, value_.bpList)

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)

        writer.endObject()
    }
}
