/*
 * Converts between a SetReferenceAutoCheckin and a JSON object keyed accessToken and autoCheckin.
 * fromJson reads the keys in any order, ignores unknown ones and clears one mask bit for each key
 * it sees. toJson writes both keys every time. A missing key sends construction through the Kotlin
 * defaults constructor, which is cached after the first reflective lookup.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SetReferenceAutoCheckinJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetReferenceAutoCheckin>() {

    /**
     * Position in this list is the index selectName returns, matching the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accessToken", "autoCheckin")

    private val accessTokenAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accessToken"
        )

    /**
     * javaObjectType asks for the boxed Boolean adapter, matching the nullable property.
     */
    private val autoCheckinAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "autoCheckin"
        )

    @Volatile
    private var constructorRef: Constructor<SetReferenceAutoCheckin>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SetReferenceAutoCheckin {
        reader.beginObject()

        // All bits start set; accessToken clears 0x1 and autoCheckin clears 0x2, so reading both
        // leaves 0xFFFFFFFC.
        var mask = -1
        var accessToken: String? = null
        var autoCheckin: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = accessTokenAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    autoCheckin = autoCheckinAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All fields were read: the primary constructor can be used directly
        return if (mask == 0xFFFFFFFC.toInt()) {
            SetReferenceAutoCheckin(accessToken, autoCheckin)
        } else {
            // Example: only accessToken present leaves mask 0xFFFFFFFE; the set 0x2 bit makes
            // autoCheckin take its default, null.
            val ctor = constructorRef ?: run {
                SetReferenceAutoCheckin::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Arguments follow the constructor's parameter list: both values, the mask, then null
            // for the marker parameter.
            ctor.newInstance(
                accessToken,
                autoCheckin,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SetReferenceAutoCheckin?) {
        // Null values are refused here; the message points to nullSafe() for writing them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("accessToken")
        accessTokenAdapter.toJson(writer, value_.accessToken)

        writer.name("autoCheckin")
        autoCheckinAdapter.toJson(writer, value_.autoCheckin)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(SetReferenceAutoCheckin)") }
}
