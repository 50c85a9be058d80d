/*
 * Converts VerifyOtpErrorModel to and from a JSON object with the keys code, message, attemptsLeft
 * and exp. fromJson reads the keys in any order and skips unknown ones. It also keeps a bit mask
 * of which of the three defaulted fields were present. When all three were present it calls the
 * constructor directly; otherwise it calls the defaults constructor, which it finds by reflection
 * and caches in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import t5.HashCombiner

@Suppress(
    "DEPRECATION",
    "unused",
    "OVERRIDE_DEPRECATION",
    "DeprecatedCallableAddReplaceWith",
    "RedundantExplicitType",
    "LocalVariableName",
)
class VerifyOtpErrorModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyOtpErrorModel>() {
    /**
     * The order of these keys fixes the indices that selectName returns in fromJson, so reordering
     * them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "attemptsLeft", "exp")

    private val nullableStringAdapter: JsonAdapter<String?> =
            HashCombiner.adapterFor(moshi, String::class.java, "code", "adapter(...)")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            HashCombiner.adapterFor(moshi, Int::class.javaObjectType, "attemptsLeft", "adapter(...)")

    /**
     * This is looked up on the first fromJson call that lacks a defaulted key and is reused
     * afterwards; two threads may both look it up, and either stored result works.
     */
    @Volatile
    private var constructorRef: Constructor<VerifyOtpErrorModel>? = null

    public override fun fromJson(reader: JsonReader): VerifyOtpErrorModel {
        var code: String? = null
        var message: String? = null
        var attemptsLeft: Int? = null
        var exp: String? = null
        // The mask starts with every bit set, and reading code, message or exp clears bit 0, 1 or
        // 3; attemptsLeft has no default, so it has no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    attemptsLeft = this.nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    exp = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff4 is -1 with bits 0, 1 and 3 cleared, meaning all three defaulted keys were
        // read; a repeated key clears the same bit again and keeps the last value.
        if (mask0 == 0xfffffff4.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return VerifyOtpErrorModel(
                    code,
                    message,
                    attemptsLeft,
                    exp
                    )
        }
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("DEPRECATION_ERROR", "UNCHECKED_CAST")
        val localConstructor: Constructor<VerifyOtpErrorModel> = this.constructorRef
                ?: VerifyOtpErrorModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                        .also { this.constructorRef = it }
        // Set bits tell the constructor which parameters to replace with their defaults; for
        // example, JSON with only code gives the mask 0xfffffffe, so message and exp fall back to
        // null. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                code,
                message,
                attemptsLeft,
                exp,
                mask0,
                null
                )
    }

    /**
     * A null model throws an exception instead of being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: VerifyOtpErrorModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("attemptsLeft")
        this.nullableIntAdapter.toJson(writer, value_.attemptsLeft)
        writer.name("exp")
        this.nullableStringAdapter.toJson(writer, value_.exp)
        writer.endObject()
    }

    public override fun toString(): String = HashCombiner.sizedString(41, "GeneratedJsonAdapter(VerifyOtpErrorModel)", "toString(...)")
}
