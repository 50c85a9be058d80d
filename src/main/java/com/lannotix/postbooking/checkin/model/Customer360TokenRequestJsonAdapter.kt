/*
 * Reads and writes Customer360TokenRequest as a JSON object with one optional appName key.
 * fromJson uses a bit mask to record whether appName appeared. If it did, the constructor is
 * called directly. If not, the Kotlin defaults constructor is found by reflection, cached, and
 * given the mask so that the class's declared default applies.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Customer360TokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<Customer360TokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "appName")
    /**
     * Volatile lets a constructor cached by one thread be seen by others. Concurrent first calls
     * may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<Customer360TokenRequest>? = null

    override fun fromJson(reader: JsonReader): Customer360TokenRequest {
        reader.beginObject()
        var appName: String? = null
        // All bits start set, meaning "use the default". Clearing bit 0 (and -2) marks appName as
        // supplied, so -2 means every parameter was given.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"appName":null} gives mask -2 and a direct call with null, while {} keeps
        // -1 and takes the defaults path.
        if (mask0 == -2) {
            return Customer360TokenRequest(
                appName = appName
            )
        } else {
            // Falls back to the synthetic defaults constructor when appName was absent
            val localConstructor = this.constructorRef
                ?:
                    Customer360TokenRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
            // The mask's set bit 0 tells the defaults constructor to use the declared default for
            // appName, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                appName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Customer360TokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Customer360TokenRequest)"
}
