/*
 * Converts DataActions to and from a JSON object with the single key actionWidgetV3. The nested
 * value goes through an ActionWidgetV3 adapter taken from the Moshi instance at construction.
 * Reading finds the field by its index in options, skips unknown keys, and throws if the value is
 * null or the key is missing. Writing always emits that one key and rejects a null DataActions.
 */
package com.lannotix.wallet.data

import com.lannotix.homepage.model.ActionWidgetV3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataActionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataActions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actionWidgetV3")

  private val actionWidgetV3Adapter: JsonAdapter<ActionWidgetV3> =
      moshi.adapter(ActionWidgetV3::class.java, emptySet(), "actionWidgetV3")

  override fun fromJson(reader: JsonReader): DataActions {
    var actionWidgetv3: ActionWidgetV3? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for actionWidgetV3 and -1 for any other name. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> actionWidgetv3 = actionWidgetV3Adapter.fromJson(reader) ?: throw Util.unexpectedNull("actionWidgetV3", "actionWidgetV3", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DataActions(
        actionWidgetV3 = actionWidgetv3 ?: throw Util.missingProperty("actionWidgetV3", "actionWidgetV3", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DataActions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionWidgetV3")
    actionWidgetV3Adapter.toJson(writer, value_.actionWidgetV3)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DataActions)"
}
