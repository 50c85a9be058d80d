/*
 * Reads and writes HomePageResponse as a JSON object, delegating each field to an adapter obtained
 * from Moshi. fromJson collects values by key and records in mask0 which of the five constructor
 * parameters were seen. It then builds the instance directly or through a reflective defaults
 * constructor, and applies id last. The reflective constructor is cached in constructorRef after
 * its first lookup.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [HomePageResponse].
 */
class HomePageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomePageResponse>() {

  /**
   * Key order fixes the indexes selectName returns, which the when branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstFold","xcstraceId","isCachedData","currency","consumer", "id")

  private val nullableFirstFoldAdapter: JsonAdapter<FirstFold?> = moshi.adapter<FirstFold>(FirstFold::class.java, emptySet(), "firstFold")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "xcstraceId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isCachedData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  /**
   * Looked up on the first fromJson that lacks a parameter, then reused; volatile so other threads
   * see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<HomePageResponse>? = null

  override fun toString(): String {
    // 38 is the exact length of "GeneratedJsonAdapter(HomePageResponse)": 21 + 16 + 1.
    return buildString(38) {
        append("GeneratedJsonAdapter(")
        append("HomePageResponse")
        append(')')
    }
  }

  override fun fromJson(reader: JsonReader): HomePageResponse {
    var firstFold: FirstFold? = null
    var xcstraceId: String? = null
    var isCachedData: Boolean? = null
    var currency: String? = null
    var consumer: String? = null
    var id: Int? = null
    // All bits start set, and each key seen clears its bit (firstFold is bit 0 through consumer at
    // bit 4), so bits still set mark parameters needing defaults; a JSON null still counts as
    // seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped, not rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          firstFold = nullableFirstFoldAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          xcstraceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          isCachedData = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          consumer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          id = intAdapter.fromJson(reader)
          // An explicit JSON null for id fails the parse rather than falling back to 0.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
      }
    }
    reader.endObject()
    val instance: HomePageResponse
    // -32 is -1 with the low five bits cleared; for example, only firstFold and currency give -1 &
    // ~1 & ~8 = -10, so the else branch runs.
    if (mask0 == -32) {
      // Every constructor parameter was present, so no defaults are needed.
      instance = HomePageResponse(
          firstFold,
          xcstraceId,
          isCachedData,
          currency,
          consumer
      )
    } else {
      // The signature is the five parameters plus the int mask and the marker; the mask tells it
      // which arguments to replace with defaults.
      val localConstructor: Constructor<HomePageResponse> = this.constructorRef ?:
      HomePageResponse::class.java.getDeclaredConstructor(FirstFold::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      instance = localConstructor.newInstance(
          firstFold,
          xcstraceId,
          isCachedData,
          currency,
          consumer,
          mask0,
          null
      )
    }
    return instance.apply {
        // An absent id keeps the 0 from the property initializer.
        this.id = id ?: this.id
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomePageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstFold")
    nullableFirstFoldAdapter.toJson(writer, value_.firstFold)
    writer.name("xcstraceId")
    nullableStringAdapter.toJson(writer, value_.xcstraceId)
    writer.name("isCachedData")
    nullableBooleanAdapter.toJson(writer, value_.isCachedData)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("consumer")
    nullableStringAdapter.toJson(writer, value_.consumer)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
