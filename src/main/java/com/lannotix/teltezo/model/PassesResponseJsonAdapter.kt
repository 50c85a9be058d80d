/*
 * Converts PassesResponse to and from the JSON keys pass_id, pass_name and expiry_date. fromJson
 * clears one mask bit for each key it reads. With all three keys present it calls the constructor
 * directly; otherwise it calls the Kotlin default-argument constructor by reflection so the
 * missing fields take their declared defaults. toJson writes the three keys in the same order, and
 * unknown keys are skipped on reading.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pass_id", "pass_name",
        "expiry_date")

    private val passIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "passId")

    /**
     * Despite its name, this String adapter also reads and writes expiry_date.
     */
    private val passNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "passName")

    @Volatile
    private var cachedConstructor: Constructor<PassesResponse>? = null

    override fun fromJson(reader: JsonReader): PassesResponse {
        var passId: Int? = null
        var passName: String? = null
        var expiryDate: String? = null
        // Bits 0, 1 and 2 track pass_id, pass_name and expiry_date; a bit still set means that key
        // was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    passId = passIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }

                1 -> {
                    passName = passNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }

                2 -> {
                    expiryDate = passNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits cleared, so only an object with all three keys takes
        // this branch. Example: {"pass_id":7} gives mask0 = 0xfffffffe, so the reflective
        // constructor sees bits 1 and 2 set and defaults passName and expiryDate.
        if (mask0 == 0xfffffff8.toInt()) {
            return PassesResponse(
                passId = passId,
                passName = passName,
                expiryDate = expiryDate
            )
        } else {
            // The three field types, then the Int mask and the marker, match the synthetic default
            // constructor; cached after the first lookup.
            val localConstructor: Constructor<PassesResponse> = this.cachedConstructor ?:
            PassesResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                passId,
                passName,
                expiryDate,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value; callers wrap with nullSafe to allow JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PassesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pass_id")
        passIdAdapter.toJson(writer, value.passId)
        writer.name("pass_name")
        passNameAdapter.toJson(writer, value.passName)
        writer.name("expiry_date")
        passNameAdapter.toJson(writer, value.expiryDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PassesResponse)"
    }
}
