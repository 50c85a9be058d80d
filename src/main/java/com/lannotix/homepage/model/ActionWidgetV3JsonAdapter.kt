/*
 * Converts ActionWidgetV3, a heading plus a list of data items, to and from JSON with Moshi.
 * Nested values are delegated to the adapters that Moshi supplies for ActionWidgetV3Heading and
 * for a List of ActionWidgetV3DataItem. A two-bit mask records which keys were read, and it picks
 * the plain constructor or a cached reflective defaults constructor.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ActionWidgetV3JsonAdapter(moshi: Moshi) : JsonAdapter<ActionWidgetV3>() {
  /**
   * Index 0 is heading and index 1 is data, matching bits 0 and 1 of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heading", "data")

  private val headingAdapter: JsonAdapter<ActionWidgetV3Heading> = moshi.adapter(ActionWidgetV3Heading::class.java,
      emptySet(), "heading")

  private val dataAdapter: JsonAdapter<List<ActionWidgetV3DataItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActionWidgetV3DataItem::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ActionWidgetV3>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ActionWidgetV3").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): ActionWidgetV3 {
    var heading: ActionWidgetV3Heading? = null
    var data: List<ActionWidgetV3DataItem>? = null
    // Bits 0 and 1 are cleared when heading or data is read, even if the JSON value is null.
    var mask0 = -1
    return reader.let {
      it.beginObject()
      while (it.hasNext()) {
        when (it.selectName(options)) {
          0 -> {
            heading = headingAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFFFE.toInt()
          }
          1 -> {
            data = dataAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFFFD.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            it.skipName()
            it.skipValue()
          }
        }
      }
      it.endObject()
      // With both keys present the mask is 0xFFFFFFFC; with only heading present it is 0xFFFFFFFE,
      // so data takes its constructor default.
      if (mask0 == 0XFFFFFFFC.toInt()) {
        ActionWidgetV3(
          heading = heading,
          data = data
        )
      } else {
        // The cached constructor takes the two properties, the mask and the marker, in that order.
        val localConstructor: Constructor<ActionWidgetV3> = this.constructorRef ?:
            ActionWidgetV3::class.java.getDeclaredConstructor(ActionWidgetV3Heading::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(
          heading,
          data,
          mask0,
          null
        )
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value: ActionWidgetV3?): Unit = writer.let {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    it.beginObject()
    it.name("heading")
    headingAdapter.toJson(it, value.heading)
    it.name("data")
    // Each list element is written by the element adapter; toJson has no handling of its own for
    // the list's contents.
    dataAdapter.toJson(it, value.data)
    it.endObject()
  }
}
