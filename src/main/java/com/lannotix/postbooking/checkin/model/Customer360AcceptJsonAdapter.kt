/*
 * Reads and writes Customer360Accept through Moshi, using one shared String adapter for both keys.
 * fromJson records which keys it has seen in a bit mask. When both keys appear it calls the
 * constructor directly; otherwise it goes through a cached defaults constructor. toJson writes
 * token and then url.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Customer360AcceptJsonAdapter(moshi: Moshi) : JsonAdapter<Customer360Accept>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "url")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    @field:Volatile
    private var cachedConstructor: Constructor<Customer360Accept>? = null

    override fun fromJson(reader: JsonReader): Customer360Accept {
        var token: String? = null
        var url: String? = null
        // Bit 0 stands for token and bit 1 for url; a cleared bit means that key was read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only the two low bits cleared, so both keys were present.
        return if (mask == 0xfffffffc.toInt()) {
            Customer360Accept(
                token,
                url
            )
        } else {
            // With only token read, mask is 0xfffffffe; its set bit 1 makes the synthetic
            // constructor give url its default of null. The constructor lookup runs once and is
            // then cached.
            val localConstructor: Constructor<Customer360Accept> = this.cachedConstructor ?:
                    Customer360Accept::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                token,
                url,
                mask,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing a JSON null; callers who need null output must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Customer360Accept?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(Customer360Accept)") }
}
