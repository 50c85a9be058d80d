/*
 * Converts BiometricInfo to and from a JSON object with the keys faceId, croppedDocPhoto,
 * livePhoto and faceTemplate, each read and written through one nullable String adapter. fromJson
 * records in a bitmask which keys appeared. It uses the plain constructor when all four did, and
 * otherwise a reflective default-arguments constructor cached in constructorRef. toJson always
 * writes all four keys, including those holding null.
 */
package com.lannotix.faces

import android.graphics.Bitmap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okio.ByteString
import java.lang.reflect.Constructor

class BiometricInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BiometricInfo>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is faceId through 3 for
   * faceTemplate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faceId", "croppedDocPhoto",
      "livePhoto", "faceTemplate")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "faceId")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter").append('(').append("BiometricInfo").append(')')
  }

  /**
   * Volatile so that a constructor looked up on one thread is visible to others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BiometricInfo>? = null

  override fun fromJson(reader: JsonReader): BiometricInfo {
    var faceId: String? = null
    var croppedDocPhoto: String? = null
    var livePhoto: String? = null
    var faceTemplate: String? = null
    reader.beginObject()
    // Starts with every bit set; each key found clears its own bit (bit 0 for faceId up to bit 3
    // for faceTemplate), and the bits left set mark parameters that should take their default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          faceId = stringAdapter.fromJson(reader)
          mask = mask and (0xfffffffe.toInt())
        }
        1 -> {
          croppedDocPhoto = stringAdapter.fromJson(reader)
          mask = mask and (0xfffffffd.toInt())
        }
        2 -> {
          livePhoto = stringAdapter.fromJson(reader)
          mask = mask and (0xfffffffb.toInt())
        }
        3 -> {
          faceTemplate = stringAdapter.fromJson(reader)
          mask = mask and (0xfffffff7.toInt())
        }
      }
    }
    reader.endObject()
    // Equal only when all four low bits were cleared, meaning every key appeared, even with a null
    // value. Example: JSON with only faceId leaves mask at 0xfffffffe, so the else branch runs and
    // the other three fields take their defaults.
    return if (mask == 0xfffffff0.toInt()) {
      BiometricInfo(
          faceId = faceId,
          croppedDocPhoto = croppedDocPhoto,
          livePhoto = livePhoto,
          faceTemplate = faceTemplate
      )
    } else {
      // Looks up the constructor that takes the seven properties plus the mask and a marker. The
      // three transient slots are passed null with their mask bits still set, so they take their
      // declared defaults.
      val localConstructor: Constructor<BiometricInfo> = this.constructorRef ?:
          BiometricInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java,
              Bitmap::class.java, Bitmap::class.java, ByteString::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(
          faceId,
          croppedDocPhoto,
          livePhoto, faceTemplate,
        null,
        null,
        null, mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BiometricInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether a JSON null actually appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("faceId")
    stringAdapter.toJson(writer, value.faceId)
    writer.name("croppedDocPhoto")
    stringAdapter.toJson(writer, value.croppedDocPhoto)
    writer.name("livePhoto")
    stringAdapter.toJson(writer, value.livePhoto)
    writer.name("faceTemplate")
    stringAdapter.toJson(writer, value.faceTemplate)
    writer.endObject()
  }
}
