/*
 * Converts RecommendationDetails to and from a JSON object with Moshi. Reading walks the object's
 * names, matches each against a fixed option table by index, and hands the value to a shared
 * String, Double or metadata adapter. Each name it sees clears one bit across two Int masks. If
 * every name appeared, the object is built with its plain constructor. Otherwise the masks go to a
 * reflected defaults constructor, looked up once and cached in constructorRef, so absent
 * properties take their declared defaults. Writing emits every property in the same order as the
 * option table.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecommendationDetailsJsonAdapter(moshi: Moshi) :
  JsonAdapter<RecommendationDetails>() {
  /**
   * A name's position in this table is both the index selectName returns and its mask bit: indexes
   * 0 to 31 map to the bits of mask0, and 32 to 40 map to bits 0 to 8 of mask1. Inserting or
   * reordering a name therefore means renumbering the when branches and bits below. Matching is on
   * exact key text, so keys such as checkindate and recommendationtype must arrive lowercase,
   * while metaData keeps its capital.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("community_id",
                                                                  "currency",
                                                                  "destination",
                                                                  "destination_id",
                                                                  "from_latitude",
                                                                  "from_longitude",
                                                                  "id",
                                                                  "lob",
                                                                  "pickup",
                                                                  "price",
                                                                  "price_base",
                                                                  "price_display",
                                                                  "price_original",
                                                                  "recommendation_type",
                                                                  "checkindate",
                                                                  "checkoutdate",
                                                                  "recommendationtype",
                                                                  "recommendationdetails",
                                                                  "merchantcategory",
                                                                  "totalpax",
                                                                  "location",
                                                                  "flighttype",
                                                                  "strikethroughprice",
                                                                  "ordertype",
                                                                  "origincountry",
                                                                  "destinationcountry",
                                                                  "originairport",
                                                                  "destinationairport",
                                                                  "departdate",
                                                                  "returndate",
                                                                  "category",
                                                                  "favouriteid",
                                                                  "productid",
                                                                  "brandname",
                                                                  "sellername",
                                                                  "isfavourited",
                                                                  "productname",
                                                                  "productcategory",
                                                                  "lineofbusiness",
                                                                  "quantity",
                                                                  "metaData")

  /**
   * One nullable String adapter is shared by every String property, not only community_id.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "community_id")

  /**
   * Both coordinate properties share this adapter. Double's object type is requested so that a
   * JSON null can come back as null instead of needing a primitive.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "from_latitude")

  /**
   * Reads and writes the nested metaData object through whatever adapter Moshi supplies for
   * RecommendationMetaData.
   */
  private val metaDataAdapter: JsonAdapter<RecommendationMetaData?> =
      moshi.adapter(RecommendationMetaData::class.java, emptySet(), "metaData")

  @Volatile
  private var constructorRef: Constructor<RecommendationDetails>? = null

  /**
   * 43 is the exact length of the returned text: 21 characters for the prefix with its opening
   * parenthesis, 21 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecommendationDetails").append(')')
   }

  /**
   * Reads one JSON object into RecommendationDetails. The reader must be positioned at the
   * object's opening brace, and on return it sits just past the closing one.
   */
  public override fun fromJson(reader: JsonReader): RecommendationDetails {
      // Both masks start with every bit set, meaning absent. Each recognised name clears its bit,
      // so after the loop a set bit marks a property the JSON never mentioned.
      var mask0 = -1
      var mask1 = -1
      // Each local holds the parsed value, or null while its name has not been seen. The mask, not
      // the null, records whether the name was seen.
      var community_id: String? = null
      var currency: String? = null
      var destination: String? = null
      var destination_id: String? = null
      var from_latitude: Double? = null
      var from_longitude: Double? = null
      var id: String? = null
      var lob: String? = null
      var pickup: String? = null
      var price: String? = null
      var price_base: String? = null
      var price_display: String? = null
      var price_original: String? = null
      var recommendation_type: String? = null
      var checkindate: String? = null
      var checkoutdate: String? = null
      var recommendationtype: String? = null
      var recommendationdetails: String? = null
      var merchantcategory: String? = null
      var totalpax: String? = null
      var location: String? = null
      var flighttype: String? = null
      var strikethroughprice: String? = null
      var ordertype: String? = null
      var origincountry: String? = null
      var destinationcountry: String? = null
      var originairport: String? = null
      var destinationairport: String? = null
      var departdate: String? = null
      var returndate: String? = null
      var category: String? = null
      var favouriteid: String? = null
      var productid: String? = null
      var brandname: String? = null
      var sellername: String? = null
      var isfavourited: String? = null
      var productname: String? = null
      var productcategory: String? = null
      var lineofbusiness: String? = null
      var quantity: String? = null
      var metaData: RecommendationMetaData? = null
      // beginObject throws if the next token is not an object, so an array or scalar fails before
      // any field is read.
      reader.beginObject()
      while (reader.hasNext()) {
          // A JSON null under a known name still clears the bit, so the constructor receives an
          // explicit null instead of the property's default. A repeated name overwrites the
          // earlier value.
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // An unrecognised key is dropped together with its whole value, nested objects
                  // included, instead of failing the parse.
                  reader.skipValue()
              }
              0 -> {
                  community_id = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x1.inv()
              }
              1 -> {
                  currency = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x2.inv()
              }
              2 -> {
                  destination = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x4.inv()
              }
              3 -> {
                  destination_id = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x8.inv()
              }
              4 -> {
                  // The Double adapter also reads a number written as a JSON string, and a value
                  // that cannot be read as a number fails the whole parse.
                  from_latitude = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and 0x10.inv()
              }
              5 -> {
                  from_longitude = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and 0x20.inv()
              }
              6 -> {
                  id = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x40.inv()
              }
              7 -> {
                  lob = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x80.inv()
              }
              8 -> {
                  pickup = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x100.inv()
              }
              9 -> {
                  price = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x200.inv()
              }
              10 -> {
                  price_base = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x400.inv()
              }
              11 -> {
                  price_display = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x800.inv()
              }
              12 -> {
                  price_original = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x1000.inv()
              }
              13 -> {
                  recommendation_type = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x2000.inv()
              }
              14 -> {
                  checkindate = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x4000.inv()
              }
              15 -> {
                  checkoutdate = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x8000.inv()
              }
              16 -> {
                  recommendationtype = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x10000.inv()
              }
              17 -> {
                  recommendationdetails = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x20000.inv()
              }
              18 -> {
                  merchantcategory = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x40000.inv()
              }
              19 -> {
                  totalpax = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x80000.inv()
              }
              20 -> {
                  location = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x100000.inv()
              }
              21 -> {
                  flighttype = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x200000.inv()
              }
              22 -> {
                  strikethroughprice = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x400000.inv()
              }
              23 -> {
                  ordertype = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x800000.inv()
              }
              24 -> {
                  origincountry = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x1000000.inv()
              }
              25 -> {
                  destinationcountry = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x2000000.inv()
              }
              26 -> {
                  originairport = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x4000000.inv()
              }
              27 -> {
                  destinationairport = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x8000000.inv()
              }
              28 -> {
                  departdate = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x10000000.inv()
              }
              29 -> {
                  returndate = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x20000000.inv()
              }
              30 -> {
                  category = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x40000000.inv()
              }
              31 -> {
                  favouriteid = stringAdapter.fromJson(reader)
                  // 0x80000000 exceeds Int range and is a Long literal, so toInt() turns it into
                  // the sign bit before it is inverted. This is the last bit mask0 can hold, which
                  // is why the next index moves to mask1.
                  mask0 = mask0 and 0x80000000.toInt().inv()
              }
              32 -> {
                  productid = stringAdapter.fromJson(reader)
                  // From here the bit is the option index minus 32: productid at index 32 clears
                  // mask1 bit 0x1, up to metaData at index 40, which clears 0x100.
                  mask1 = mask1 and 0x1.inv()
              }
              33 -> {
                  brandname = stringAdapter.fromJson(reader)
                  mask1 = mask1 and 0x2.inv()
              }
              34 -> {
                  sellername = stringAdapter.fromJson(reader)
                  mask1 = mask1 and 0x4.inv()
              }
              35 -> {
                  isfavourited = stringAdapter.fromJson(reader)
                  mask1 = mask1 and 0x8.inv()
              }
              36 -> {
                  productname = stringAdapter.fromJson(reader)
                  mask1 = mask1 and 0x10.inv()
              }
              37 -> {
                  productcategory = stringAdapter.fromJson(reader)
                  mask1 = mask1 and 0x20.inv()
              }
              38 -> {
                  lineofbusiness = stringAdapter.fromJson(reader)
                  mask1 = mask1 and 0x40.inv()
              }
              39 -> {
                  quantity = stringAdapter.fromJson(reader)
                  mask1 = mask1 and 0x80.inv()
              }
              40 -> {
                  metaData = metaDataAdapter.fromJson(reader)
                  mask1 = mask1 and 0x100.inv()
              }
          }
      }
      // endObject expects the closing brace, so a truncated object fails here instead of returning
      // a partly filled result.
      reader.endObject()
      // 0xfffffe00 is all bits set except the low nine, one for each option index from 32 to 40,
      // so this test holds only when all 41 names were seen. For example, if only price is
      // missing, mask0 stays 0x200 and the reflective path runs.
      if (mask0 == 0x0 && mask1 == 0xfffffe00.toInt()) {
          // Every property was present, so the primary constructor can be used directly.
          return RecommendationDetails(community_id, currency, destination, destination_id,
              from_latitude, from_longitude, id, lob, pickup, price, price_base, price_display,
              price_original, recommendation_type, checkindate, checkoutdate, recommendationtype,
              recommendationdetails, merchantcategory, totalpax, location, flighttype,
              strikethroughprice, ordertype, origincountry, destinationcountry, originairport,
              destinationairport, departdate, returndate, category, favouriteid, productid,
              brandname, sellername, isfavourited, productname, productcategory, lineofbusiness,
              quantity, metaData)
      }
      // These parameter types must match the data class's defaults constructor in exact order: the
      // properties, then two Int masks, then the default-constructor marker. A mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException on first use.
      val localConstructor: Constructor<RecommendationDetails> = this.constructorRef ?:
          RecommendationDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java,
          RecommendationMetaData::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Each set bit in mask0 and mask1 tells the constructor to replace that argument with its
      // declared default, so passing null for an absent property does no harm, and the trailing
      // null fills the marker slot. For example, JSON containing only id leaves mask0 equal to
      // 0x40.inv() and mask1 equal to -1, so every other argument is defaulted.
      return localConstructor.newInstance(community_id, currency, destination, destination_id,
          from_latitude, from_longitude, id, lob, pickup, price, price_base, price_display,
          price_original, recommendation_type, checkindate, checkoutdate, recommendationtype,
          recommendationdetails, merchantcategory, totalpax, location, flighttype,
          strikethroughprice, ordertype, origincountry, destinationcountry, originairport,
          destinationairport, departdate, returndate, category, favouriteid, productid, brandname,
          sellername, isfavourited, productname, productcategory, lineofbusiness, quantity, metaData,
          mask0, mask1, null)
   }

  /**
   * Writes names in the same order as the options table. Null values go through the same adapters,
   * and whether a null entry appears in the output follows the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: RecommendationDetails?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every property is written, including those still at their defaults. When the writer keeps
      // null entries, reading this output back takes the direct-constructor path.
      writer.beginObject()
      writer.name("community_id")
      stringAdapter.toJson(writer, value_.community_id)
      writer.name("currency")
      stringAdapter.toJson(writer, value_.currency)
      writer.name("destination")
      stringAdapter.toJson(writer, value_.destination)
      writer.name("destination_id")
      stringAdapter.toJson(writer, value_.destination_id)
      writer.name("from_latitude")
      doubleAdapter.toJson(writer, value_.from_latitude)
      writer.name("from_longitude")
      doubleAdapter.toJson(writer, value_.from_longitude)
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("lob")
      stringAdapter.toJson(writer, value_.lob)
      writer.name("pickup")
      stringAdapter.toJson(writer, value_.pickup)
      writer.name("price")
      stringAdapter.toJson(writer, value_.price)
      writer.name("price_base")
      stringAdapter.toJson(writer, value_.price_base)
      writer.name("price_display")
      stringAdapter.toJson(writer, value_.price_display)
      writer.name("price_original")
      stringAdapter.toJson(writer, value_.price_original)
      writer.name("recommendation_type")
      stringAdapter.toJson(writer, value_.recommendation_type)
      writer.name("checkindate")
      stringAdapter.toJson(writer, value_.checkindate)
      writer.name("checkoutdate")
      stringAdapter.toJson(writer, value_.checkoutdate)
      writer.name("recommendationtype")
      stringAdapter.toJson(writer, value_.recommendationtype)
      writer.name("recommendationdetails")
      stringAdapter.toJson(writer, value_.recommendationdetails)
      writer.name("merchantcategory")
      stringAdapter.toJson(writer, value_.merchantcategory)
      writer.name("totalpax")
      stringAdapter.toJson(writer, value_.totalpax)
      writer.name("location")
      stringAdapter.toJson(writer, value_.location)
      writer.name("flighttype")
      stringAdapter.toJson(writer, value_.flighttype)
      writer.name("strikethroughprice")
      stringAdapter.toJson(writer, value_.strikethroughprice)
      writer.name("ordertype")
      stringAdapter.toJson(writer, value_.ordertype)
      writer.name("origincountry")
      stringAdapter.toJson(writer, value_.origincountry)
      writer.name("destinationcountry")
      stringAdapter.toJson(writer, value_.destinationcountry)
      writer.name("originairport")
      stringAdapter.toJson(writer, value_.originairport)
      writer.name("destinationairport")
      stringAdapter.toJson(writer, value_.destinationairport)
      writer.name("departdate")
      stringAdapter.toJson(writer, value_.departdate)
      writer.name("returndate")
      stringAdapter.toJson(writer, value_.returndate)
      writer.name("category")
      stringAdapter.toJson(writer, value_.category)
      writer.name("favouriteid")
      stringAdapter.toJson(writer, value_.favouriteid)
      writer.name("productid")
      stringAdapter.toJson(writer, value_.productid)
      writer.name("brandname")
      stringAdapter.toJson(writer, value_.brandname)
      writer.name("sellername")
      stringAdapter.toJson(writer, value_.sellername)
      writer.name("isfavourited")
      stringAdapter.toJson(writer, value_.isfavourited)
      writer.name("productname")
      stringAdapter.toJson(writer, value_.productName)
      writer.name("productcategory")
      stringAdapter.toJson(writer, value_.productCategory)
      writer.name("lineofbusiness")
      stringAdapter.toJson(writer, value_.lineOfBusiness)
      writer.name("quantity")
      stringAdapter.toJson(writer, value_.quantity)
      writer.name("metaData")
      // metaData is written as a nested object by its own adapter, so the RecommendationMetaData
      // adapter decides its shape, not this method.
      metaDataAdapter.toJson(writer, value_.metaData)
      writer.endObject()
   }
}
