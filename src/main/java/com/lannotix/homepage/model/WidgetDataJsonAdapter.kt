/*
 * Converts WidgetData to and from a JSON object of 47 optional string keys. fromJson maps each
 * known name to its index in options, reads the value with the one shared string adapter, and
 * clears that index's bit in mask0 or mask1. When the object ends, it builds WidgetData through
 * Kotlin's default-arguments constructor, which it finds by reflection and caches in
 * constructorRef, so each key left unseen takes the property's default. toJson writes the 47 keys
 * back in options order. The order of options, the when cases, the mask bits and the constructor's
 * parameters must all agree.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes [WidgetData] the way Moshi's generated adapters do: every key is an optional string, and a
 * key that is absent keeps the property's default.
 */
class WidgetDataJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetData>() {
  /**
   * Index i here is case i in fromJson and bit i of mask0; from index 32 on, it is bit i - 32 of
   * mask1. For example, showWidget is index 32 (bit 0 of mask1) and formattedOriginalPriceMob is
   * index 46 (bit 14). The constructor's parameters follow the same order, so inserting or moving
   * a name shifts every later case, bit and argument, and all of them must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessibilityText", "attractText", "chinaURL", "cndisclaimerLine1", "cndisclaimerLine2", "companyName", "companyURL", "countDown", "cta", "currencyCode", "discount", "hidden", "image", "labelColor", "location", "mobileAppImageURL", "newTab", "originalprice", "position", "price", "priceClarification", "priceDisclaimer", "primaryLabel", "productID", "productType", "rating", "maxRating", "ratingText", "reviewCount", "reviewText", "secondaryImage", "secondaryLabel", "showWidget", "star", "subtitle", "timer", "title", "url", "timerLabelStartDays", "timerLabelStartHours", "timerLabelEndDays", "timerLabelEndHours", "timerTimeZone", "timerStartDateTime", "timerEndDateTime", "formattedPriceMob", "formattedOriginalPriceMob")

  /**
   * Every property is String?, so this one adapter reads and writes all 47 keys; the name passed
   * is only the first key's and does not limit where the adapter is used.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessibilityText")

  @Volatile
  private var constructorRef: Constructor<WidgetData>? = null

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("WidgetData").append(')') }

  /**
   * The locals all start as null, but a null local reaches the object only when its key was read.
   * For a key never seen, its bit stays set and the constructor uses the default instead of the
   * passed null.
   */
  override fun fromJson(reader: JsonReader): WidgetData {
    var accessibilityText: String? = null
    var attractText: String? = null
    var chinaURL: String? = null
    var cndisclaimerLine1: String? = null
    var cndisclaimerLine2: String? = null
    var companyName: String? = null
    var companyURL: String? = null
    var countDown: String? = null
    var cta: String? = null
    var currencyCode: String? = null
    var discount: String? = null
    var hidden: String? = null
    var image: String? = null
    var labelColor: String? = null
    var location: String? = null
    var mobileAppImageURL: String? = null
    var newTab: String? = null
    var originalprice: String? = null
    var position: String? = null
    var price: String? = null
    var priceClarification: String? = null
    var priceDisclaimer: String? = null
    var primaryLabel: String? = null
    var productID: String? = null
    var productType: String? = null
    var rating: String? = null
    var maxRating: String? = null
    var ratingText: String? = null
    var reviewCount: String? = null
    var reviewText: String? = null
    var secondaryImage: String? = null
    var secondaryLabel: String? = null
    var showWidget: String? = null
    var star: String? = null
    var subtitle: String? = null
    var timer: String? = null
    var title: String? = null
    var url: String? = null
    var timerLabelStartDays: String? = null
    var timerLabelStartHours: String? = null
    var timerLabelEndDays: String? = null
    var timerLabelEndHours: String? = null
    var timerTimeZone: String? = null
    var timerStartDateTime: String? = null
    var timerEndDateTime: String? = null
    var formattedPriceMob: String? = null
    var formattedOriginalPriceMob: String? = null
    // A set bit means its key was absent; bits 0-31 are in mask0, the rest in mask1.
    var mask0 = -1
    // Starting at -1 (all bits set) means an empty object gives every property its default. For
    // {"title":"x"} only case 36 runs, clearing bit 4 of mask1, so mask1 becomes -17 and mask0
    // stays -1.
    var mask1 = -1
    // Throws unless the next token begins an object, so a JSON null or an array here fails rather
    // than giving null.
    reader.beginObject()
    // A key that appears twice is read twice, and its last value wins.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 without consuming the name when no
      // entry matches.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so {"accessibilityText":null} gives null
          // even where the property's default is not null; only an absent key keeps the default.
          accessibilityText = nullableStringAdapter.fromJson(reader)
          // (1 shl 0).inv() has every bit set except bit 0, so the and clears that one bit and
          // keeps the rest.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          attractText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          chinaURL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          cndisclaimerLine1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          cndisclaimerLine2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          companyURL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          countDown = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          cta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          currencyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          discount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          hidden = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          labelColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          mobileAppImageURL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          newTab = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          originalprice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          priceClarification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          priceDisclaimer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          primaryLabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          productID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          productType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          rating = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          maxRating = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          ratingText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          reviewCount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          reviewText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          secondaryImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          secondaryLabel = nullableStringAdapter.fromJson(reader)
          // 1 shl 31 is the sign bit, Int.MIN_VALUE; its inverse is Int.MAX_VALUE, so the and
          // still clears just bit 31 of mask0.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          showWidget = nullableStringAdapter.fromJson(reader)
          // An Int holds 32 bits, so index 32 starts again at bit 0 of mask1; the bit number here
          // is the index minus 32.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          star = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          timer = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          timerLabelStartDays = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          timerLabelStartHours = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          timerLabelEndDays = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          timerLabelEndHours = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          timerTimeZone = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          timerStartDateTime = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          timerEndDateTime = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          formattedPriceMob = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        46 -> {
          formattedOriginalPriceMob = nullableStringAdapter.fromJson(reader)
          // Index 46 is the last key; bits 15 to 31 of mask1 belong to no key and stay set.
          mask1 = mask1 and (1 shl 14).inv()
        }
        -1 -> {
          // Unknown keys are dropped with their values.
          reader.skipName()
          // The name must be skipped first because selectName left it unread; skipValue then drops
          // the whole value, nested objects or arrays included.
          reader.skipValue()
        }
      }
    }
    // The loop ends only when no name is left, so this consumes the closing brace; it throws if
    // the reader is anywhere else.
    reader.endObject()
    // The lookup's parameter list is 47 String types in options order, then two Int masks, then
    // the marker class, which is the shape of Kotlin's default-arguments constructor. If
    // WidgetData's parameters stop matching this list, the lookup throws NoSuchMethodException.
    // also stores the result so later calls skip the lookup.
    val localConstructor: Constructor<WidgetData> = this.constructorRef ?: WidgetData::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments go in the same order: the 47 values, mask0, mask1, then null for the marker. Each
    // set bit makes the constructor ignore its passed null and apply the property's default. An
    // exception thrown inside the constructor comes out wrapped by reflection.
    return localConstructor.newInstance(
        accessibilityText, attractText, chinaURL, cndisclaimerLine1, cndisclaimerLine2, companyName, companyURL, countDown, cta, currencyCode, discount, hidden, image, labelColor, location, mobileAppImageURL, newTab, originalprice, position, price, priceClarification, priceDisclaimer, primaryLabel, productID, productType, rating, maxRating, ratingText, reviewCount, reviewText, secondaryImage, secondaryLabel, showWidget, star, subtitle, timer, title, url, timerLabelStartDays, timerLabelStartHours, timerLabelEndDays, timerLabelEndHours, timerTimeZone, timerStartDateTime, timerEndDateTime, formattedPriceMob, formattedOriginalPriceMob,
        mask0, mask1, null)
  }

  /**
   * Unlike fromJson, no masks are needed here: each property is written under its key in options
   * order, whatever its value.
   */
  override fun toJson(writer: JsonWriter, value_: WidgetData?) {
    // This adapter writes no null objects itself; the nullSafe() wrapper named in the message
    // turns a null into a JSON null before this point is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessibilityText")
    // A null property becomes a JSON null, or is dropped with its name when the writer does not
    // serialize nulls. Read back, the first gives null and the second gives the property's
    // default, since the key is then absent.
    nullableStringAdapter.toJson(writer, value_.accessibilityText)
    writer.name("attractText")
    nullableStringAdapter.toJson(writer, value_.attractText)
    writer.name("chinaURL")
    nullableStringAdapter.toJson(writer, value_.chinaURL)
    writer.name("cndisclaimerLine1")
    nullableStringAdapter.toJson(writer, value_.cndisclaimerLine1)
    writer.name("cndisclaimerLine2")
    nullableStringAdapter.toJson(writer, value_.cndisclaimerLine2)
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("companyURL")
    nullableStringAdapter.toJson(writer, value_.companyURL)
    writer.name("countDown")
    nullableStringAdapter.toJson(writer, value_.countDown)
    writer.name("cta")
    nullableStringAdapter.toJson(writer, value_.cta)
    writer.name("currencyCode")
    nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.name("discount")
    nullableStringAdapter.toJson(writer, value_.discount)
    writer.name("hidden")
    nullableStringAdapter.toJson(writer, value_.hidden)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("labelColor")
    nullableStringAdapter.toJson(writer, value_.labelColor)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("mobileAppImageURL")
    nullableStringAdapter.toJson(writer, value_.mobileAppImageURL)
    writer.name("newTab")
    nullableStringAdapter.toJson(writer, value_.newTab)
    writer.name("originalprice")
    nullableStringAdapter.toJson(writer, value_.originalprice)
    writer.name("position")
    nullableStringAdapter.toJson(writer, value_.position)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("priceClarification")
    nullableStringAdapter.toJson(writer, value_.priceClarification)
    writer.name("priceDisclaimer")
    nullableStringAdapter.toJson(writer, value_.priceDisclaimer)
    writer.name("primaryLabel")
    nullableStringAdapter.toJson(writer, value_.primaryLabel)
    writer.name("productID")
    nullableStringAdapter.toJson(writer, value_.productID)
    writer.name("productType")
    nullableStringAdapter.toJson(writer, value_.productType)
    writer.name("rating")
    nullableStringAdapter.toJson(writer, value_.rating)
    writer.name("maxRating")
    nullableStringAdapter.toJson(writer, value_.maxRating)
    writer.name("ratingText")
    nullableStringAdapter.toJson(writer, value_.ratingText)
    writer.name("reviewCount")
    nullableStringAdapter.toJson(writer, value_.reviewCount)
    writer.name("reviewText")
    nullableStringAdapter.toJson(writer, value_.reviewText)
    writer.name("secondaryImage")
    nullableStringAdapter.toJson(writer, value_.secondaryImage)
    writer.name("secondaryLabel")
    nullableStringAdapter.toJson(writer, value_.secondaryLabel)
    writer.name("showWidget")
    nullableStringAdapter.toJson(writer, value_.showWidget)
    writer.name("star")
    nullableStringAdapter.toJson(writer, value_.star)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("timer")
    nullableStringAdapter.toJson(writer, value_.timer)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("timerLabelStartDays")
    nullableStringAdapter.toJson(writer, value_.timerLabelStartDays)
    writer.name("timerLabelStartHours")
    nullableStringAdapter.toJson(writer, value_.timerLabelStartHours)
    writer.name("timerLabelEndDays")
    nullableStringAdapter.toJson(writer, value_.timerLabelEndDays)
    writer.name("timerLabelEndHours")
    nullableStringAdapter.toJson(writer, value_.timerLabelEndHours)
    writer.name("timerTimeZone")
    nullableStringAdapter.toJson(writer, value_.timerTimeZone)
    writer.name("timerStartDateTime")
    nullableStringAdapter.toJson(writer, value_.timerStartDateTime)
    writer.name("timerEndDateTime")
    nullableStringAdapter.toJson(writer, value_.timerEndDateTime)
    writer.name("formattedPriceMob")
    nullableStringAdapter.toJson(writer, value_.formattedPriceMob)
    writer.name("formattedOriginalPriceMob")
    nullableStringAdapter.toJson(writer, value_.formattedOriginalPriceMob)
    // When the writer serializes nulls, the output always has the same 47 keys, so fromJson on it
    // clears every bit and uses no defaults.
    writer.endObject()
  }
}
