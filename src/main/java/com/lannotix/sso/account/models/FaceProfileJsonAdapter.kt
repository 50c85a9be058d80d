/*
 * Converts FaceProfile objects to and from JSON, where each of the six fields may be absent or
 * null. fromJson matches keys by their position in the options list, stores each value in a local,
 * clears that field's bit in a mask and skips unknown keys. When every field appeared, it calls
 * the constructor directly. Otherwise it uses a reflected defaults constructor, cached in a
 * volatile field, so absent fields take their declared defaults. toJson emits the six keys in the
 * options order and passes nulls on to the nullable adapters.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FaceProfileJsonAdapter(moshi: Moshi) : JsonAdapter<FaceProfile>() {
    /**
     * The index of each name here is both the when-branch number below and the bit that branch
     * clears, so this order must stay in step with both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "faceStatus",
            "docType", "faceId", "expiry", "timestamp")

    /**
     * One nullable string adapter serves country, docType, faceId and expiry.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "country")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "faceStatus")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
            Long::class.javaObjectType, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<FaceProfile>? = null

    override fun fromJson(reader: JsonReader): FaceProfile {
        var country: String? = null
        var faceStatus: Int? = null
        var docType: String? = null
        var faceId: String? = null
        var expiry: String? = null
        var timestamp: Long? = null
        // Starts with all bits set; bit i is cleared when option i is read, even when its value is
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    faceStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    docType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    faceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    expiry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning all six keys appeared.
        return if (mask0 == 0xffffffc0.toInt()) {
            FaceProfile(
                    country = country,
                    faceStatus = faceStatus,
                    docType = docType,
                    faceId = faceId,
                    expiry = expiry,
                    timestamp = timestamp
            )
        } else {
            // Example: {"country":"X","faceId":"Y"} clears bits 0 and 3, giving 0xfffffff6. The
            // bits still set for faceStatus, docType, expiry and timestamp make the constructor
            // use their defaults instead of the null locals.
            @Suppress("DEPRECATION")
            var localConstructor = constructorRef
            // The lookup runs only while the cache is empty. Threads racing here each find the
            // same constructor, so the volatile write needs no lock.
            if (localConstructor == null) {
                localConstructor = FaceProfile::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, Long::class.javaObjectType, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Argument order matches the parameter types above: the six fields, then the mask,
            // then null for the marker.
            localConstructor.newInstance(
                    country,
                    faceStatus,
                    docType,
                    faceId,
                    expiry,
                    timestamp,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FaceProfile?) {
        // Null values are refused; wrap this adapter with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("faceStatus")
        nullableIntAdapter.toJson(writer, value.faceStatus)
        writer.name("docType")
        nullableStringAdapter.toJson(writer, value.docType)
        writer.name("faceId")
        nullableStringAdapter.toJson(writer, value.faceId)
        writer.name("expiry")
        nullableStringAdapter.toJson(writer, value.expiry)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FaceProfile)"
    }
}
