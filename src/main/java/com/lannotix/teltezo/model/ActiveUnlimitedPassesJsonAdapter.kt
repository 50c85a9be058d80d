/*
 * Maps ActiveUnlimitedPasses to and from a JSON object with 17 known keys, some in snake_case
 * (purchasable_from, purchasable_until, pass_type, pass_offers) that differ from the Kotlin
 * property names. fromJson reads keys in any order, stores each value in a local and clears that
 * key's bit in mask0. Afterwards the mask decides between the primary constructor and a defaults
 * constructor fetched by reflection and cached in constructorCache. Nested values go to adapters
 * obtained once from Moshi when the adapter is built, and toJson writes all 17 keys in a fixed
 * order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ActiveUnlimitedPassesJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveUnlimitedPasses>()
    {
  /**
   * selectName returns a position in this list, and branch i in fromJson clears bit 1 shl i. The
   * order here, the when branches and the mask bits must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title", "subtitle",
      "slug", "status", "priceCents", "showPreTaxPrice", "preTaxPriceCents", "priceCurrency",
      "validity", "purchasable_from", "purchasable_until", "pass_type", "city", "pass_offers",
      "selected")

  /**
   * One adapter per distinct type is shared by every field of that type. The trailing string only
   * labels the lookup for Moshi's error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showPreTaxPrice")

  private val passTypeAdapter: JsonAdapter<PassType> = moshi.adapter(PassType::class.java,
      emptySet(), "passType")

  private val cityAdapter: JsonAdapter<City> = moshi.adapter(City::class.java, emptySet(), "city")

  private val listOfPassOffersAdapter: JsonAdapter<List<PassOffers>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PassOffers::class.java), emptySet(),
      "passOffers")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")

  @Volatile
  private var constructorCache: Constructor<*>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ActiveUnlimitedPasses)"

  public override fun fromJson(reader: JsonReader): ActiveUnlimitedPasses {
    var id: Int? = null
    var name: String? = null
    var title: String? = null
    var subtitle: String? = null
    var slug: String? = null
    var status: String? = null
    var priceCents: Int? = null
    var showPreTaxPrice: Boolean? = null
    var preTaxPriceCents: Int? = null
    var priceCurrency: String? = null
    var validity: Int? = null
    var purchasableFrom: String? = null
    var purchasableUntil: String? = null
    var passType: PassType? = null
    var city: City? = null
    var passOffers: List<PassOffers>? = null
    // Starts as false only so the local has a value. When "selected" is absent, bit 0x10000 stays
    // set and the constructor applies the property's own default instead.
    var selected: Boolean = false
    // All bits start set. Bit i (0 to 16) is cleared when key i is read, and bits 17 to 31 are
    // never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          slug = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          priceCents = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          showPreTaxPrice = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          preTaxPriceCents = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          priceCurrency = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          validity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          purchasableFrom = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          purchasableUntil = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          passType = passTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          city = cityAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          passOffers = listOfPassOffersAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          // A null result is rejected with Util.unexpectedNull instead of being stored, because
          // selected is a non-null Boolean.
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue discards both the unrecognized key and its whole value,
          // including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe0000 has exactly the low 17 bits clear, which means every key appeared. For example,
    // if only "slug" (index 4) was missing, mask0 is 0xfffe0010, so this test fails and the
    // reflective path lets slug take its default.
    if (mask0 == 0xfffe0000.toInt()) {
      return ActiveUnlimitedPasses(
        id = id,
        name = name,
        title = title,
        subtitle = subtitle,
        slug = slug,
        status = status,
        priceCents = priceCents,
        showPreTaxPrice = showPreTaxPrice,
        preTaxPriceCents = preTaxPriceCents,
        priceCurrency = priceCurrency,
        validity = validity,
        purchasableFrom = purchasableFrom,
        purchasableUntil = purchasableUntil,
        passType = passType,
        city = city,
        passOffers = passOffers,
        selected = selected
      )
    }

    val localConstructorCache = this.constructorCache
    return if (localConstructorCache == null) {
      // The parameter types follow the property order, then the Int mask, then the marker class.
      // They must match the synthetic defaults constructor exactly, or getDeclaredConstructor
      // throws NoSuchMethodException.
      val constructor = ActiveUnlimitedPasses::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, PassType::class.java, City::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Two threads may both miss the cache and both look up the constructor. Each stores the
        // same constructor, so this volatile write only spares later lookups.
        this.constructorCache = it
      }
      // Arguments go in the same order as the parameter types. The mask marks which values are
      // ignored in favor of defaults, and the marker slot receives null.
      constructor.newInstance(
        id,
        name,
        title,
        subtitle,
        slug,
        status,
        priceCents,
        showPreTaxPrice,
        preTaxPriceCents,
        priceCurrency,
        validity,
        purchasableFrom,
        purchasableUntil,
        passType,
        city,
        passOffers,
        selected,
        mask0,
        null)
    } else {
      localConstructorCache.newInstance(
        id,
        name,
        title,
        subtitle,
        slug,
        status,
        priceCents,
        showPreTaxPrice,
        preTaxPriceCents,
        priceCurrency,
        validity,
        purchasableFrom,
        purchasableUntil,
        passType,
        city,
        passOffers,
        selected,
        mask0,
        null)
    } as ActiveUnlimitedPasses
  }

  public override fun toJson(writer: JsonWriter, value_: ActiveUnlimitedPasses?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when the property is null, in a fixed order, using the same
    // snake_case names that fromJson reads.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("priceCents")
    nullableIntAdapter.toJson(writer, value_.priceCents)
    writer.name("showPreTaxPrice")
    nullableBooleanAdapter.toJson(writer, value_.showPreTaxPrice)
    writer.name("preTaxPriceCents")
    nullableIntAdapter.toJson(writer, value_.preTaxPriceCents)
    writer.name("priceCurrency")
    stringAdapter.toJson(writer, value_.priceCurrency)
    writer.name("validity")
    nullableIntAdapter.toJson(writer, value_.validity)
    writer.name("purchasable_from")
    stringAdapter.toJson(writer, value_.purchasableFrom)
    writer.name("purchasable_until")
    stringAdapter.toJson(writer, value_.purchasableUntil)
    writer.name("pass_type")
    passTypeAdapter.toJson(writer, value_.passType)
    writer.name("city")
    cityAdapter.toJson(writer, value_.city)
    writer.name("pass_offers")
    listOfPassOffersAdapter.toJson(writer, value_.passOffers)
    writer.name("selected")
    // selected is a non-null Boolean, so the primitive adapter always receives a real value here.
    booleanAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
