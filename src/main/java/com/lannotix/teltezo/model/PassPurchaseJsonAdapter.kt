/*
 * Converts PassPurchase to and from a JSON object with the keys locale, pass_id and
 * gift_receiver_email, all through one non-null String adapter. fromJson rejects an explicit JSON
 * null for any of them and tracks read keys in a mask. It builds the result directly when all
 * three appear, or through a cached reflected constructor that gives missing ones their
 * empty-string defaults. toJson writes the three keys in that order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassPurchaseJsonAdapter(moshi: Moshi) : JsonAdapter<PassPurchase>() {
    private val options = JsonReader.Options.of("locale", "pass_id", "gift_receiver_email")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "locale")

    @Volatile
    private var constructorRef: Constructor<PassPurchase>? = null

    public override fun fromJson(reader: JsonReader): PassPurchase {
        var locale: String? = null
        var passId: String? = null
        var giftReceiverEmail: String? = null
        // Bits 0, 1 and 2 stand for locale, pass_id and gift_receiver_email, and each case clears
        // its bit with -2, -3 or -5.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws the exception from Util.unexpectedNull, naming both the
                    // property and the JSON key; the other two keys behave the same way.
                    locale = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locale", "locale", reader)
                    mask = mask and -2
                }

                1 -> {
                    passId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("passId", "pass_id", reader)
                    mask = mask and -3
                }

                2 -> {
                    giftReceiverEmail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "giftReceiverEmail",
                            "gift_receiver_email",
                            reader
                        )
                    mask = mask and -5
                }

                else -> {}
            }
        }
        reader.endObject()
        // -8 means all three bits are clear, so every local holds a non-null string and the casts
        // hold. With only locale read, mask is -2 and the other two become empty strings.
        if (mask == -8) {
            // All parameters are present
            return PassPurchase(locale as String, passId as String, giftReceiverEmail as String)
        } else {
            // Looked up once and cached in the volatile field. Set mask bits tell this
            // default-argument constructor which parameters take their defaults.
            val localConstructor = constructorRef ?: PassPurchase::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(locale, passId, giftReceiverEmail, mask, null)
        }
    }

    @Suppress("UNREACHABLE_CODE")
    public override fun toJson(writer: JsonWriter, value_: PassPurchase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)

        writer.name("pass_id")
        stringAdapter.toJson(writer, value_.passId)

        writer.name("gift_receiver_email")
        stringAdapter.toJson(writer, value_.giftReceiverEmail)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter")
            append('(')
            append("PassPurchase")
            append(')')
        }
    }
}
