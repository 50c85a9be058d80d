/*
 * Converts NrsV3 to and from a JSON object whose only known key, "items", holds an array handled
 * by a List<Item> adapter from Moshi. fromJson skips every other key and uses one mask bit to
 * choose between the direct and defaulting constructors. toJson writes the list under "items".
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NrsV3JsonAdapter(moshi: Moshi) : JsonAdapter<NrsV3>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Built from a parameterized List<Item> type so that Moshi resolves an adapter for the Item
   * elements.
   */
  private val listAdapter: JsonAdapter<List<Item>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
          "items")

  @Volatile
  private var constructorRef: Constructor<NrsV3>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NrsV3)"

  override fun fromJson(reader: JsonReader): NrsV3 {
    var itemsValue: List<Item>? = null
    var maskInput = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null also clears the bit, so the constructor gets that null rather
          // than its default.
          itemsValue = listAdapter.fromJson(reader)
          maskInput = maskInput and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    if (maskInput == -2) {
      return NrsV3(itemsValue)
    } else {
      val ctor = constructorRef ?: NrsV3::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // For missing parameters, substitute the default values based on the mask.
      return ctor.newInstance(itemsValue, maskInput, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: NrsV3?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
