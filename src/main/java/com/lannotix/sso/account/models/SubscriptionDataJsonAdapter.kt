/*
 * Converts SubscriptionData to and from a JSON object whose eight properties are all strings,
 * using one nullable String adapter taken from Moshi at construction. fromJson accepts keys in any
 * order, skips unknown ones and tracks in a bitmask which properties arrived. A complete object
 * goes through the ordinary constructor, and a partial one goes through the reflectively found
 * defaults constructor, which is cached after the first lookup. toJson emits the eight names in a
 * fixed order, independent of the order they were read in.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier",
          "DEPRECATION",
          "BooleanLiteralArgument",
          "NullableBooleanElvis",
          "DEPRECATION_ERROR",
          "UNCHECKED_CAST")
public class SubscriptionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionData>() {
  /**
   * A name's position in this list is its branch number in fromJson's when, and a name not listed
   * here makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionArrowUrl", "actionDeeplink", "bgImgURL", "description", "descriptionColor", "id", "title", "titleColor")

  /**
   * One adapter instance serves all eight properties, since every one is a nullable String.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionArrowUrl")

  @Volatile
  private var cachedConstructor: Constructor<SubscriptionData>? = null

  override fun fromJson(reader: JsonReader): SubscriptionData {
    var actionArrowUrl: String? = null
    var actionDeeplink: String? = null
    var bgImgURL: String? = null
    var description: String? = null
    var descriptionColor: String? = null
    var id: String? = null
    var title: String? = null
    var titleColor: String? = null
    // Bit n is cleared when the key at options index n is read. Bits still set tell the defaults
    // constructor which parameters to fill with their defaults, and a JSON null value counts as
    // present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          actionArrowUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          actionDeeplink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          bgImgURL = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          descriptionColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          titleColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 has exactly bits 0 to 7 cleared, so this holds only when all eight keys were
    // read. For example, an object with just id and title leaves mask0 = 0xffffff9f, which sends
    // it to the reflective branch.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubscriptionData(
          actionArrowUrl = actionArrowUrl,
          actionDeeplink = actionDeeplink,
          bgImgURL = bgImgURL,
          description = description,
          descriptionColor = descriptionColor,
          id = id,
          title = title,
          titleColor = titleColor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarkers)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          SubscriptionData::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The mask tells the synthetic constructor which parameters to replace with defaults, and
      // the trailing null fills its marker parameter, which is always passed as null.
      return localConstructor.newInstance(actionArrowUrl,
          actionDeeplink,
          bgImgURL,
          description,
          descriptionColor,
          id,
          title,
          titleColor,
          mask0,
          null)
    }
  }

  /**
   * This throws on a null object, and otherwise writes every property, passing null ones to the
   * adapter rather than skipping the name.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionArrowUrl")
    stringAdapter.toJson(writer, value_.actionArrowUrl)
    writer.name("actionDeeplink")
    stringAdapter.toJson(writer, value_.actionDeeplink)
    writer.name("bgImgURL")
    stringAdapter.toJson(writer, value_.bgImgURL)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("descriptionColor")
    stringAdapter.toJson(writer, value_.descriptionColor)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("titleColor")
    stringAdapter.toJson(writer, value_.titleColor)
    writer.endObject()
  }

  /**
   * A capacity of 38 is exactly the length of the string produced.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SubscriptionData").append(')')
  }
}
