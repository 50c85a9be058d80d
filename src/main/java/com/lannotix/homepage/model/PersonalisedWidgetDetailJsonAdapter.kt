/*
 * Converts PersonalisedWidgetDetail to and from JSON with the keys data and heading. The list goes
 * to a Moshi adapter for List<PersonalisedData> and the heading to a Headline adapter. It uses the
 * same presence-mask scheme as the PersonalisedData adapter: if every key was seen it calls the
 * constructor directly, and otherwise a cached reflective constructor fills in the defaults.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonalisedWidgetDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalisedWidgetDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "heading")

  /**
   * Requested as a parameterized List<PersonalisedData> type, so each element is decoded by
   * whatever adapter Moshi holds for PersonalisedData.
   */
  private val nullableListOfPersonalisedDataAdapter: JsonAdapter<List<PersonalisedData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PersonalisedData::class.java),
      emptySet(), "data")

  private val nullableHeadlineAdapter: JsonAdapter<Headline?> = moshi.adapter(Headline::class.java,
      emptySet(), "heading")

  @Volatile
  private var cachedConstructor: Constructor<PersonalisedWidgetDetail>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PersonalisedWidgetDetail").append(')') }

  override fun fromJson(reader: JsonReader): PersonalisedWidgetDetail {
    var data: List<PersonalisedData>? = null
    var heading: Headline? = null
    // Bit 0 marks data and bit 1 marks heading; with both cleared the value is 0xfffffffc, which
    // is the all-present check below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableListOfPersonalisedDataAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          heading = nullableHeadlineAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
      }
    }
    reader.endObject()
    // For example, JSON with only heading leaves bit 0 set, so mask0 is 0xfffffffd and the
    // reflective path lets data take its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are present.
      return PersonalisedWidgetDetail(
          data = data,
          heading = heading
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PersonalisedWidgetDetail> = this.cachedConstructor ?:
          PersonalisedWidgetDetail::class.java.getDeclaredConstructor(List::class.java,
              Headline::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it
      }
      return localConstructor.newInstance(
          data,
          heading,
          mask0,
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * Writes both keys even when their values are null; how a null appears in the output depends on
   * the writer.
   */
  override fun toJson(writer: JsonWriter, value: PersonalisedWidgetDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfPersonalisedDataAdapter.toJson(writer, value.data)

    writer.name("heading")
    nullableHeadlineAdapter.toJson(writer, value.heading)

    writer.endObject()
  }
}
