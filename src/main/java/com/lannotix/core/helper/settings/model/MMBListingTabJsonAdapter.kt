/*
 * Converts MMBListingTab to and from JSON with five fields. "id" and "alwaysEnabled" are required
 * and reject null. The other three are optional and tracked in a bit mask so omitted ones take
 * their Kotlin defaults. fromJson reads keys in any order and skips unknown ones. It then chooses
 * between the plain constructor and a cached reflective defaults constructor, depending on which
 * optional keys appeared. toJson writes all five names in declaration order.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class MMBListingTabJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MMBListingTab>() {

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MMBListingTab").append(')') }

  /**
   * selectName maps these to indices 0 through 4; optional fields use mask bits 2, 3 and 4,
   * matching their indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "alwaysEnabled",
      "countries", "upcomingHours", "upcomingStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "alwaysEnabled")

  /**
   * Shared by countries and upcomingStatus, since both are nullable lists of strings.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "countries")

  /**
   * Uses the boxed Integer type so a JSON null can be read as a null upcomingHours.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "upcomingHours")

  @Volatile
  private var constructorRef: Constructor<MMBListingTab>? = null

  override fun fromJson(reader: JsonReader): MMBListingTab {
    var id: String? = null
    var alwaysEnabled: Boolean? = null
    var countries: List<String>? = null
    var upcomingHours: Int? = null
    var upcomingStatus: List<String>? = null
    // Bits 0 and 1 are never cleared because required fields have no defaults; only bits 2 to 4
    // change.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here, while an absent id fails later with missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          alwaysEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("alwaysEnabled", "alwaysEnabled", reader)
        }
        2 -> {
          countries = stringListAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          upcomingHours = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          upcomingStatus = stringListAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 (values 4, 8, 16) cleared, so all three optional keys
    // appeared. If "countries" is absent, bit 2 stays set and the else branch gives it listOf(),
    // whereas "countries": null clears the bit and keeps null.
    return if (mask0 == 0xffffffe3.toInt()) {
      // All parameters
      MMBListingTab(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          alwaysEnabled = alwaysEnabled ?: throw Util.missingProperty("alwaysEnabled",
              "alwaysEnabled", reader),
          countries = countries,
          upcomingHours = upcomingHours,
          upcomingStatus = upcomingStatus
      )
    } else {
      // The signature lists the five properties, then the int mask, then the marker type. Its
      // parameter types must stay aligned with the data class constructor, or
      // getDeclaredConstructor fails.
      val localConstructorRef = constructorRef
          ?: (MMBListingTab::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaObjectType,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
              also {
          constructorRef = it
              })
      // Required fields are still checked here, so a missing id or alwaysEnabled fails on this
      // path as well.
      localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          alwaysEnabled ?: throw Util.missingProperty("alwaysEnabled", "alwaysEnabled", reader),
          countries,
          upcomingHours,
          upcomingStatus,
          mask0,
          null
      )
    }
  }

  /**
   * Null values of the optional fields are handed to the delegate adapters rather than being
   * skipped.
   */
  override fun toJson(writer: JsonWriter, value: MMBListingTab?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("alwaysEnabled")
    booleanAdapter.toJson(writer, value.alwaysEnabled)
    writer.name("countries")
    stringListAdapter.toJson(writer, value.countries)
    writer.name("upcomingHours")
    nullableIntAdapter.toJson(writer, value.upcomingHours)
    writer.name("upcomingStatus")
    stringListAdapter.toJson(writer, value.upcomingStatus)
    writer.endObject()
  }
}
