/*
 * Converts ActionWidgetV3HeaderIcon to and from a JSON object with four string fields. fromJson
 * matches names by index against a fixed options table and records in a bit mask which fields were
 * present. If all four were present, it calls the plain constructor. Otherwise it calls the
 * defaults constructor, found once by reflection and then cached. toJson always writes all four
 * names, null values included.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionWidgetV3HeaderIconJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionWidgetV3HeaderIcon>() {
  /**
   * selectName returns indexes 0 to 3 in this order, and the when branches depend on it, so
   * reordering these names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "iconURL", "badgeIconURL",
      "deeplink")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ActionWidgetV3HeaderIcon>? = null

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(ActionWidgetV3HeaderIcon)")
  }

  override fun fromJson(reader: JsonReader): ActionWidgetV3HeaderIcon {
    var id: String? = null
    var iconURL: String? = null
    var badgeIconURL: String? = null
    var deeplink: String? = null
    // Starts with every bit set, and each field read clears its bit. For example, reading only id
    // and deeplink leaves 0xfffffff6, with bits 1 and 2 still set, so iconURL and badgeIconURL
    // take their defaults.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          iconURL = stringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          badgeIconURL = stringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          deeplink = stringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All four low bits cleared means every field appeared, so no default values are needed.
    return if (mask == 0xfffffff0.toInt()) {
      ActionWidgetV3HeaderIcon(
          id = id,
          iconURL = iconURL,
          badgeIconURL = badgeIconURL,
          deeplink = deeplink
      )
    } else {
      // This constructor also takes the mask and a marker argument, which is passed as null. Two
      // threads racing here only repeat the lookup before caching it in the volatile field.
      val localConstructor: Constructor<ActionWidgetV3HeaderIcon> = this.constructorRef ?:
          ActionWidgetV3HeaderIcon::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          id,
          iconURL,
          badgeIconURL,
          deeplink,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActionWidgetV3HeaderIcon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value_.iconURL)
    writer.name("badgeIconURL")
    stringAdapter.toJson(writer, value_.badgeIconURL)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }
}
