/*
 * Converts JourneyBoardingPassModel to and from JSON with Moshi, mapping the keys flown and
 * segmentBPList onto its two properties. fromJson accepts the keys in any order, records which
 * ones appeared in a bit mask, and throws on an explicit JSON null for either key. When both keys
 * appear it calls the normal constructor; otherwise it calls a constructor that also takes the
 * mask, so the data class defaults fill in the missing properties. toJson writes both keys in a
 * fixed order.
 */
package com.lannotix.model.newboardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JourneyBoardingPassModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JourneyBoardingPassModel>() {
  /**
   * selectName returns an index into this list, so 0 means flown and 1 means segmentBPList;
   * reordering the list breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flown",
      "segmentBPList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFlown")

  private val listOfJourneyBoardingPassDetailsModelAdapter:
      JsonAdapter<List<JourneyBoardingPassDetailsModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      JourneyBoardingPassDetailsModel::class.java), emptySet(), "segmentBoardingPassModelList")

  /**
   * The constructor is cached after the first lookup, and Volatile makes that write visible to
   * other threads. A race between first calls only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<JourneyBoardingPassModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(JourneyBoardingPassModel)"

  override fun fromJson(reader: JsonReader): JourneyBoardingPassModel {
    var flown: Boolean? = false
    var segmentBoardingPassModelList: List<JourneyBoardingPassDetailsModel>? = null
    // Every bit starts set. Clearing bit 0 marks flown as seen, and clearing bit 1 marks
    // segmentBPList as seen.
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
          flown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFlown", "flown",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          segmentBoardingPassModelList =
              listOfJourneyBoardingPassDetailsModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("segmentBoardingPassModelList", "segmentBPList", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // When both keys are seen, the low two bits are cleared and the mask is 0xfffffffc. If only
    // flown appeared, the mask is 0xfffffffd, so the else branch runs and the constructor supplies
    // the empty list for the missing key.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JourneyBoardingPassModel(
          flown!!,
          segmentBoardingPassModelList!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<JourneyBoardingPassModel> =
          this.constructorRef ?:
          JourneyBoardingPassModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The set bits in mask0 tell this constructor which arguments to replace with defaults, and
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          flown,
          segmentBoardingPassModelList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: JourneyBoardingPassModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flown")
    booleanAdapter.toJson(writer, value.isFlown)
    writer.name("segmentBPList")
    listOfJourneyBoardingPassDetailsModelAdapter.toJson(writer,
        value.segmentBoardingPassModelList)
    writer.endObject()
  }
}
