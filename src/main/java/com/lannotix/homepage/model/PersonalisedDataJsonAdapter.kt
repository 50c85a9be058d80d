/*
 * Converts PersonalisedData to and from a JSON object with twelve keys: eleven go through one
 * shared String adapter, and "details" goes through a Details adapter, both taken from the same
 * Moshi instance. fromJson matches each key against the options table and records each key it sees
 * by clearing a bit in a mask. It then calls the plain constructor when every key was seen, or a
 * cached reflective constructor that lets absent fields take their declared defaults. toJson
 * writes every field back in a fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonalisedDataJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalisedData>() {
  /**
   * The key order here is the contract for fromJson. selectName returns the position in this list,
   * so index 0 is backgroundImageUrl and 11 is titleTextColor, and the when branches and mask bits
   * follow the same numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundImageUrl",
      "buttonCornerRadius", "buttonLabel", "buttonTextBackground", "buttonTextColor", "deepLink",
      "details", "lob", "personlisedwidgetId", "personlisedwidgetName", "title", "titleTextColor")

  /**
   * One String adapter serves all eleven string-valued keys, not just the one named here.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundImageUrl")

  private val detailsAdapter: JsonAdapter<Details> = moshi.adapter(Details::class.java,
      emptySet(), "details")

  /**
   * Filled by the first fromJson call that needs the defaults constructor and reused after that;
   * Volatile makes a value written by one thread visible to others.
   */
  @Volatile
  private var cachedConstructor: Constructor<PersonalisedData>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PersonalisedData").append(')') }

  override fun fromJson(reader: JsonReader): PersonalisedData {
    var backgroundImageUrl: String? = null
    var buttonCornerRadius: String? = null
    var buttonLabel: String? = null
    var buttonTextBackground: String? = null
    var buttonTextColor: String? = null
    var deepLink: String? = null
    var details: Details? = null
    var lob: String? = null
    var personlisedwidgetId: String? = null
    var personlisedwidgetName: String? = null
    var title: String? = null
    var titleTextColor: String? = null
    // Starts with all bits set, and each key read clears its own bit (bit n for option index n),
    // so bits 0 to 11 record which of the twelve keys appeared.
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
          backgroundImageUrl = stringAdapter.fromJson(reader)
          // The bit is cleared whatever the value was, so a key sent as JSON null gives null in
          // the object rather than the property's default.
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          buttonCornerRadius = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          buttonLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          buttonTextBackground = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          buttonTextColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          deepLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          details = detailsAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          lob = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          personlisedwidgetId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x100.inv())
        }
        9 -> {
          personlisedwidgetName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x200.inv())
        }
        10 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x400.inv())
        }
        11 -> {
          titleTextColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x800.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffff000 is -1 with only the low twelve bits cleared, meaning every key was present. For
    // example, a body lacking only lob leaves bit 7 (0x80) set, so mask0 is 0xfffff080 and the
    // else branch runs.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are present.
      return PersonalisedData(
          backgroundImageUrl = backgroundImageUrl,
          buttonCornerRadius = buttonCornerRadius,
          buttonLabel = buttonLabel,
          buttonTextBackground = buttonTextBackground,
          buttonTextColor = buttonTextColor,
          deepLink = deepLink,
          details = details,
          lob = lob,
          personlisedwidgetId = personlisedwidgetId,
          personlisedwidgetName = personlisedwidgetName,
          title = title,
          titleTextColor = titleTextColor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PersonalisedData> = this.cachedConstructor ?:
          PersonalisedData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Details::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Cached so the reflective lookup, with twelve field types, an int mask and the marker
          // type, runs once rather than for every partial object.
          this.cachedConstructor = it
      }
      // mask0 is passed as the int argument. Each set bit tells the constructor to ignore the
      // value at that position and use the declared default, which is why absent fields can be
      // passed as null here.
      return localConstructor.newInstance(
          backgroundImageUrl,
          buttonCornerRadius,
          buttonLabel,
          buttonTextBackground,
          buttonTextColor,
          deepLink,
          details,
          lob,
          personlisedwidgetId,
          personlisedwidgetName,
          title,
          titleTextColor,
          mask0,
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * Emits all twelve keys in the options order, including those whose value is null; how a null
   * value appears in the output is left to the writer and the field adapters.
   */
  override fun toJson(writer: JsonWriter, value: PersonalisedData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundImageUrl")
    stringAdapter.toJson(writer, value.backgroundImageUrl)

    writer.name("buttonCornerRadius")
    stringAdapter.toJson(writer, value.buttonCornerRadius)

    writer.name("buttonLabel")
    stringAdapter.toJson(writer, value.buttonLabel)

    writer.name("buttonTextBackground")
    stringAdapter.toJson(writer, value.buttonTextBackground)

    writer.name("buttonTextColor")
    stringAdapter.toJson(writer, value.buttonTextColor)

    writer.name("deepLink")
    stringAdapter.toJson(writer, value.deepLink)

    writer.name("details")
    detailsAdapter.toJson(writer, value.details)

    writer.name("lob")
    stringAdapter.toJson(writer, value.lob)

    writer.name("personlisedwidgetId")
    stringAdapter.toJson(writer, value.personlisedwidgetId)

    writer.name("personlisedwidgetName")
    stringAdapter.toJson(writer, value.personlisedwidgetName)

    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.name("titleTextColor")
    stringAdapter.toJson(writer, value.titleTextColor)

    writer.endObject()
  }
}
