/*
 * Converts FeedbackTranslation objects to and from JSON objects with Moshi. Reading matches each
 * key against a fixed list of names, parses the value as a nullable string and records which
 * fields appeared in a bitmask. When all six appeared, it calls the primary constructor. Otherwise
 * it calls Kotlin's defaults constructor, looked up once by reflection, so absent fields get their
 * declared defaults. Writing emits the six names in the same fixed order.
 */
package com.lannotix.inappfeedback.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackTranslationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackTranslation>() {
  /**
   * The order here sets the indices that selectName returns and that the when branches below
   * expect, so the two must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "buttonTitle",
      "submitText", "closeText", "minScoreText", "maxScoreText")

  /**
   * One nullable string adapter serves all six properties, because every property is a String.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Filled on the first read with missing fields and then reused; volatile so a value stored by
   * one thread is visible to others.
   */
  @Volatile
  private var cachedConstructor: Constructor<FeedbackTranslation>? = null

  override fun fromJson(reader: JsonReader): FeedbackTranslation {
    var title: String? = null
    var buttonTitle: String? = null
    var submitText: String? = null
    var closeText: String? = null
    var minScoreText: String? = null
    var maxScoreText: String? = null
    // Starts with every bit set; each field read clears its own bit, so the set bits mark the
    // fields that were absent.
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
          title = stringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so the field counts as present and stays
          // null.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          buttonTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          submitText = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          closeText = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          minScoreText = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          maxScoreText = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means the low six bits are all cleared, so every field was read. For example,
    // JSON with only "title" leaves 0xfffffffe and takes the other branch.
    if (mask0 == 0xffffffc0.toInt()) {
      return FeedbackTranslation(
        title = title,
        buttonTitle = buttonTitle,
        submitText = submitText,
        closeText = closeText,
        minScoreText = minScoreText,
        maxScoreText = maxScoreText
      )
    } else {
      // The trailing Int and marker parameters match the signature of Kotlin's synthetic defaults
      // constructor.
      val localConstructor: Constructor<FeedbackTranslation> =
          this.cachedConstructor ?: FeedbackTranslation::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The mask tells the constructor which arguments to replace with defaults. The final null
      // fills the marker slot.
      return localConstructor.newInstance(
          title,
          buttonTitle,
          submitText,
          closeText,
          minScoreText,
          maxScoreText,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackTranslation?) {
    if (value_ == null) {
      // A null value cannot be written here, so the caller must wrap the adapter in nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("buttonTitle")
    stringAdapter.toJson(writer, value_.buttonTitle)
    writer.name("submitText")
    stringAdapter.toJson(writer, value_.submitText)
    writer.name("closeText")
    stringAdapter.toJson(writer, value_.closeText)
    writer.name("minScoreText")
    stringAdapter.toJson(writer, value_.minScoreText)
    writer.name("maxScoreText")
    stringAdapter.toJson(writer, value_.maxScoreText)
    writer.endObject()
  }

  /**
   * Names the adapter by the type it handles.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FeedbackTranslation").append(')')
    }
}
