/*
 * Converts BoardingPassData to and from a JSON object with a single journeyBPList key, using the
 * same bit-mask scheme. When the key is missing, the reflective default-arguments constructor
 * supplies an empty list.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BoardingPassDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoardingPassData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("journeyBPList")

  /**
   * The adapter is requested as List<JourneyBoardingPassModel> through MutableList, which maps to
   * java.util.List, so each element is converted by whatever adapter Moshi resolves for
   * JourneyBoardingPassModel.
   */
  private val listOfJourneyBoardingPassModelAdapter: JsonAdapter<List<JourneyBoardingPassModel>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      JourneyBoardingPassModel::class.java), emptySet(), "journeyBPList")

  @Volatile
  private var constructorRef: Constructor<BoardingPassData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"BoardingPassData"})"

  override fun fromJson(reader: JsonReader): BoardingPassData {
    var journeyBPList: List<JourneyBoardingPassModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The field is non-null, so a JSON null throws a JsonDataException naming journeyBPList
          // instead of falling back to the default.
          journeyBPList = listOfJourneyBoardingPassModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("journeyBPList", "journeyBPList", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means bit 0 is cleared, so the list came from JSON and was already
    // null-checked, which makes the cast hold.
    if (mask0 == 0xfffffffe.toInt()) {
      return BoardingPassData(
          journeyBPList = journeyBPList as List<JourneyBoardingPassModel>
      )
    } else {
      val localConstructor: Constructor<BoardingPassData> = this.constructorRef ?:
          BoardingPassData::class.java.getDeclaredConstructor(MutableList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // At this point the mask is -1, so the key was absent and journeyBPList is null; the set bit
      // makes the constructor ignore that null and use ArrayList().
      return localConstructor.newInstance(journeyBPList, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BoardingPassData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("journeyBPList")
    listOfJourneyBoardingPassModelAdapter.toJson(writer, value_.journeyBPList)
    writer.endObject()
  }
}
