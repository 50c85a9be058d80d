/*
 * Converts JSON objects to and from PWADeepLinkParamModel with Moshi. fromJson matches each key
 * against a fixed options list and reads the value through a per-type delegate adapter. For each
 * key it finds, it clears one bit in a mask. After parsing, the mask decides whether the primary
 * constructor or the default-argument constructor builds the result. toJson writes the five keys
 * in a fixed order, and the reflective constructor is looked up once and cached in a volatile
 * field shared across calls.
 */
package com.lannotix.rn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.json.JSONObject
import java.lang.reflect.Constructor

@Suppress("unused")
class PWADeepLinkParamModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PWADeepLinkParamModel>() {

    /**
     * The indexes 0 to 4 that selectName returns come from this order and must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "refreshToken",
            "userId",
            "base_currency",
            "mobileDetails",
            "is_login"
        )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "refreshToken"
    )

    private val jsonObjectAdapter: JsonAdapter<JSONObject?> = moshi.adapter(
        JSONObject::class.java,
        emptySet(),
        "mobileDetails"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isLogin"
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var constructorCache: Constructor<PWADeepLinkParamModel>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("PWADeepLinkParamModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PWADeepLinkParamModel {
        var refreshToken: String? = null
        var userId: String?=null
        var baseCurrency: String? = null
        var jsonObject: JSONObject? = null
        var isLogin: Boolean? = null
        // Starts with all bits set, and bit i is cleared when the key at option index i is read,
        // so a bit still set means that parameter takes its default.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {

                    refreshToken = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so a key that is
                    // present with null counts as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()

                }
                1 -> {

                    userId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {

                    baseCurrency = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {

                    jsonObject = jsonObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()

                }

                4 -> {

                    isLogin = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {

                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped together with its value, so extra fields do not
                    // make parsing fail.
                    reader.skipValue()

                }
            }
        }

        reader.endObject()

        // 0xffffffe0 means bits 0 to 4 are all clear, so all five keys appeared; if only is_login
        // is missing, bit 4 stays set, the mask is 0xfffffff0 and the else branch runs.
        return if (mask0 == 0xffffffe0.toInt()) {
            PWADeepLinkParamModel(refreshToken, userId, baseCurrency, jsonObject, isLogin)

        } else {

            @Suppress("UncheckedCast")
            val localConstructor = constructorCache ?: PWADeepLinkParamModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, JSONObject::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {

                constructorCache = it

            }

            localConstructor.newInstance(
                refreshToken, userId, baseCurrency, jsonObject, isLogin,
                mask0, null
            )

        }

    }

    /**
     * A null model makes this method throw, so nullable values must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PWADeepLinkParamModel?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("base_currency")
        stringAdapter.toJson(writer, value_.baseCurrency)
        writer.name("mobileDetails")
        jsonObjectAdapter.toJson(writer, value_.mobileDetails)
        writer.name("is_login")

        booleanAdapter.toJson(writer, value_.isLogin)

        writer.endObject()

    }
}
