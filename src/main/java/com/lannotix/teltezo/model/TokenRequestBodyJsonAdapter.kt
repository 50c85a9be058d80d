/*
 * Converts TokenRequestBody to and from a JSON object whose two string fields are both mandatory.
 * One string adapter serves both fields. fromJson collects values into nullable locals and checks
 * that each is present only after the whole object is read, so key order in the input does not
 * matter.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TokenRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "client_secret")

  /**
   * The same instance also reads and writes client_secret, despite the "clientId" argument.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "clientId")

  public override fun fromJson(reader: JsonReader): TokenRequestBody {
    var clientId: String? = null
    var clientSecret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once through Util.unexpectedNull, while an absent key
        // fails later in Util.missingProperty. If a key repeats, the last value is kept.
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "client_id", reader)
        1 -> clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret",
            "client_secret", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TokenRequestBody(
        clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
        clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TokenRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("client_secret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.endObject()
  }

  /**
   * Capacity 38 matches the length of the built text: 21 + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TokenRequestBody").append(')') }
}
