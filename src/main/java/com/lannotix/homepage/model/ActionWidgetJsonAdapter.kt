/*
 * Converts between JSON objects and ActionWidget with Moshi, handing the data list and the heading
 * to the adapters for their own types. fromJson reads the two known keys, skips any others, and
 * marks in a bit mask which keys appeared; that mask picks the constructor. toJson always writes
 * both keys in the same order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ActionWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "heading")

  /**
   * Types.newParameterizedType builds List<ActionWidgetData> at runtime, because the generic
   * argument would otherwise be lost to erasure.
   */
  private val dataAdapter: JsonAdapter<List<ActionWidgetData>?> =
      moshi.adapter<List<ActionWidgetData>?>(Types.newParameterizedType(List::class.java,
          ActionWidgetData::class.java), emptySet(), "data")

  private val headingAdapter: JsonAdapter<ActionWidgetHeading?> =
      moshi.adapter<ActionWidgetHeading?>(ActionWidgetHeading::class.java, emptySet(), "heading")

  @Volatile
  private var constructorRef: Constructor<ActionWidget>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ActionWidget").append(')') }

  override fun fromJson(reader: JsonReader): ActionWidget {
    var data: List<ActionWidgetData>? = null
    var heading: ActionWidgetHeading? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          heading = headingAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared, so data and heading both appeared. If only
    // heading came, mask0 is -2, and ActionWidget's own default fills data through the reflected
    // constructor, which is looked up once and cached in constructorRef.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters, use the primary constructor.
      return ActionWidget(
        data = data,
        heading = heading
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ActionWidget> = this.constructorRef
          ?: ActionWidget::class.java.getDeclaredConstructor(List::class.java,
            ActionWidgetHeading::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(data, heading, mask0, null)
    }
  }

  /**
   * Throws on a null ActionWidget rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, `value`: ActionWidget?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, `value`.data)
    writer.name("heading")
    headingAdapter.toJson(writer, `value`.heading)
    writer.endObject()
  }
}
