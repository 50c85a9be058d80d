/*
 * Converts ActionWidgetV3Heading to and from JSON with Moshi. fromJson matches up to ten known
 * keys by option index, stores each value and clears that key's bit in a mask. After the object
 * closes, it calls the plain constructor if all ten keys appeared, or else the Kotlin defaults
 * constructor, which it looks up by reflection once and caches. toJson writes the same ten keys in
 * the same order. Nine string fields share one String adapter, and headerIcons uses a list
 * adapter.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ActionWidgetV3HeadingJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActionWidgetV3Heading>() {
  /**
   * The position of each name here is the index that selectName returns and the bit that fromJson
   * clears, so reordering names means changing the when branches and masks as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("widgetName", "widgetID",
      "backgroundImageUrl", "title", "titleTextColor", "description", "descriptionTextColor",
      "descriptionIconURL", "descriptionDeeplink", "headerIcons")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "widgetName")

  /**
   * The adapter is built from a parameterized List type, so each element is read and written by
   * whichever adapter Moshi supplies for ActionWidgetV3HeaderIcon.
   */
  private val headerIconsAdapter: JsonAdapter<List<ActionWidgetV3HeaderIcon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActionWidgetV3HeaderIcon::class.java),
      emptySet(), "headerIcons")

  /**
   * Lazily filled and shared across calls; two threads may both do the reflective lookup, and the
   * last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ActionWidgetV3Heading>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ActionWidgetV3Heading").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): ActionWidgetV3Heading {
    var widgetName: String? = null
    var widgetID: String? = null
    var backgroundImageUrl: String? = null
    var title: String? = null
    var titleTextColor: String? = null
    var description: String? = null
    var descriptionTextColor: String? = null
    var descriptionIconURL: String? = null
    var descriptionDeeplink: String? = null
    var headerIcons: List<ActionWidgetV3HeaderIcon>? = null
    // Starts as all ones; branch n clears bit n, so the low ten bits record which keys were absent
    // from the JSON.
    var mask0 = -1
    return reader.let {
      it.beginObject()
      while (it.hasNext()) {
        when (it.selectName(options)) {
          0 -> {
            // An explicit JSON null is stored and still clears the bit, so the property becomes
            // null rather than taking its constructor default.
            widgetName = stringAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFFFE.toInt()
          }
          1 -> {
            widgetID = stringAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFFFD.toInt()
          }
          2 -> {
            backgroundImageUrl = stringAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFFFB.toInt()
          }
          3 -> {
            title = stringAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFFF7.toInt()
          }
          4 -> {
            titleTextColor = stringAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFFEF.toInt()
          }
          5 -> {
            description = stringAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFFDF.toInt()
          }
          6 -> {
            descriptionTextColor = stringAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFFBF.toInt()
          }
          7 -> {
            descriptionIconURL = stringAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFF7F.toInt()
          }
          8 -> {
            descriptionDeeplink = stringAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFEFF.toInt()
          }
          9 -> {
            headerIcons = headerIconsAdapter.fromJson(it)
            mask0 = mask0 and 0XFFFFFDFF.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            it.skipName()
            it.skipValue()
          }
        }
      }
      it.endObject()
      // All ten keys read clears bits 0 to 9, giving 0xFFFFFC00; if only headerIcons is missing,
      // bit 9 stays set, the mask is 0xFFFFFE00, and the defaults constructor runs.
      if (mask0 == 0XFFFFFC00.toInt()) {
        ActionWidgetV3Heading(
          widgetName = widgetName,
          widgetID = widgetID,
          backgroundImageUrl = backgroundImageUrl,
          title = title,
          titleTextColor = titleTextColor,
          description = description,
          descriptionTextColor = descriptionTextColor,
          descriptionIconURL = descriptionIconURL,
          descriptionDeeplink = descriptionDeeplink,
          headerIcons = headerIcons
        )
      } else {
        // The parameter types must match the primary constructor in order, followed by the int
        // mask and the marker that Kotlin's synthetic defaults constructor takes.
        val localConstructor: Constructor<ActionWidgetV3Heading> = this.constructorRef ?:
            ActionWidgetV3Heading::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in mask0 tell the synthetic constructor which arguments to replace with their
        // declared defaults; the trailing null fills the marker slot.
        localConstructor.newInstance(
          widgetName,
          widgetID,
          backgroundImageUrl,
          title,
          titleTextColor,
          description,
          descriptionTextColor,
          descriptionIconURL,
          descriptionDeeplink,
          headerIcons,
          mask0,
          null
        )
      }
    }
  }

  /**
   * Every key is written, even when its value equals the constructor default, and the order
   * matches the options list.
   */
  public override fun toJson(writer: JsonWriter, value: ActionWidgetV3Heading?): Unit = writer.let {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    it.beginObject()
    it.name("widgetName")
    stringAdapter.toJson(it, value.widgetName)
    it.name("widgetID")
    stringAdapter.toJson(it, value.widgetID)
    it.name("backgroundImageUrl")
    stringAdapter.toJson(it, value.backgroundImageUrl)
    it.name("title")
    stringAdapter.toJson(it, value.title)
    it.name("titleTextColor")
    stringAdapter.toJson(it, value.titleTextColor)
    it.name("description")
    stringAdapter.toJson(it, value.description)
    it.name("descriptionTextColor")
    stringAdapter.toJson(it, value.descriptionTextColor)
    it.name("descriptionIconURL")
    stringAdapter.toJson(it, value.descriptionIconURL)
    it.name("descriptionDeeplink")
    stringAdapter.toJson(it, value.descriptionDeeplink)
    it.name("headerIcons")
    headerIconsAdapter.toJson(it, value.headerIcons)
    it.endObject()
  }
}
