/*
 * Converts between BriraZo objects and JSON objects with thirteen fixed keys. fromJson matches
 * each key by its index in the options list and stores the value in a local variable. It builds
 * the object through the primary constructor if all twelve constructor keys were present, or
 * through the synthetic defaults constructor with the mask if any were missing. It then assigns id
 * separately. toJson always writes the same thirteen keys in the same order. The reflective
 * constructor is resolved lazily and cached in a volatile field shared by all reads.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Maps the BriraZo JSON keys to fields. Bits 0–11 of the presence mask track the twelve constructor
 * fields, and id is set afterwards.
 */
class BriraZoJsonAdapter(moshi: Moshi) : JsonAdapter<BriraZo>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so reordering
   * this list means renumbering the branches there; matching is exact and case-sensitive.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AccountHolder",
      "BP_PaymentMethodId", "CC_PaymentMethodId", "CardType", "CreditCard", "ExpiryDate",
      "LastUpdateTMS", "PreferredCard", "URL_BP", "URL_CC", "VirtualNo", "cvv", "id")

  /**
   * One nullable string adapter is shared by all eleven string fields, so a JSON null simply
   * yields a null field.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "accountHolder")

  /**
   * The Boolean adapter is not nullable, so a JSON null for PreferredCard is rejected at the call
   * site instead of becoming false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "preferredCard")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The constructor is filled on the first read with a missing key; concurrent first reads may
   * each look it up, but they find the same constructor.
   */
  @Volatile
  private var constructorCache: Constructor<BriraZo>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): BriraZo {
    var accountHolder: String? = null
    var bpPaymentMethodId: String? = null
    var ccPaymentMethodId: String? = null
    var cardType: String? = null
    var creditCardNumber: String? = null
    var expiryDate: String? = null
    var lastUpdateTMS: String? = null
    var preferredCard: Boolean? = false
    var uRLBP: String? = null
    var uRLCC: String? = null
    var virtualNo: String? = null
    var cvv: String? = null
    var id: Int? = null

    reader.beginObject()
    // Starts with all 32 bits set; each recognised constructor key clears its own bit among bits
    // 0–11.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          accountHolder = stringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          bpPaymentMethodId = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          ccPaymentMethodId = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          cardType = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          creditCardNumber = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          expiryDate = stringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          lastUpdateTMS = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          // An explicit null throws with both the property name and the JSON key, pointing at the
          // reader's path.
          preferredCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "preferredCard", "PreferredCard", reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          uRLBP = stringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          uRLCC = stringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          virtualNo = stringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          cvv = stringAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          // The id key touches no mask bit because id is not a constructor parameter, and a JSON
          // null for it throws.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
      }
    }
    reader.endObject()
    val briraZo: BriraZo
    // 0xfffff000 means bits 0–11 are all cleared, so every constructor key appeared. If only "cvv"
    // is missing, the mask ends as 0xfffff800 and the else branch runs with bit 11 set.
    if (mask == 0xfffff000.toInt()) {
      briraZo = BriraZo(
          accountHolder = accountHolder,
          bpPaymentMethodId = bpPaymentMethodId,
          ccPaymentMethodId = ccPaymentMethodId,
          cardType = cardType,
          creditCardNumber = creditCardNumber,
          expiryDate = expiryDate,
          lastUpdateTMS = lastUpdateTMS,
          preferredCard = preferredCard ?: false,
          URL_BP = uRLBP,
          URL_CC = uRLCC,
          virtualNo = virtualNo,
          cvv = cvv
      )
    } else {
      // Some fields were absent: use the synthetic defaults constructor with the presence mask.
      val localConstructor: Constructor<BriraZo> = this.constructorCache ?: BriraZo::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          java.lang.Boolean.TYPE,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Fourteen slots: twelve field values, then the mask, then the marker argument the synthetic
      // constructor requires.
      val constructorParams = arrayOfNulls<Any>(14)


      constructorParams[0] = accountHolder
      constructorParams[1] = bpPaymentMethodId
      constructorParams[2] = ccPaymentMethodId
      constructorParams[3] = cardType
      constructorParams[4] = creditCardNumber
      constructorParams[5] = expiryDate
      constructorParams[6] = lastUpdateTMS
      constructorParams[7] = preferredCard ?: false
      constructorParams[8] = uRLBP
      constructorParams[9] = uRLCC
      constructorParams[10] = virtualNo
      constructorParams[11] = cvv

      // Each bit still set tells the constructor to replace that parameter with its declared
      // default, discarding the placeholder value passed in its slot.
      constructorParams[12] = mask
      constructorParams[13] = null
      // newInstance can throw reflection exceptions, which this method does not catch.
      briraZo = localConstructor.newInstance(*constructorParams)
    }
    // If "id" was absent, the value assigned during construction is kept, so id must stay a
    // mutable property.
    briraZo.id = id ?: briraZo.id
    return briraZo
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, briraZo: BriraZo?) {
    // Nullable values must go through nullSafe(), which handles null before this method is called.
    if (briraZo == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written on every call, including those whose values are null, in the same order
    // as the options list.
    writer.beginObject()
    writer.name("AccountHolder")
    stringAdapter.toJson(writer, briraZo.accountHolder)

    writer.name("BP_PaymentMethodId")
    stringAdapter.toJson(writer, briraZo.bpPaymentMethodId)

    writer.name("CC_PaymentMethodId")
    stringAdapter.toJson(writer, briraZo.ccPaymentMethodId)

    writer.name("CardType")
    stringAdapter.toJson(writer, briraZo.cardType)

    writer.name("CreditCard")
    stringAdapter.toJson(writer, briraZo.creditCardNumber)

    writer.name("ExpiryDate")
    stringAdapter.toJson(writer, briraZo.expiryDate)

    writer.name("LastUpdateTMS")
    stringAdapter.toJson(writer, briraZo.lastUpdateTMS)

    writer.name("PreferredCard")
    booleanAdapter.toJson(writer, briraZo.preferredCard)

    writer.name("URL_BP")
    stringAdapter.toJson(writer, briraZo.URL_BP)

    writer.name("URL_CC")
    stringAdapter.toJson(writer, briraZo.URL_CC)

    writer.name("VirtualNo")
    stringAdapter.toJson(writer, briraZo.virtualNo)

    writer.name("cvv")
    stringAdapter.toJson(writer, briraZo.cvv)

    writer.name("id")
    intAdapter.toJson(writer, briraZo.id)

    writer.endObject()
  }

  override fun toString(): String {
    // Sized to the output: 21 for "GeneratedJsonAdapter(", 6 for "BriraZo", 1 for ")".
    val sb = StringBuilder(28)
    sb.append("GeneratedJsonAdapter(").append("BriraZo").append(')')
    return sb.toString()
  }
}
