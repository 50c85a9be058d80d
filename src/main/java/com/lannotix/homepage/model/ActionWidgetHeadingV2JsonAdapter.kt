/*
 * Converts between JSON objects and ActionWidgetHeadingV2 with Moshi, matching keys by exact name.
 * fromJson collects each known key into a local, records which keys appeared in a bit mask and
 * skips all other keys. It then builds the object directly when every key was present, or through
 * the reflected defaults constructor, cached in constructorRef, when any key was absent. toJson
 * writes the same fifteen keys in a fixed order through one shared nullable string adapter.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ActionWidgetHeadingV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionWidgetHeadingV2>() {
  /**
   * Key order fixes the index that selectName returns, so it must match the when branches in
   * fromJson and the bit each branch clears: index i clears bit 2^i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
      "closeIcon", "fullWidth", "headline", "icon", "isCollapsed", "openIcon", "textColor",
      "widgetID", "widgetName", "cornerRadius", "endColorCode", "orientation", "startColorCode",
      "bigPoints")

  /**
   * All fifteen members are String?, so this one adapter reads and writes every one of them, and a
   * JSON null becomes a null member.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "backgroundColor")

  /**
   * Filled on the first fromJson call that lacks a key and reused after that; Volatile makes a
   * constructor stored by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ActionWidgetHeadingV2>? = null

  /**
   * 43 is the exact length of GeneratedJsonAdapter(ActionWidgetHeadingV2): 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ActionWidgetHeadingV2").append(')') }

  override fun fromJson(reader: JsonReader): ActionWidgetHeadingV2 {
    var backgroundColor: String? = null
    var closeIcon: String? = null
    var fullWidth: String? = null
    var headline: String? = null
    var icon: String? = null
    var isCollapsed: String? = null
    var openIcon: String? = null
    var textColor: String? = null
    var widgetID: String? = null
    var widgetName: String? = null
    var cornerRadius: String? = null
    var endColorCode: String? = null
    var orientation: String? = null
    var startColorCode: String? = null
    var bigPoints: String? = null
    // All 32 bits start set, and each key read clears its own bit, so a set bit among the low 15
    // marks a member absent from the JSON. A key given twice keeps its last value and clears the
    // same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          closeIcon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          fullWidth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          headline = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          isCollapsed = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          openIcon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          textColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          widgetID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          widgetName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
        10 -> {
          cornerRadius = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1024.inv())
        }
        11 -> {
          endColorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2048.inv())
        }
        12 -> {
          orientation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4096.inv())
        }
        13 -> {
          startColorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8192.inv())
        }
        14 -> {
          bigPoints = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16384.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unknown key and skipValue drops the whole
          // value after it, nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is -1 with bits 0 to 14 cleared, which happens only when all fifteen keys
    // appeared. With only headline and icon, bits 3 and 4 are cleared (8 + 16 = 24), mask0 is
    // 0xffffffe7, and the else branch runs.
    if (mask0 == 0xffff8000.toInt()) {
      // All parameters, use the primary constructor.
      return ActionWidgetHeadingV2(
        backgroundColor = backgroundColor,
        closeIcon = closeIcon,
        fullWidth = fullWidth,
        headline = headline,
        icon = icon,
        isCollapsed = isCollapsed,
        openIcon = openIcon,
        textColor = textColor,
        widgetID = widgetID,
        widgetName = widgetName,
        cornerRadius = cornerRadius,
        endColorCode = endColorCode,
        orientation = orientation,
        startColorCode = startColorCode,
        bigPoints = bigPoints
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ActionWidgetHeadingV2> = this.constructorRef
          ?: ActionWidgetHeadingV2::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The synthetic constructor takes the mask after the fifteen values and uses the declared
      // default, null here, for each member whose bit is still set; the trailing null fills the
      // DefaultConstructorMarker slot.
      return localConstructor.newInstance(backgroundColor, closeIcon, fullWidth,
          headline, icon, isCollapsed, openIcon, textColor, widgetID, widgetName, cornerRadius,
          endColorCode, orientation, startColorCode, bigPoints, mask0, null)
    }
  }

  /**
   * A null value throws instead of writing JSON null. A null member is passed to the writer as a
   * null value, which the writer may drop together with its name when it is not set to serialize
   * nulls.
   */
  override fun toJson(writer: JsonWriter, `value`: ActionWidgetHeadingV2?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, `value`.backgroundColor)
    writer.name("closeIcon")
    nullableStringAdapter.toJson(writer, `value`.closeIcon)
    writer.name("fullWidth")
    nullableStringAdapter.toJson(writer, `value`.fullWidth)
    writer.name("headline")
    nullableStringAdapter.toJson(writer, `value`.headline)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, `value`.icon)
    writer.name("isCollapsed")
    nullableStringAdapter.toJson(writer, `value`.isCollapsed)
    writer.name("openIcon")
    nullableStringAdapter.toJson(writer, `value`.openIcon)
    writer.name("textColor")
    nullableStringAdapter.toJson(writer, `value`.textColor)
    writer.name("widgetID")
    nullableStringAdapter.toJson(writer, `value`.widgetID)
    writer.name("widgetName")
    nullableStringAdapter.toJson(writer, `value`.widgetName)
    writer.name("cornerRadius")
    nullableStringAdapter.toJson(writer, `value`.cornerRadius)
    writer.name("endColorCode")
    nullableStringAdapter.toJson(writer, `value`.endColorCode)
    writer.name("orientation")
    nullableStringAdapter.toJson(writer, `value`.orientation)
    writer.name("startColorCode")
    nullableStringAdapter.toJson(writer, `value`.startColorCode)
    writer.name("bigPoints")
    nullableStringAdapter.toJson(writer, `value`.bigPoints)
    writer.endObject()
  }
}
