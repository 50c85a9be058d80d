/*
 * Moshi adapter for SignUpModelRequest, with one JSON key per constructor parameter. fromJson
 * reads keys in any order into locals and clears a bit in a mask for each key it sees. If all
 * fifteen keys appeared, it calls the primary constructor; otherwise it calls Kotlin's synthetic
 * defaults constructor, found by reflection and cached. Both paths run the class's init block, so
 * decoded objects also get the email and username fill and the mobilePhone rebuild.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpModelRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpModelRequest>() {

    /**
     * The name at index i clears bit 1 shl i in fromJson, so this list, the when branches and the
     * constructor argument order must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email","username","password","firstName","lastName",
        "dateOfBirth","gender","id","sendEmail","emailLanguageCode",
        "mobileNo","dialingCode","mobilePhone","state","dvToken"
    )

    /**
     * One adapter serves all fourteen String fields, although the call names only "email".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a JSON null can come
     * back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sendEmail")

    /**
     * Set on the first use of the defaults path. If two threads miss it at once, each looks up the
     * same constructor and either write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SignUpModelRequest>? = null

    override fun fromJson(reader: JsonReader): SignUpModelRequest {
        var email: String? = null
        var username: String? = null
        var password: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: String? = null
        var gender: String? = null
        var id: String? = null
        var sendEmail: Boolean? = null
        var emailLanguageCode: String? = null
        var mobileNo: String? = null
        var dialingCode: String? = null
        var mobilePhone: String? = null
        var state: String? = null
        var dvToken: String? = null

        // Starts with all 32 bits set. A bit still set among the low fifteen marks a parameter
        // whose key never appeared and which should take its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> { email = nullableStringAdapter.fromJson(reader); mask = mask and (1.inv()) }
                1 -> { username = nullableStringAdapter.fromJson(reader); mask = mask and (2.inv()) }
                2 -> { password = nullableStringAdapter.fromJson(reader); mask = mask and (4.inv()) }
                3 -> { firstName = nullableStringAdapter.fromJson(reader); mask = mask and (8.inv()) }
                4 -> { lastName = nullableStringAdapter.fromJson(reader); mask = mask and (16.inv()) }
                5 -> { dateOfBirth = nullableStringAdapter.fromJson(reader); mask = mask and (32.inv()) }
                6 -> { gender = nullableStringAdapter.fromJson(reader); mask = mask and (64.inv()) }
                7 -> { id = nullableStringAdapter.fromJson(reader); mask = mask and (128.inv()) }
                8 -> { sendEmail = nullableBooleanAdapter.fromJson(reader); mask = mask and (256.inv()) }
                9 -> { emailLanguageCode = nullableStringAdapter.fromJson(reader); mask = mask and (512.inv()) }
                10 -> { mobileNo = nullableStringAdapter.fromJson(reader); mask = mask and (1024.inv()) }
                11 -> { dialingCode = nullableStringAdapter.fromJson(reader); mask = mask and (2048.inv()) }
                12 -> { mobilePhone = nullableStringAdapter.fromJson(reader); mask = mask and (4096.inv()) }
                13 -> { state = nullableStringAdapter.fromJson(reader); mask = mask and (8192.inv()) }
                14 -> { dvToken = nullableStringAdapter.fromJson(reader); mask = mask and (16384.inv()) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // 0xFFFF8000 is the mask with bits 0 to 14 all cleared, meaning every key appeared, even
        // as JSON null. Example: a body with only email and username leaves the mask at
        // 0xFFFFFFFC, which goes to the else branch.
        if (mask == 0xFFFF8000.toInt()) {
            return SignUpModelRequest(
                email, username, password, firstName, lastName,
                dateOfBirth, gender, id, sendEmail, emailLanguageCode,
                mobileNo, dialingCode, mobilePhone, state, dvToken
            )
        } else {
            // The lookup needs the fifteen value types, a primitive int for the mask, and the
            // marker class, which is why Int::class.javaPrimitiveType is used.
            val ctor = constructorRef ?: SignUpModelRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Each set mask bit makes the constructor use that parameter's default, which is null
            // for every field; the trailing null fills the marker slot.
            return ctor.newInstance(
                email, username, password, firstName, lastName,
                dateOfBirth, gender, id, sendEmail, emailLanguageCode,
                mobileNo, dialingCode, mobilePhone, state, dvToken,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SignUpModelRequest?) {
        // A null top-level value is refused here; a caller that needs nulls must wrap this adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written in a fixed order. For a null field, Moshi's writer drops the pair
        // unless serializeNulls is on.
        writer.name("email"); nullableStringAdapter.toJson(writer, value.email)
        writer.name("username"); nullableStringAdapter.toJson(writer, value.username)
        writer.name("password"); nullableStringAdapter.toJson(writer, value.password)
        writer.name("firstName"); nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName"); nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("dateOfBirth"); nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("gender"); nullableStringAdapter.toJson(writer, value.gender)
        writer.name("id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("sendEmail"); nullableBooleanAdapter.toJson(writer, value.sendEmail)
        writer.name("emailLanguageCode"); nullableStringAdapter.toJson(writer, value.emailLanguageCode)
        writer.name("mobileNo"); nullableStringAdapter.toJson(writer, value.mobileNo)
        writer.name("dialingCode"); nullableStringAdapter.toJson(writer, value.dialingCode)
        writer.name("mobilePhone"); nullableStringAdapter.toJson(writer, value.mobilePhone)
        writer.name("state"); nullableStringAdapter.toJson(writer, value.state)
        writer.name("dvToken"); nullableStringAdapter.toJson(writer, value.dvToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SignUpModelRequest"})"
}
