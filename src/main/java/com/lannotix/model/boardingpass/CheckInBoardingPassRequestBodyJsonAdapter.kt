/*
 * Converts between JSON objects with five string keys and CheckInBoardingPassRequestBody. fromJson
 * reads keys in any order into locals, rejects a JSON null on any key, and requires pnr,
 * journeyType, lastName and passengerNumber. A bit mask records whether contactless was seen; it
 * chooses between the plain constructor and a reflective one that fills in the contactless
 * default, which is looked up once and kept in constructorRef. toJson writes all five keys in a
 * fixed order.
 */
package com.lannotix.model.boardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class CheckInBoardingPassRequestBodyJsonAdapter(moshi: Moshi) :
  JsonAdapter<CheckInBoardingPassRequestBody>() {

  /**
   * Key order fixes the indexes selectName returns: 0 is pnr through 4 is contactless, matching
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pnr", "journeyType",
      "lastName", "passengerNumber", "contactless")

  /**
   * One String adapter serves all five keys; it yields null for a JSON null, which fromJson turns
   * into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pnr")

  /**
   * Cached reflective constructor; Volatile makes a value stored by one thread visible to other
   * threads, so the lookup normally happens once.
   */
  @Volatile
  private var constructorRef: Constructor<CheckInBoardingPassRequestBody>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CheckInBoardingPassRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckInBoardingPassRequestBody {
    // All bits start set, and only bit 4 (0x10) is ever cleared, when contactless is read, so the
    // other keys never change the mask.
    var mask0 = -1
    var pnr: String? = null
    var journeyType: String? = null
    var lastName: String? = null
    var passengerNumber: String? = null
    var contactless: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pnr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pnr", "pnr",
                reader)
        1 -> journeyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "journeyType", "journeyType", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                "lastName", reader)
        3 -> passengerNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "passengerNumber", "passengerNumber", reader)
        4 -> {
          contactless = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactless",
                  "contactless", reader)
          // Clearing bit 4 marks contactless as supplied, so its default is not applied.
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffef is -1 with only bit 4 cleared, so this branch runs only when contactless was
    // present; a body without contactless keeps mask0 at -1 and goes to the else branch.
    if (mask0 == 0xffffffef.toInt()) {
      return CheckInBoardingPassRequestBody(
        pnr = pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
        journeyType = journeyType ?: throw Util.missingProperty("journeyType", "journeyType",
            reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        passengerNumber = passengerNumber ?: throw Util.missingProperty("passengerNumber",
            "passengerNumber", reader),
        contactless = contactless as String
      )
    } else {
      // A defaulted property was absent: go through the synthetic defaults constructor.
      val localConstructor: Constructor<CheckInBoardingPassRequestBody> = this.constructorRef
          ?: CheckInBoardingPassRequestBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the looked-up signature: five strings, with contactless null here, then
      // the mask whose set bit 4 makes the constructor use the contactless default, then null for
      // the marker.
      return localConstructor.newInstance(
        pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
        journeyType ?: throw Util.missingProperty("journeyType", "journeyType", reader),
        lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        passengerNumber ?: throw Util.missingProperty("passengerNumber", "passengerNumber",
            reader),
        contactless,
        mask0,
        null
      )
    }
  }

  /**
   * Writes every property through the non-null String adapter; a null value throws instead of
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CheckInBoardingPassRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pnr")
    stringAdapter.toJson(writer, value.pnr)
    writer.name("journeyType")
    stringAdapter.toJson(writer, value.journeyType)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("passengerNumber")
    stringAdapter.toJson(writer, value.passengerNumber)
    writer.name("contactless")
    stringAdapter.toJson(writer, value.contactless)
    writer.endObject()
  }
}
