/*
 * Converts MMBPaymentActionBody to and from a JSON object using per-field adapters taken from the
 * Moshi instance passed in at construction. Reading fills local nullable slots as keys appear, in
 * any order, and builds the data class only after the object closes. The options table maps the
 * three names to indices 0 to 2, and unknown names are skipped along with their values. Either a
 * missing key or an explicit null for isMobile or ssoDetails fails, while cultureCode may be
 * absent or null.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MMBPaymentActionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<MMBPaymentActionBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cultureCode",
        "isMobile",
        "ssoDetails"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cultureCode"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isMobile"
    )

    private val ssoDetailsAdapter: JsonAdapter<SsoDetails> = moshi.adapter(
        SsoDetails::class.java,
        emptySet(),
        "ssoDetails"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MMBPaymentActionBody").append(')')
    }

    override fun fromJson(reader: JsonReader): MMBPaymentActionBody {
        var cultureCode: String? = null
        // Boxed and nullable so an absent key can be told apart from false.
        var isMobile: Boolean? = null
        var ssoDetails: SsoDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cultureCode = stringAdapter.fromJson(reader)
                1 -> isMobile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isMobile",
                    "isMobile",
                    reader
                )

                2 -> ssoDetails = ssoDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ssoDetails",
                    "ssoDetails",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null, which leads to missingProperty; for
        // example, {"cultureCode":"en"} alone fails on isMobile.
        return MMBPaymentActionBody(
            cultureCode = cultureCode,
            isMobile = isMobile ?: throw Util.missingProperty("isMobile", "isMobile", reader),
            ssoDetails = ssoDetails ?: throw Util.missingProperty("ssoDetails", "ssoDetails", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MMBPaymentActionBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three fields are written in a fixed order, and a null cultureCode is written too; a
        // null value itself is rejected, so callers must wrap the adapter with nullSafe.
        writer.beginObject()
        writer.name("cultureCode")
        stringAdapter.toJson(writer, value_.cultureCode)
        writer.name("isMobile")
        booleanAdapter.toJson(writer, value_.isMobile)
        writer.name("ssoDetails")
        ssoDetailsAdapter.toJson(writer, value_.ssoDetails)
        writer.endObject()
    }
}
