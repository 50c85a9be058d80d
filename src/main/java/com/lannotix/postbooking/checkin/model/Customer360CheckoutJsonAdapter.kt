/*
 * Reads and writes Customer360Checkout JSON with one optional "message" field. fromJson records in
 * a bit mask whether the key was seen. If it was, the plain constructor gets the value, even a
 * null one. If not, Kotlin's default-argument constructor is called reflectively so the class's
 * own default applies; that constructor is looked up once and cached in a shared field.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Customer360CheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<Customer360Checkout>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Customer360Checkout>? = null

    override fun fromJson(reader: JsonReader): Customer360Checkout {
        var message: String? = null
        // A set bit 0 tells the default-argument constructor to use the default for message; -1
        // has every bit set.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and passed through as the message.
                    message = stringAdapter.fromJson(reader)
                    // Clearing bit 0 (-1 becomes -2) marks message as supplied.
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {"message":"ok"} takes this branch; {} or {"other":1} leave the mask at -1 and take the
        // reflective one.
        return if (mask == -2) {
            Customer360Checkout(message = message)
        } else {
            // Defaults constructor: (fields..., bitmask, marker)
            val localConstructorRef = constructorRef
                ?: Customer360Checkout::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // message is still null here but is ignored because bit 0 of the mask selects the
            // default; the final null fills the marker parameter.
            localConstructorRef.newInstance(message, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Customer360Checkout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(Customer360Checkout)".length + 32)
        sb.append("GeneratedJsonAdapter(").append("Customer360Checkout").append(')')
        return sb.toString()
    }
}
