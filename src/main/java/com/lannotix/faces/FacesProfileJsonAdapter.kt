/*
 * Converts FacesProfile to and from JSON with Moshi, handling the nine keys in options and never
 * the bitmap or pnr fields. fromJson accepts keys in any order and hands each value to a per-type
 * adapter built once in the constructor. It records in a bit mask which constructor parameters
 * were seen. When the mask matches a single pattern, it calls the Kotlin constructor directly;
 * otherwise it calls the synthetic defaults constructor by reflection, cached in constructorRef,
 * so absent keys take their declared defaults. toJson writes the same keys in a fixed order.
 */
package com.lannotix.faces

import android.graphics.Bitmap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacesProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacesProfile>() {
  /**
   * The index of each name here is the number selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("solleBexInfo", "personalInfo",
      "biometricInfo", "qrCode", "isRFIDScanned", "isVerified", "ssoId", "passportStatus", "warnings")

  private val nullableTravelDocsInfoAdapter: JsonAdapter<TravelDocsInfo?> =
      moshi.adapter(TravelDocsInfo::class.java, emptySet(), "solleBexInfo")

  private val nullablePersonalInfoAdapter: JsonAdapter<PersonalInfo?> =
      moshi.adapter(PersonalInfo::class.java, emptySet(), "personalInfo")

  private val nullableBiometricInfoAdapter: JsonAdapter<BiometricInfo?> =
      moshi.adapter(BiometricInfo::class.java, emptySet(), "biometricInfo")

  /**
   * This one String adapter is shared by qrCode, ssoId and passportStatus.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "qrCode")

  /**
   * javaObjectType requests boxed Boolean, so a JSON null can be read as null. This adapter is
   * shared by isRFIDScanned and isVerified.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRFIDScanned")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "warnings")

  @Volatile
  private var constructorRef: Constructor<FacesProfile>? = null

  /**
   * 34 is the length of "GeneratedJsonAdapter(FacesProfile)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FacesProfile").append(')')
  }

  override fun fromJson(reader: JsonReader): FacesProfile {
    // Starts with every bit set. Each key read clears the bit at its constructor parameter's
    // position, and a bit still set tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    var solleBexInfo: TravelDocsInfo? = null
    var personalInfo: PersonalInfo? = null
    var biometricInfo: BiometricInfo? = null
    var qrCode: String? = null
    var isRFIDScanned: Boolean? = null
    var isVerified: Boolean? = null
    var ssoId: String? = null
    var passportStatus: String? = null
    var warnings: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          solleBexInfo = nullableTravelDocsInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          personalInfo = nullablePersonalInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          biometricInfo = nullableBiometricInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          qrCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isRFIDScanned = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // isVerified is constructor parameter 6, not 5, because qrCodeBitmap sits at 5, so this
          // clears bit 0x40.
          isVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        6 -> {
          ssoId = nullableStringAdapter.fromJson(reader)
          // ssoId is parameter 8, since pnr occupies 7; passportStatus and warnings follow at 9
          // and 10.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        7 -> {
          passportStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        8 -> {
          warnings = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown keys make selectName return -1, and their name and value are skipped, so extra
          // fields in the input are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Bits 5 and 7 (qrCodeBitmap, pnr) are never cleared. 0xfffffea0 has bits 0 to 4, 6 and 8
    // cleared and bits 9 and 10 set. So this branch runs only when the first seven keys were all
    // present and passportStatus and warnings were both absent; those two then take their null
    // defaults.
    if (mask0 == 0xfffffea0.toInt()) {
      return FacesProfile(
          solleBexInfo = solleBexInfo,
          personalInfo = personalInfo,
          biometricInfo = biometricInfo,
          qrCode = qrCode,
          isRFIDScanned = isRFIDScanned,
          isVerified = isVerified,
          ssoId = ssoId
      )
    } else {
      // The lookup lists all eleven parameter types followed by the int mask and the marker type,
      // matching the synthetic constructor Kotlin generates for default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FacesProfile> = this.constructorRef ?:
          (FacesProfile::class.java.getDeclaredConstructor(TravelDocsInfo::class.java,
          PersonalInfo::class.java, BiometricInfo::class.java, String::class.java,
          Boolean::class.javaObjectType, Bitmap::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it })
      // Example: JSON with only qrCode leaves mask 0xfffffff7, so every other parameter takes its
      // default, including BiometricInfo() for biometricInfo. An explicit "biometricInfo": null
      // instead clears bit 2 and yields null.
      return localConstructor.newInstance(
          solleBexInfo,
          personalInfo,
          biometricInfo,
          qrCode,
          isRFIDScanned,
          /* qrCodeBitmap */ null,
          isVerified,
          /* pnr */ null,
          ssoId,
          passportStatus,
          warnings,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FacesProfile?) {
    // Only a non-null profile can be written here; writing null requires wrapping the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("solleBexInfo")
    // Null values are passed to the field adapters like any other value, so whether a null key
    // appears in the output depends on the writer's serializeNulls setting.
    nullableTravelDocsInfoAdapter.toJson(writer, value_.solleBexInfo)

    writer.name("personalInfo")
    nullablePersonalInfoAdapter.toJson(writer, value_.personalInfo)

    writer.name("biometricInfo")
    nullableBiometricInfoAdapter.toJson(writer, value_.biometricInfo)

    writer.name("qrCode")
    nullableStringAdapter.toJson(writer, value_.qrCode)

    writer.name("isRFIDScanned")
    nullableBooleanAdapter.toJson(writer, value_.isRFIDScanned)

    writer.name("isVerified")
    nullableBooleanAdapter.toJson(writer, value_.isVerified)

    writer.name("ssoId")
    nullableStringAdapter.toJson(writer, value_.ssoId)

    writer.name("passportStatus")
    nullableStringAdapter.toJson(writer, value_.passportStatus)

    writer.name("warnings")
    nullableListOfStringAdapter.toJson(writer, value_.warnings)
    writer.endObject()
  }
}
