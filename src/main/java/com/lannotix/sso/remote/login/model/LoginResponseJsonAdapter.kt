/*
 * Converts LoginResponse objects to and from a JSON object with thirteen named fields: one boolean
 * and twelve nullable strings. Reading matches each name against an options table, stores the
 * value in a local and clears that field's bit in an int mask. Names not in the table are skipped.
 * If every bit is cleared, the primary constructor is called directly; otherwise a cached
 * reflective constructor receives the mask, so the declared defaults fill the absent fields.
 * Writing emits all thirteen names in table order, and both directions use the same delegate
 * adapters taken from the Moshi instance.
 */
package com.lannotix.sso.remote.login.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {

    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches below, and bit n of the mask belongs to index n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken",
        "refreshToken",
        "userId",
        "loyaltyId",
        "updateForm",
        "firstName",
        "lastName",
        "gender",
        "dialingCode",
        "mobilePhone",
        "state",
        "password",
        "twoFAToken"
    )

    /**
     * One delegate is shared by all twelve string properties and by both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "updateForm")

    @Volatile private var constructorRef: Constructor<LoginResponse>? = null

    override fun fromJson(reader: JsonReader): LoginResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var userId: String? = null
        var loyaltyId: String? = null
        // This is a placeholder: while bit 16 stays set, the default-argument constructor is told
        // to ignore it.
        var updateForm: Boolean? = false
        var firstName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var dialingCode: String? = null
        var mobilePhone: String? = null
        var state: String? = null
        var password: String? = null
        var twoFAToken: String? = null
        // All bits start set, meaning every parameter is absent, and each matched name clears its
        // own bit; reading only accessToken gives -1 and ~1 = -2. A repeated name overwrites the
        // earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    loyaltyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // A null result raises an error naming the field instead of being stored, so
                    // bit 16 is cleared only after a non-null value.
                    updateForm = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateForm", "updateForm", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    dialingCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    mobilePhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    twoFAToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so both the
                    // name and its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with the low thirteen bits cleared, which happens only when all thirteen
        // names were read; in that case updateForm!! cannot fail, because bit 16 is cleared only
        // after a non-null read.
        if (mask == -8192) {
            return LoginResponse(
                accessToken,
                refreshToken,
                userId,
                loyaltyId,
                updateForm!!,
                firstName,
                lastName,
                gender,
                dialingCode,
                mobilePhone,
                state,
                password,
                twoFAToken
            )
        } else {
            // The signature is the thirteen values plus an int mask and a
            // DefaultConstructorMarker, the shape of the Kotlin default-argument constructor.
            val localConstructor = constructorRef ?: LoginResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Parameters whose bit is still set take their declared defaults instead of the passed
            // values; an empty object passes mask -1, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                accessToken,
                refreshToken,
                userId,
                loyaltyId,
                updateForm,
                firstName,
                lastName,
                gender,
                dialingCode,
                mobilePhone,
                state,
                password,
                twoFAToken,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected, so callers that need null support must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("loyaltyId")
        nullableStringAdapter.toJson(writer, value_.loyaltyId)
        writer.name("updateForm")
        booleanAdapter.toJson(writer, value_.updateForm)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("dialingCode")
        nullableStringAdapter.toJson(writer, value_.dialingCode)
        writer.name("mobilePhone")
        nullableStringAdapter.toJson(writer, value_.mobilePhone)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("twoFAToken")
        nullableStringAdapter.toJson(writer, value_.twoFAToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginResponse)"
    }
}
