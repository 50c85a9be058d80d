/*
 * Converts OrderInfo to and from JSON for Moshi, using one String adapter for all five fields.
 * fromJson matches each key by its index in options, rejects an explicit JSON null, and clears
 * that field's bit in a mask, skipping unknown keys. After the object ends, the mask chooses
 * between the plain constructor and a cached reflective constructor that fills unread fields with
 * their empty-string defaults. toJson always writes all five keys in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderInfo>() {
  /**
   * The index order here must match the when branches below and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pass_name", "pass_type",
      "pass_email_template", "offer_with_code_reassignment_id", "time_zone")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "passName")

  @Volatile
  private var constructorCache: Constructor<OrderInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderInfo)"

  override fun fromJson(reader: JsonReader): OrderInfo {
    reader.beginObject()
    var passName: String? = null
    var passType: String? = null
    var passEmailTemplate: String? = null
    var offerWithCodeReassignmentId: String? = null
    var timeZone: String? = null
    // Bits 0 to 4 map to pass_name, pass_type, pass_email_template,
    // offer_with_code_reassignment_id and time_zone; a set bit means that field was not read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // pass_name
          passName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passName",
              "pass_name", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // pass_type
          passType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passType",
              "pass_type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // pass_email_template
          passEmailTemplate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("passEmailTemplate", "pass_email_template", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // offer_with_code_reassignment_id
          offerWithCodeReassignmentId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("offerWithCodeReassignmentId", "offer_with_code_reassignment_id",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // time_zone
          timeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone",
              "time_zone", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only pass_name and time_zone arrive, the mask is -1 and 0xfffffffe and
    // 0xffffffef, which gives 0xffffffee. Bits 1 to 3 stay set, so the reflective path passes
    // nulls for those three and the constructor replaces them with empty strings. All five present
    // gives 0xffffffe0 and the direct call, where the !! cannot fail.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OrderInfo(
          passName = passName!!,
          passType = passType!!,
          passEmailTemplate = passEmailTemplate!!,
          offerWithCodeReassignmentId = offerWithCodeReassignmentId!!,
          timeZone = timeZone!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderInfo> =
          this.constructorCache ?: OrderInfo::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stored so the reflective lookup runs once per adapter instance rather than on
              // every partial object.
              this.constructorCache = it
          }
      localConstructor.newInstance(
          passName,
          passType,
          passEmailTemplate,
          offerWithCodeReassignmentId,
          timeZone,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is non-null, so each of the five keys receives a string value.
    writer.beginObject()
    writer.name("pass_name")
    stringAdapter.toJson(writer, value_.passName)
    writer.name("pass_type")
    stringAdapter.toJson(writer, value_.passType)
    writer.name("pass_email_template")
    stringAdapter.toJson(writer, value_.passEmailTemplate)
    writer.name("offer_with_code_reassignment_id")
    stringAdapter.toJson(writer, value_.offerWithCodeReassignmentId)
    writer.name("time_zone")
    stringAdapter.toJson(writer, value_.timeZone)
    writer.endObject()
  }
}
