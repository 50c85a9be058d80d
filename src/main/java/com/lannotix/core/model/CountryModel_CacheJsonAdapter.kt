/*
 * Converts CountryModel.Cache to and from a JSON object whose only key is "list". Each element is
 * delegated to the adapter Moshi supplies for CountryModel, and unknown keys are skipped when
 * reading.
 */
package com.lannotix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CountryModel_CacheJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryModel.Cache>() {
    private val listOptions: JsonReader.Options = JsonReader.Options.of("list")

    private val listAdapter: JsonAdapter<List<CountryModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CountryModel::class.java),
            emptySet(), "list")

    override fun fromJson(reader: JsonReader): CountryModel.Cache {
        var list: List<CountryModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(listOptions)) {
                0 -> {
                    // An explicit null throws here. The missingProperty check below throws when
                    // the key never appears, because Cache has no default for list.
                    list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
                            "list", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
    }
    reader.endObject()
    return CountryModel.Cache(
        list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountryModel.Cache?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  /**
   * 40 is the exact length of "GeneratedJsonAdapter(CountryModel.Cache)": 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CountryModel.Cache").append(')')
    }
}
