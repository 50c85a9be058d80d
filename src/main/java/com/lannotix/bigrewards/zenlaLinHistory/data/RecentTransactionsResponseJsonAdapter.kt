/*
 * Converts RecentTransactionsResponse to and from JSON with Moshi. fromJson matches each key
 * against a fixed name table and hands the value to a per-type child adapter. It also records in a
 * bit mask which of the nine properties appeared. A complete object goes through the normal
 * constructor; otherwise the mask goes to the Kotlin default-arguments constructor, which is found
 * by reflection once and cached. toJson writes the nine names in the same fixed order.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecentTransactionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentTransactionsResponse>() {
  /**
   * The indexes in this table are what selectName returns, so their order must match the when
   * branches 0 to 8 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "transactionList",
      "message", "nextExpiringPoints", "nextExpiringPointsDate", "pointWithHeldList",
      "totalWithHeldPoints", "pointExpiringList")

  private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "code")

  /**
   * Both the data and transactionList keys use this adapter, since both are lists of Transaction;
   * stringAdapter and longAdapter are shared in the same way.
   */
  private val transactionAdapter: JsonAdapter<List<Transaction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java), emptySet(),
      "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "nextExpiringPoints")

  private val pointWithHeldListAdapter: JsonAdapter<List<PointWithHeld>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PointWithHeld::class.java),
      emptySet(), "pointWithHeldList")

  private val pointExpiringListAdapter: JsonAdapter<List<PointExpiring>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PointExpiring::class.java),
      emptySet(), "pointExpiringList")

  /**
   * Filled on the first decode that misses a key and reused afterwards; Volatile makes a stored
   * constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<RecentTransactionsResponse>? = null

  public override fun fromJson(reader: JsonReader): RecentTransactionsResponse {
    var code: Int? = null
    var data: List<Transaction>? = null
    var transactionList: List<Transaction>? = null
    var message: String? = null
    var nextExpiringPoints: Long? = null
    var nextExpiringPointsDate: String? = null
    var pointWithHeldList: List<PointWithHeld>? = null
    var totalWithHeldPoints: Long? = null
    var pointExpiringList: List<PointExpiring>? = null
    // All bits start set, and reading property i clears bit i, so any of bits 0 to 8 still set
    // afterwards marks a key absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = this.codeAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so null is passed on rather than the
          // default, which is also null here.
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          data = this.transactionAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          transactionList = this.transactionAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          message = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          nextExpiringPoints = this.longAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          nextExpiringPointsDate = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          pointWithHeldList = this.pointWithHeldListAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          totalWithHeldPoints = this.longAdapter.fromJson(reader)
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          pointExpiringList = this.pointExpiringListAdapter.fromJson(reader)
          mask0 = mask0 and (0x100.inv())
        }
      }
    }
    reader.endObject()
    // This is equal only when all nine low bits were cleared, meaning every key appeared. For
    // example, with just code and message present the mask is 0xfffffff6, so the constructor path
    // below is taken.
    if (mask0 == 0xfffffe00.toInt()) {
      return RecentTransactionsResponse(
          code = code,
          data = data,
          transactionList = transactionList,
          message = message,
          nextExpiringPoints = nextExpiringPoints,
          nextExpiringPointsDate = nextExpiringPointsDate,
          pointWithHeldList = pointWithHeldList,
          totalWithHeldPoints = totalWithHeldPoints,
          pointExpiringList = pointExpiringList
      )
    } else {
      // The parameter list mirrors the synthetic constructor Kotlin emits for default arguments:
      // the nine properties, then an Int mask, then a marker.
      val localConstructor: Constructor<RecentTransactionsResponse> =
          this.constructorRef ?:
          RecentTransactionsResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          MutableList::class.java, MutableList::class.java, String::class.java, Long::class.javaObjectType,
          String::class.java, MutableList::class.java, Long::class.javaObjectType, MutableList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Passing mask0 makes the constructor apply the declared default for every property whose
      // bit is still set; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          code,
          data,
          transactionList,
          message,
          nextExpiringPoints,
          nextExpiringPointsDate,
          pointWithHeldList,
          totalWithHeldPoints,
          pointExpiringList,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RecentTransactionsResponse?) {
    if (value_ == null) {
      // This adapter rejects a null value itself; wrapping it with nullSafe makes null get written
      // as JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; whether Moshi then emits or drops a null
    // pair depends on the writer's serializeNulls setting.
    writer.name("code")
    this.codeAdapter.toJson(writer, value_.code)
    writer.name("data")
    this.transactionAdapter.toJson(writer, value_.data)
    writer.name("transactionList")
    this.transactionAdapter.toJson(writer, value_.transactionList)
    writer.name("message")
    this.stringAdapter.toJson(writer, value_.message)
    writer.name("nextExpiringPoints")
    this.longAdapter.toJson(writer, value_.nextExpiringPoints)
    writer.name("nextExpiringPointsDate")
    this.stringAdapter.toJson(writer, value_.nextExpiringPointsDate)
    writer.name("pointWithHeldList")
    this.pointWithHeldListAdapter.toJson(writer, value_.pointWithHeldList)
    writer.name("totalWithHeldPoints")
    this.longAdapter.toJson(writer, value_.totalWithHeldPoints)
    writer.name("pointExpiringList")
    this.pointExpiringListAdapter.toJson(writer, value_.pointExpiringList)
    writer.endObject()
  }

  /**
   * Identifies the adapter as the one generated for RecentTransactionsResponse when printed.
   */
  public override fun toString(): String =
      buildString(48) {
        append("GeneratedJsonAdapter(").append("RecentTransactionsResponse").append(')')
      }
}
