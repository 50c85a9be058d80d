/*
 * Converts JourneyBoardingPassModel to and from a JSON object through Moshi. fromJson matches each
 * key by its position in options and hands the value to a per-field adapter fetched once from
 * Moshi. It also clears a mask bit for each defaulted parameter it reads. It then calls the
 * primary constructor if all of them were read, and otherwise a reflectively found defaults
 * constructor that is cached across calls. toJson writes all four keys in a fixed order.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JourneyBoardingPassModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<JourneyBoardingPassModel>() {
  /**
   * A key's position in this list is the index selectName returns, which picks the when branch and
   * decides which mask bit that key clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flown", "pnr", "segmentBPList",
      "googleWalletToken")

  private val flownAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "flown")

  private val pnrAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pnr")

  private val segmentBPListAdapter: JsonAdapter<List<SegmentBoardingPassDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SegmentBoardingPassDetail::class.java),
      emptySet(), "segmentBPList")

  private val googleWalletTokenAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "googleWalletToken")

  @Volatile
  private var constructorCache: Constructor<JourneyBoardingPassModel>? = null

  public override fun fromJson(reader: JsonReader): JourneyBoardingPassModel {
    // Each bit still set marks a defaulted constructor parameter that was not read
    var mask = -1
    var flown: Boolean? = null
    var pnr: String? = null
    var segmentBPList: List<SegmentBoardingPassDetail>? = null
    var googleWalletToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears bit 0, so flown becomes null instead of the model's
          // default.
          flown = flownAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        // pnr has no mask bit: an explicit null fails here, and an absent key fails later with
        // missingProperty.
        1 -> pnr = pnrAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pnr", "pnr", reader)
        2 -> {
          segmentBPList = segmentBPListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("segmentBPList", "segmentBPList", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          googleWalletToken = googleWalletTokenAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Bit 1 is never cleared, so this holds only when flown, segmentBPList and googleWalletToken
    // were all read; a body with just pnr and segmentBPList leaves 0xfffffffb and falls through to
    // the defaults constructor.
    if (mask == 0xfffffff2.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return JourneyBoardingPassModel(
          flown = flown,
          pnr = pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
          segmentBPList = segmentBPList as List<SegmentBoardingPassDetail>,
          googleWalletToken = googleWalletToken
      )
    }
    val localConstructor: Constructor<JourneyBoardingPassModel> = this.constructorCache ?:
        JourneyBoardingPassModel::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // Each bit still set in mask makes the defaults constructor use the model's default for that
    // parameter; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        flown,
        pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
        segmentBPList,
        googleWalletToken,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JourneyBoardingPassModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flown")
    flownAdapter.toJson(writer, value_.flown)
    writer.name("pnr")
    pnrAdapter.toJson(writer, value_.pnr)
    writer.name("segmentBPList")
    segmentBPListAdapter.toJson(writer, value_.segmentBPList)
    writer.name("googleWalletToken")
    googleWalletTokenAdapter.toJson(writer, value_.googleWalletToken)
    writer.endObject()
  }

  /**
   * 46 is the exact length of GeneratedJsonAdapter(JourneyBoardingPassModel): 21 + 24 + 1.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("JourneyBoardingPassModel").append(')') }
}
