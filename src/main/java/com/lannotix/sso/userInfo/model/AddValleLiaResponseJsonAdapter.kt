/*
 * Maps AddValleLiaResponse to and from a JSON object holding only an id key. fromJson marks in a
 * bitmask whether id was read. It picks the ordinary constructor when id was read, else the
 * reflective default-argument constructor cached in constructorRef. toJson throws on a null value
 * instead of writing JSON null.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddValleLiaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddValleLiaResponse>() {
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AddValleLiaResponse").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    @Volatile
    private var constructorRef: Constructor<AddValleLiaResponse>? = null

    public override fun fromJson(reader: JsonReader): AddValleLiaResponse {
        // Bit 0 stands for id and every other bit stays set, so the only full-read value is
        // 0xfffffffe.
        var mask = 0xffffffff.toInt()
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated id key overwrites the earlier value, and JSON null still clears
                    // the bit.
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv().toInt()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xfffffffe.toInt()) {
            AddValleLiaResponse(
                id = id
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: AddValleLiaResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            constructor.newInstance(id, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: AddValleLiaResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.endObject()
    }
}
