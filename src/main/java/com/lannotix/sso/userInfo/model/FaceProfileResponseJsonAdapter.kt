/*
 * Turns a JSON object into a FaceProfileResponse and back, covering six keys matched by their
 * index in options. fromJson gives each key one bit of a mask and clears the bit when the key is
 * read. After the object ends it calls the constructor with all six values or, if any key was
 * missing, calls the default-argument constructor found by reflection and cached in
 * constructorRef. toJson writes the six names in fixed order, and the writer decides whether null
 * values appear.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FaceProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FaceProfileResponse>() {
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("FaceProfileResponse").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("country", "faceStatus",
        "docType", "faceId", "expiry", "timestamp")

    /**
     * This one String adapter also reads and writes docType, faceId and expiry.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "country")

    private val faceStatusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "faceStatus")

    private val timestampAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<FaceProfileResponse>? = null

    public override fun fromJson(reader: JsonReader): FaceProfileResponse {
        // Bits 0 to 5 follow the option order country, faceStatus, docType, faceId, expiry,
        // timestamp; key n clears the bit worth 1 shl n, e.g. expiry clears 16.
        var mask = 0xffffffff.toInt()
        var _country: String? = null
        var _faceStatus: Int? = null
        var _docType: String? = null
        var _faceId: String? = null
        var _expiry: String? = null
        var _timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names give -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _country = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv().toInt()
                }
                1 -> {
                    _faceStatus = faceStatusAdapter.fromJson(reader)
                    mask = mask and 2.inv().toInt()
                }
                2 -> {
                    _docType = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv().toInt()
                }
                3 -> {
                    _faceId = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv().toInt()
                }
                4 -> {
                    _expiry = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv().toInt()
                }
                5 -> {
                    _timestamp = timestampAdapter.fromJson(reader)
                    mask = mask and 32.inv().toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is the mask with bits 0 to 5 all cleared, meaning every key was seen; a null
        // JSON value still counts as seen.
        return if (mask == 0xffffffc0.toInt()) {
            FaceProfileResponse(
                country = _country,
                faceStatus = _faceStatus,
                docType = _docType,
                faceId = _faceId,
                expiry = _expiry,
                timestamp = _timestamp
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
                FaceProfileResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // For {"country":"X","timestamp":5} the mask is 0xffffffde: bits 1 to 4 remain set, so
            // faceStatus, docType, faceId and expiry take their null defaults.
            constructor.newInstance(_country, _faceStatus, _docType, _faceId, _expiry, _timestamp, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: FaceProfileResponse?) {
        // Null input is rejected; callers needing null output must wrap the adapter in nullSafe(),
        // as the message says.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, `value`.country)
        writer.name("faceStatus")
        faceStatusAdapter.toJson(writer, `value`.faceStatus)
        writer.name("docType")
        stringAdapter.toJson(writer, `value`.docType)
        writer.name("faceId")
        stringAdapter.toJson(writer, `value`.faceId)
        writer.name("expiry")
        stringAdapter.toJson(writer, `value`.expiry)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, `value`.timestamp)
        writer.endObject()
    }
}
