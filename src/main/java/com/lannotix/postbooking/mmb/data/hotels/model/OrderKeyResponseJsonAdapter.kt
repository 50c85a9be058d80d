/*
 * Reads and writes OrderKeyResponse JSON with Moshi. orderKey must be present and non-null, while
 * detailsPageHref may be null or absent. fromJson records in a bit mask whether detailsPageHref
 * appeared. If it did, the data class constructor is called directly; otherwise a reflective
 * constructor that takes the mask is used, so the declared default applies. That constructor is
 * looked up once and cached in constructorRef.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderKeyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderKeyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderKey", "detailsPageHref")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "detailsPageHref")

  @Volatile
  private var constructorRef: Constructor<OrderKeyResponse>? = null

  public override fun fromJson(reader: JsonReader): OrderKeyResponse {
    var orderKey: String? = null
    var detailsPageHref: String? = null
    // All bits set means every parameter still uses its default, and clearing bit 1 marks
    // detailsPageHref as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderKey",
            "orderKey", reader)
        1 -> {
          detailsPageHref = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 (value 2), turning -1 into -3, even when the JSON value is null, because
          // an explicit null replaces the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return OrderKeyResponse(
          orderKey = orderKey ?: throw Util.missingProperty("orderKey", "orderKey", reader),
          detailsPageHref = detailsPageHref
      )
    } else {
      val localConstructor: Constructor<OrderKeyResponse>? = this.constructorRef
      // The looked-up constructor is stored so later parses that omit detailsPageHref reuse it,
      // and its extra Int and marker parameters take the mask and the default-constructor slot.
      val constructor: Constructor<OrderKeyResponse> = localConstructor ?:
          OrderKeyResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return constructor.newInstance(orderKey ?: throw Util.missingProperty("orderKey",
          "orderKey", reader), detailsPageHref, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OrderKeyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderKey")
    stringAdapter.toJson(writer, value_.orderKey)
    writer.name("detailsPageHref")
    nullableStringAdapter.toJson(writer, value_.detailsPageHref)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderKeyResponse").append(')') }
}
