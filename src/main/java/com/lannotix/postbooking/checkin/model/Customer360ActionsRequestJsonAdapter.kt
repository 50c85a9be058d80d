/*
 * Converts Customer360ActionsRequest to and from a JSON object whose only recognized key is
 * actions, using a nullable String adapter obtained from the given Moshi. fromJson records in a
 * one-bit mask whether actions appeared. It uses the direct constructor when it did, and otherwise
 * a cached reflective constructor that applies the default. Any other key is skipped, so extra
 * fields do not fail parsing.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class Customer360ActionsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<Customer360ActionsRequest>() {

    private val options: Options = Options.of("actions")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actions")

    override fun toString() = "GeneratedJsonAdapter(" + "Customer360ActionsRequest" + ")"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Customer360ActionsRequest {
        var actions: String? = null
        // Bit 0 stays set until actions is read; a present key, even with a null value, turns -1
        // into 0xFFFFFFFE.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actions = stringAdapter.fromJson(/* reader = */ reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves the mask at -1 and goes to the reflective branch.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters present - use direct constructor call
            return Customer360ActionsRequest(
                actions = actions
            )
        } else {
            // Some parameters missing - fallback to reflection with defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Customer360ActionsRequest> =
                this.constructorRef
                    ?: Customer360ActionsRequest::class.java.getDeclaredConstructor(
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The mask passed here keeps bit 0 set, so the constructor substitutes the default
            // null for actions.
            return localConstructor.newInstance(actions, mask0, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<Customer360ActionsRequest>? = null

    /**
     * A null request throws rather than writing JSON null; callers that want null output must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Customer360ActionsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        stringAdapter.toJson(writer, value.actions)
        writer.endObject()
    }
}
