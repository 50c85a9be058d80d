/*
 * Converts JSON objects to and from RecommendationDetailsV2, with all eleven properties carried as
 * nullable strings. fromJson matches each key against the options table, stores the value and
 * clears that key's bit in mask0. When every key was seen it calls the primary constructor
 * directly. Otherwise it calls the Kotlin defaults constructor, found by reflection and cached,
 * and passes mask0 so that absent properties take their declared defaults. toJson writes the same
 * eleven keys in a fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecommendationDetailsV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendationDetailsV2>() {
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RecommendationDetailsV2").append(')')
  }

  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson and these names have to stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency",
      "destination",
      "id",
      "lob",
      "price",
      "location",
      "strikethroughprice",
      "recommendationtype",
      "brandname",
      "sellername",
      "productname")

  /**
   * One nullable String adapter serves all eleven fields, so a JSON null is read as null instead
   * of failing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * Filled lazily on the first partial object. Concurrent first calls may each look up the
   * constructor and store it, and any one of them is usable.
   */
  @Volatile
  private var constructorRef: Constructor<RecommendationDetailsV2>? = null

  public override fun fromJson(reader: JsonReader): RecommendationDetailsV2 {
    // Starts with every bit set. Bit i is cleared once options[i] has been read, and any bit still
    // set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    var currency: String? = null
    var destination: String? = null
    var id: String? = null
    var lob: String? = null
    var price: String? = null
    var location: String? = null
    var strikethroughprice: String? = null
    var recommendationtype: String? = null
    var brandname: String? = null
    var sellername: String? = null
    var productname: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, and its bit is already
      // cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside options are dropped with their whole value, including nested objects or
          // arrays.
          reader.skipValue()
        }
        0 -> {
          currency = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value was JSON null, so an explicit null is passed
          // through and the default is not used.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          destination = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          lob = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          price = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          location = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          strikethroughprice = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          recommendationtype = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          brandname = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          sellername = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          productname = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All eleven low bits cleared gives 0xfffff800. If only "id" and "price" arrive, bits 2 and 4
    // are cleared, mask0 is 0xffffffeb, and the reflective path runs.
    if (mask0 == 0xfffff800.toInt()) {
      return RecommendationDetailsV2(currency, destination, id, lob, price, location,
          strikethroughprice, recommendationtype, brandname, sellername, productname)
    } else {
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // Eleven String parameters, then the Int bitmask, then the marker type that Kotlin appends
        // to a constructor with default arguments.
        constructorRef =
            RecommendationDetailsV2::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Fields that were never read are still null here, but the constructor replaces them with
      // defaults because their mask bits are set.
      return constructorRef.newInstance(currency, destination, id, lob, price, location,
          strikethroughprice, recommendationtype, brandname, sellername, productname, mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RecommendationDetailsV2?): Unit {
    if (value_ == null) {
      // A top-level null is rejected instead of being written as a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("destination")
    stringAdapter.toJson(writer, value_.destination)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("lob")
    stringAdapter.toJson(writer, value_.lob)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("strikethroughprice")
    stringAdapter.toJson(writer, value_.strikethroughprice)
    writer.name("recommendationtype")
    // The JSON key is the lowercase "recommendationtype", which fromJson also expects, and it
    // comes from the camel-case property.
    stringAdapter.toJson(writer, value_.recommendationType)
    writer.name("brandname")
    stringAdapter.toJson(writer, value_.brandname)
    writer.name("sellername")
    stringAdapter.toJson(writer, value_.sellername)
    writer.name("productname")
    stringAdapter.toJson(writer, value_.productName)
    writer.endObject()
  }
}
