/*
 * Converts ClientRef to and from a JSON object whose five keys are all required and non-null.
 * fromJson reads each known key into a nullable local, throws at once if a value is JSON null, and
 * skips unknown keys. After the object closes, it throws for the first key, in constructor order,
 * that never appeared. toJson writes every key, using GaId as the JSON name for gaId.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientRefJsonAdapter(moshi: Moshi) : JsonAdapter<ClientRef>() {
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ClientRef").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("channelHash", "locale",
      "roleCode", "ssoDetails", "GaId")

  /**
   * One adapter is shared by channelHash, locale, roleCode and gaId; the field name only labels
   * this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "channelHash")

  private val customer360SsoDetailsAdapter: JsonAdapter<Customer360SsoDetails> =
      moshi.adapter<Customer360SsoDetails>(Customer360SsoDetails::class.java, emptySet(),
      "ssoDetails")

  public override fun fromJson(reader: JsonReader): ClientRef {
    var channelHash: String? = null
    var locale: String? = null
    var roleCode: String? = null
    var ssoDetails: Customer360SsoDetails? = null
    var gaId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. An explicit null fails right here, and the
        // error names both the property and the JSON key.
        0 -> channelHash = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("channelHash", "channelHash", reader)
        1 -> locale = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("locale", "locale", reader)
        2 -> roleCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("roleCode", "roleCode", reader)
        3 -> ssoDetails = customer360SsoDetailsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ssoDetails", "ssoDetails", reader)
        4 -> gaId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("gaId", "GaId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // The missing-key checks run in argument order, so {"channelHash":"a"} fails on locale. Errors
    // for gaId report the JSON name GaId.
    return ClientRef(
        channelHash = channelHash ?: throw Util.missingProperty("channelHash", "channelHash",
        reader),
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
        roleCode = roleCode ?: throw Util.missingProperty("roleCode", "roleCode", reader),
        ssoDetails = ssoDetails ?: throw Util.missingProperty("ssoDetails", "ssoDetails", reader),
        gaId = gaId ?: throw Util.missingProperty("gaId", "GaId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClientRef?) {
    // A null ClientRef is refused; output that may be null needs the adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelHash")
    stringAdapter.toJson(writer, value_.channelHash)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("roleCode")
    stringAdapter.toJson(writer, value_.roleCode)
    writer.name("ssoDetails")
    customer360SsoDetailsAdapter.toJson(writer, value_.ssoDetails)
    writer.name("GaId")
    stringAdapter.toJson(writer, value_.gaId)
    writer.endObject()
  }
}
