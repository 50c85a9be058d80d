/*
 * Reads and writes ProfileResponse as a JSON object with the keys status, message and data, each
 * delegated to its own Moshi adapter. While reading, a bit mask records which keys appeared. When
 * all three did, the primary constructor is called directly; otherwise a reflected defaults
 * constructor, cached in constructorRef, fills in the absent ones. Unknown keys are skipped, and
 * writing emits the three keys in a fixed order.
 */
package com.lannotix.chat.model

import com.lannotix.sso.account.models.LifeProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ProfileResponse]; missing fields take the constructor defaults.
 */
class ProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileResponse>() {

    override fun toString(): String =
            buildString(37) { append("GeneratedJsonAdapter(ProfileResponse)") }

    private val nameOptions: JsonReader.Options =
        JsonReader.Options.of("status", "message", "data")

    /**
     * javaObjectType requests the boxed java.lang.Boolean type, matching the nullable status field
     * and the boxed parameter used in the constructor lookup below.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), 
            "status")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), 
            "message")

    private val lifeProfileAdapter: JsonAdapter<LifeProfile?> =
        moshi.adapter(LifeProfile::class.java, emptySet(), 
            "data")

    @Volatile
    private var constructorRef: Constructor<com.lannotix.chat.model.ProfileResponse>? = null

    override fun fromJson(reader: JsonReader): com.lannotix.chat.model.ProfileResponse {
        var name0: Boolean? = null
        var name1: String? = null
        var name2: LifeProfile? = null

        // A set bit means that field's key was absent: bit 0 is status, bit 1 message and bit 2
        // data. Starting at -1 marks every field absent, and the bits above 2 stay set throughout.
        var _mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    name0 = booleanAdapter.fromJson(reader)
                    // Clear the mask bit for 'name0'
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    name1 = stringAdapter.fromJson(reader)
                    // Clear the mask bit for 'name1'
                    _mask = _mask and 2.inv()
                }
                2 -> {
                    name2 = lifeProfileAdapter.fromJson(reader)
                    // Clear the mask bit for 'name2'
                    _mask = _mask and 4.inv()
                }
                -1 -> run {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        // Clearing the low three bits of -1 gives -8, so this branch runs only when all three keys
        // appeared, even with JSON null values. With only message present the mask is -1 and ~2 =
        // -3, and the else branch runs.
        if (_mask == -8) {
            // All fields were present, so no defaults are needed
            return com.lannotix.chat.model.ProfileResponse(
                status = name0,
                message = name1,
                data = name2
            )
        } else {
            // Use the synthetic defaults constructor, looked up once and cached
            val localConstructor: Constructor<com.lannotix.chat.model.ProfileResponse> =
                this.constructorRef ?:
                    com.lannotix.chat.model.ProfileResponse::class.java.getDeclaredConstructor(
                        java.lang.Boolean::class.java,
                        java.lang.String::class.java,
                        com.lannotix.sso.account.models.LifeProfile::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The volatile field lets later calls on any thread reuse the found
                        // constructor; two threads racing here can at most repeat the same
                        // reflective lookup.
                        this.constructorRef = it
                    }

            // The defaults constructor takes the three values, then the mask, then a null marker
            // slot; for each set bit it ignores the passed value and applies the declared default,
            // which is null for all three fields.
            return localConstructor.newInstance(
                name0,
                name1,
                name2,
                _mask,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: com.lannotix.chat.model.ProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // All three keys are always written, and a null field value is handed to its adapter as
        // null rather than the key being left out.
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value_.status)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("data")
        lifeProfileAdapter.toJson(writer, value_.data)

        writer.endObject()
    }
}
