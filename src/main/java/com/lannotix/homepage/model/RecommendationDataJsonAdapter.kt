/*
 * Converts RecommendationData to and from a JSON object with Moshi, using a fixed set of 37 keys.
 * fromJson reads the keys in any order, stores each matched value in a local variable and clears
 * that field's bit in one of two masks. When all 37 keys were present, it calls the constructor
 * directly. Otherwise it passes the masks to the Kotlin default-arguments constructor, found by
 * reflection and cached, so absent fields take their declared defaults. toJson writes the same
 * keys in the order of options.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * A {@link com.squareup.moshi.JsonAdapter} for {@link RecommendationData} with Moshi.
 */
public class RecommendationDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendationData>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on that order. Adding or reordering a name means renumbering the branches and
   * their mask bits to match. Matching is case-sensitive, so "subTitle" and "subtitle" are
   * separate keys, and so are "isFavourite" and "isfavourited".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundImageUrl", "buttonLabel",
      "deepLink", "details", "discount", "distance", "estimatedTime", "image", "isFavourite", "lob",
      "lobItemId", "rating", "maxRating", "originalPrice", "price", "priceText", "priceTextDetail",
      "ratingCountTxt", "subTitle", "subtitle", "title", "location", "reviewCount", "reviewText",
      "favouritedItemId", "tags", "isAnimationAlreadyPlayed", "icon", "priceClarification", "labels",
      "videoUrl", "authors", "isfavourited", "views", "startDate", "endDate", "isEvergreen")

  /**
   * One adapter serves every String field. The name passed last is only the field name Moshi uses
   * in its error messages, so errors from other string fields still name backgroundImageUrl.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundImageUrl")

  /**
   * Decodes the nested details object through whatever adapter Moshi resolves for
   * RecommendationDetails.
   */
  private val detailsAdapter: JsonAdapter<RecommendationDetails> =
      moshi.adapter(RecommendationDetails::class.java, emptySet(), "details")

  /**
   * The boxed Boolean class is requested so a JSON null can be read and stored in the nullable
   * Boolean? fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFavourite")

  /**
   * Types.newParameterizedType builds List<String> at runtime, because a Kotlin class literal
   * cannot carry a type argument.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "tags")

  /**
   * Same approach as the tags adapter, but for a list of RecommendationAuthor elements.
   */
  private val authorListAdapter: JsonAdapter<List<RecommendationAuthor>?> =
      moshi.adapter<List<RecommendationAuthor>>(Types.newParameterizedType(List::class.java,
      RecommendationAuthor::class.java), emptySet(), "authors")

  @Volatile
  private var constructorRef: Constructor<RecommendationData>? = null

  /**
   * The 40 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecommendationData").append(')') }

  /**
   * Reads one JSON object and builds the result in one pass. A key that appears with an explicit
   * JSON null still clears its bit, so that field becomes null rather than its default. A key that
   * appears twice is overwritten by the later value. Unknown keys are ignored.
   */
  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): RecommendationData {
    // Starts with all 32 bits set. Bit n stands for the option at index n, which runs from 0 to
    // 31, and a bit still set at the end means "use the default for this field".
    var bitsMask: Int = -1
    // Covers options 32 to 36 in its low five bits. The other 27 bits are never cleared.
    var bitsMaskExt: Int = -1
    // Each local starts as null and stays null only if its key never appears.
    var backgroundImageUrl: String? = null
    var buttonLabel: String? = null
    var deepLink: String? = null
    var details: RecommendationDetails? = null
    var discount: String? = null
    var distance: String? = null
    var estimatedTime: String? = null
    var image: String? = null
    var isFavourite: Boolean? = null
    var lob: String? = null
    var lobItemId: String? = null
    var rating: String? = null
    var maxRating: String? = null
    var originalPrice: String? = null
    var price: String? = null
    var priceText: String? = null
    var priceTextDetail: String? = null
    var ratingCountTxt: String? = null
    var subTitle: String? = null
    var subtitle: String? = null
    var title: String? = null
    var location: String? = null
    var reviewCount: String? = null
    var reviewText: String? = null
    var favouritedItemId: String? = null
    var tags: List<String>? = null
    var isAnimationAlreadyPlayed: Boolean? = null
    var icon: String? = null
    var priceClarification: String? = null
    var labels: String? = null
    var videoUrl: String? = null
    var authors: List<RecommendationAuthor>? = null
    var isfavourited: String? = null
    var views: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var isEvergreen: Boolean? = null
    // Throws if the next token is not the start of an object, so arrays or primitives are rejected
    // here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a name in options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        0 -> {
          backgroundImageUrl = stringAdapter.fromJson(reader)
          // For example, clearing bit 0 turns -1 (0xFFFFFFFF) into 0xFFFFFFFE.
          bitsMask = bitsMask and 0x1.inv()
        }
        1 -> {
          buttonLabel = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x2.inv()
        }
        2 -> {
          deepLink = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x4.inv()
        }
        3 -> {
          details = detailsAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x8.inv()
        }
        4 -> {
          discount = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x10.inv()
        }
        5 -> {
          distance = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x20.inv()
        }
        6 -> {
          estimatedTime = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x40.inv()
        }
        7 -> {
          image = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x80.inv()
        }
        8 -> {
          isFavourite = booleanAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x100.inv()
        }
        9 -> {
          lob = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x200.inv()
        }
        10 -> {
          lobItemId = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x400.inv()
        }
        11 -> {
          rating = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x800.inv()
        }
        12 -> {
          maxRating = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x1000.inv()
        }
        13 -> {
          originalPrice = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x2000.inv()
        }
        14 -> {
          price = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x4000.inv()
        }
        15 -> {
          priceText = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x8000.inv()
        }
        16 -> {
          priceTextDetail = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x10000.inv()
        }
        17 -> {
          ratingCountTxt = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x20000.inv()
        }
        18 -> {
          subTitle = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x40000.inv()
        }
        19 -> {
          subtitle = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x80000.inv()
        }
        20 -> {
          title = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x100000.inv()
        }
        21 -> {
          location = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x200000.inv()
        }
        22 -> {
          reviewCount = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x400000.inv()
        }
        23 -> {
          reviewText = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x800000.inv()
        }
        24 -> {
          favouritedItemId = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x1000000.inv()
        }
        25 -> {
          tags = stringListAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x2000000.inv()
        }
        26 -> {
          isAnimationAlreadyPlayed = booleanAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x4000000.inv()
        }
        27 -> {
          icon = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x8000000.inv()
        }
        28 -> {
          priceClarification = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x10000000.inv()
        }
        29 -> {
          labels = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x20000000.inv()
        }
        30 -> {
          videoUrl = stringAdapter.fromJson(reader)
          bitsMask = bitsMask and 0x40000000.inv()
        }
        31 -> {
          authors = authorListAdapter.fromJson(reader)
          // 0x80000000 does not fit in a Kotlin Int literal, so it is a Long. toInt() gives
          // Int.MIN_VALUE, and its inverse 0x7FFFFFFF clears only the sign bit.
          bitsMask = bitsMask and 0x80000000.toInt().inv()
        }
        32 -> {
          isfavourited = stringAdapter.fromJson(reader)
          // Index 32 and higher no longer fit in one Int, so counting restarts at bit 0 of the
          // second mask.
          bitsMaskExt = bitsMaskExt and 0x1.inv()
        }
        33 -> {
          views = stringAdapter.fromJson(reader)
          bitsMaskExt = bitsMaskExt and 0x2.inv()
        }
        34 -> {
          startDate = stringAdapter.fromJson(reader)
          bitsMaskExt = bitsMaskExt and 0x4.inv()
        }
        35 -> {
          endDate = stringAdapter.fromJson(reader)
          bitsMaskExt = bitsMaskExt and 0x8.inv()
        }
        36 -> {
          isEvergreen = booleanAdapter.fromJson(reader)
          bitsMaskExt = bitsMaskExt and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader after this object for the caller.
    reader.endObject()
    // Checks that every key was seen. Clearing all five low bits of -1 gives 0xFFFFFFE0. If
    // "views" were missing, its bit 0x2 would still be set, giving 0xFFFFFFE2, and decoding would
    // take the reflective branch.
    if (bitsMask == 0 && bitsMaskExt == 0xffffffe0.toInt()) {
      // With every key present no default is needed, so the primary constructor is called without
      // reflection.
      return RecommendationData(
        backgroundImageUrl = backgroundImageUrl,
        buttonLabel = buttonLabel,
        deepLink = deepLink,
        details = details,
        discount = discount,
        distance = distance,
        estimatedTime = estimatedTime,
        image = image,
        isFavourite = isFavourite,
        lob = lob,
        lobItemId = lobItemId,
        rating = rating,
        maxRating = maxRating,
        originalPrice = originalPrice,
        price = price,
        priceText = priceText,
        priceTextDetail = priceTextDetail,
        ratingCountTxt = ratingCountTxt,
        subTitle = subTitle,
        subtitle = subtitle,
        title = title,
        location = location,
        reviewCount = reviewCount,
        reviewText = reviewText,
        favouritedItemId = favouritedItemId,
        tags = tags,
        isAnimationAlreadyPlayed = isAnimationAlreadyPlayed,
        icon = icon,
        priceClarification = priceClarification,
        labels = labels,
        videoUrl = videoUrl,
        authors = authors,
        isfavourited = isfavourited,
        views = views,
        startDate = startDate,
        endDate = endDate,
        isEvergreen = isEvergreen
      )
    } else {
      // Reading the volatile field once into a local means the null check and the later use see
      // the same value.
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list must match RecommendationData's primary constructor exactly: the 37
        // field types in declaration order, then one Int mask per 32 parameters, then the marker
        // type. Any change to the class's parameters makes this lookup throw
        // NoSuchMethodException.
        localConstructor = RecommendationData::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, RecommendationDetails::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, List::class.java,
            Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, List::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Cached so reflection cost is paid once per adapter instance.
        this.constructorRef = localConstructor
      }
      // The constructor uses the default value for every parameter whose mask bit is still set.
      // The extra set bits above bit 4 in bitsMaskExt match no parameter. Exceptions thrown inside
      // the constructor arrive wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          backgroundImageUrl,   // 1: backgroundImageUrl
          buttonLabel,   // 2: buttonLabel
          deepLink,   // 3: deepLink
          details,   // 4: details
          discount,   // 5: discount
          distance,   // 6: distance
          estimatedTime,   // 7: estimatedTime
          image,   // 8: image
          isFavourite,   // 9: isFavourite
          lob,   // 10: lob
          lobItemId,   // 11: lobItemId
          rating,   // 12: rating
          maxRating,   // 13: maxRating
          originalPrice,   // 14: originalPrice
          price,   // 15: price
          priceText,   // 16: priceText
          priceTextDetail,   // 17: priceTextDetail
          ratingCountTxt,   // 18: ratingCountTxt
          subTitle,   // 19: subTitle
          subtitle,   // 20: subtitle
          title,   // 21: title
          location,   // 22: location
          reviewCount,   // 23: reviewCount
          reviewText,   // 24: reviewText
          favouritedItemId,   // 25: favouritedItemId
          tags,   // 26: tags
          isAnimationAlreadyPlayed,   // 27: isAnimationAlreadyPlayed
          icon,   // 28: icon
          priceClarification,   // 29: priceClarification
          labels,   // 30: labels
          videoUrl,   // 31: videoUrl
          authors,   // 32: authors
          isfavourited,   // 33: isfavourited
          views,   // 34: views
          startDate,   // 35: startDate
          endDate,   // 36: endDate
          isEvergreen,   // 37: isEvergreen
          bitsMask,   // 38: bitsMask
          bitsMaskExt,   // 39: bitsMaskExt
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * Writes every property under its key, in the same order as options. Whether null properties
   * appear in the output depends on the writer's serializeNulls setting.
   */
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: RecommendationData?) {
    // This adapter does not accept a null value itself. Callers that need to write null must use
    // the nullSafe() wrapper instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must be followed by exactly one value from the matching adapter, or
    // JsonWriter will throw on the next name.
    writer.beginObject()
    writer.name("backgroundImageUrl")
    stringAdapter.toJson(writer, value_.backgroundImageUrl)
    writer.name("buttonLabel")
    stringAdapter.toJson(writer, value_.buttonLabel)
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.name("discount")
    stringAdapter.toJson(writer, value_.discount)
    writer.name("distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("estimatedTime")
    stringAdapter.toJson(writer, value_.estimatedTime)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("isFavourite")
    booleanAdapter.toJson(writer, value_.isFavourite)
    writer.name("lob")
    stringAdapter.toJson(writer, value_.lob)
    writer.name("lobItemId")
    stringAdapter.toJson(writer, value_.lobItemId)
    writer.name("rating")
    stringAdapter.toJson(writer, value_.rating)
    writer.name("maxRating")
    stringAdapter.toJson(writer, value_.maxRating)
    writer.name("originalPrice")
    stringAdapter.toJson(writer, value_.originalPrice)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("priceText")
    stringAdapter.toJson(writer, value_.priceText)
    writer.name("priceTextDetail")
    stringAdapter.toJson(writer, value_.priceTextDetail)
    writer.name("ratingCountTxt")
    stringAdapter.toJson(writer, value_.ratingCountTxt)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("reviewCount")
    stringAdapter.toJson(writer, value_.reviewCount)
    writer.name("reviewText")
    stringAdapter.toJson(writer, value_.reviewText)
    writer.name("favouritedItemId")
    stringAdapter.toJson(writer, value_.favouritedItemId)
    writer.name("tags")
    stringListAdapter.toJson(writer, value_.tags)
    writer.name("isAnimationAlreadyPlayed")
    booleanAdapter.toJson(writer, value_.isAnimationAlreadyPlayed)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("priceClarification")
    stringAdapter.toJson(writer, value_.priceClarification)
    writer.name("labels")
    stringAdapter.toJson(writer, value_.labels)
    writer.name("videoUrl")
    stringAdapter.toJson(writer, value_.videoUrl)
    writer.name("authors")
    authorListAdapter.toJson(writer, value_.authors)
    writer.name("isfavourited")
    stringAdapter.toJson(writer, value_.isfavourited)
    writer.name("views")
    stringAdapter.toJson(writer, value_.views)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("isEvergreen")
    booleanAdapter.toJson(writer, value_.isEvergreen)
    // Closes the object opened above. A write that fails between beginObject and here leaves the
    // writer with an unclosed object.
    writer.endObject()
  }
}
