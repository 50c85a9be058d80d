/*
 * Converts AddShippingAddressResponse to and from a one-key JSON object. fromJson records in a
 * bitmask which keys it read. It builds the object directly when addressId was present, or else
 * through the Kotlin default-argument constructor, which it looks up by reflection once and keeps
 * in constructorRef.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddShippingAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddShippingAddressResponse>() {
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("AddShippingAddressResponse").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("addressId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "addressId")

    @Volatile
    private var constructorRef: Constructor<AddShippingAddressResponse>? = null

    public override fun fromJson(reader: JsonReader): AddShippingAddressResponse {
        // All bits start set; reading addressId clears bit 0, leaving 0xfffffffe (-2).
        var mask = 0xffffffff.toInt()
        var _addressId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _addressId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv().toInt()
                }
            }
        }
        reader.endObject()
        // Bit 0 cleared means addressId was seen, even as JSON null; an empty object {} leaves the
        // mask at -1 and takes the reflective path.
        return if (mask == 0xfffffffe.toInt()) {
            AddShippingAddressResponse(
                addressId = _addressId
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef
                ?: AddShippingAddressResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Bit 0 is still set in mask, so this constructor applies addressId's default of null
            // instead of the passed value.
            constructor.newInstance(_addressId, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: AddShippingAddressResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressId")
        stringAdapter.toJson(writer, `value`.addressId)
        writer.endObject()
    }
}
