/*
 * Converts FeedbackThankYou to and from JSON for Moshi, using the property names as keys. fromJson
 * fills local variables while scanning the object and records in a bit mask which of the 13 keys
 * appeared. If every key appeared, it calls the primary constructor directly. Otherwise it calls
 * Kotlin's default-argument constructor by reflection, so absent properties take their declared
 * defaults; that constructor is looked up once and cached in constructorRef. toJson writes every
 * property under its name, in declaration order.
 */
package com.lannotix.inappfeedback.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackThankYouJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackThankYou>() {
  /**
   * Index i in this list is what selectName returns for that key. It is tied to case i in fromJson
   * and to bit 1 shl i of the mask, so the three must be reordered together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "interestedTitle", "interestedDescription", "interestedCheckboxLabel", "emailLabel",
      "emailMissingErrorMessage", "emailWrongFormatErrorMessage", "interestedDisclaimer",
      "thankyouMessage", "socialMediaDescription", "avaTitle", "avaUrl")

  /**
   * One adapter serves all 13 properties, since each is a String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<FeedbackThankYou>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FeedbackThankYou)"

  override fun fromJson(reader: JsonReader): FeedbackThankYou {
    var title: String? = null
    var description: String? = null
    var interestedTitle: String? = null
    var interestedDescription: String? = null
    var interestedCheckboxLabel: String? = null
    var emailLabel: String? = null
    var emailMissingErrorMessage: String? = null
    var emailWrongFormatErrorMessage: String? = null
    var interestedDisclaimer: String? = null
    var thankyouMessage: String? = null
    var socialMediaDescription: String? = null
    var avaTitle: String? = null
    var avaUrl: String? = null
    // Starts with all bits set, and reading a key clears its bit, so a bit still set means that
    // property was absent and should get its default. Example: JSON holding only title leaves -1
    // and 0x1.inv() = -2.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit is already clear.
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }

        1 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }

        2 -> {
          interestedTitle = stringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }

        3 -> {
          interestedDescription = stringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }

        4 -> {
          interestedCheckboxLabel = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }

        5 -> {
          emailLabel = stringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }

        6 -> {
          emailMissingErrorMessage = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }

        7 -> {
          emailWrongFormatErrorMessage = stringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }

        8 -> {
          interestedDisclaimer = stringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }

        9 -> {
          thankyouMessage = stringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }

        10 -> {
          socialMediaDescription = stringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }

        11 -> {
          avaTitle = stringAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }

        12 -> {
          avaUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x1000.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys that are not in options are skipped together with their whole value, so extra
          // fields do not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x2000 is -1 with its low 13 bits cleared. It is reached only when all 13 keys were read,
    // so every argument can be passed as is.
    when (mask) {
      -0x2000 -> {
        return FeedbackThankYou(

            title = title,

            description = description,

            interestedTitle = interestedTitle,

            interestedDescription = interestedDescription,

            interestedCheckboxLabel = interestedCheckboxLabel,

            emailLabel = emailLabel,

            emailMissingErrorMessage = emailMissingErrorMessage,

            emailWrongFormatErrorMessage = emailWrongFormatErrorMessage,

            interestedDisclaimer = interestedDisclaimer,

            thankyouMessage = thankyouMessage,

            socialMediaDescription = socialMediaDescription,

            avaTitle = avaTitle,

            avaUrl = avaUrl)
      }
      else -> {
        // The lookup signature is the 13 strings, an Int mask and the marker type, which matches
        // the constructor Kotlin provides for default arguments.
        @Suppress("UNCHECKED_CAST")
         val localConstructor: Constructor<FeedbackThankYou> =
            this.constructorRef ?:
        FeedbackThankYou::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
        // The mask tells that constructor which parameters to replace with defaults. With -2 from
        // the title-only example, title is used and the other 12 become null. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            title,
            description,
            interestedTitle,
            interestedDescription,
            interestedCheckboxLabel,
            emailLabel,
            emailMissingErrorMessage,
            emailWrongFormatErrorMessage,
            interestedDisclaimer,
            thankyouMessage,
            socialMediaDescription,
            avaTitle,
            avaUrl,
            mask,
            null)
      }
    }
  }

  /**
   * Rejects a null FeedbackThankYou, so callers that need null must wrap the adapter with
   * nullSafe(). Otherwise it writes all 13 names in declaration order, whatever their values.
   */
  override fun toJson(writer: JsonWriter, value_: FeedbackThankYou?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("interestedTitle")
    stringAdapter.toJson(writer, value_.interestedTitle)
    writer.name("interestedDescription")
    stringAdapter.toJson(writer, value_.interestedDescription)
    writer.name("interestedCheckboxLabel")
    stringAdapter.toJson(writer, value_.interestedCheckboxLabel)
    writer.name("emailLabel")
    stringAdapter.toJson(writer, value_.emailLabel)
    writer.name("emailMissingErrorMessage")
    stringAdapter.toJson(writer, value_.emailMissingErrorMessage)
    writer.name("emailWrongFormatErrorMessage")
    stringAdapter.toJson(writer, value_.emailWrongFormatErrorMessage)
    writer.name("interestedDisclaimer")
    stringAdapter.toJson(writer, value_.interestedDisclaimer)
    writer.name("thankyouMessage")
    stringAdapter.toJson(writer, value_.thankyouMessage)
    writer.name("socialMediaDescription")
    stringAdapter.toJson(writer, value_.socialMediaDescription)
    writer.name("avaTitle")
    stringAdapter.toJson(writer, value_.avaTitle)
    writer.name("avaUrl")
    stringAdapter.toJson(writer, value_.avaUrl)
    writer.endObject()
  }
}
