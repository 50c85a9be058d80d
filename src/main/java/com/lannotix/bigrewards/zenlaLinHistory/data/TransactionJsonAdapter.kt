/*
 * Converts Transaction objects to and from JSON objects whose keys match the property names.
 * fromJson accepts the keys in any order and records in a bitmask which ones appeared. If every
 * key appeared, it calls the plain constructor; otherwise it calls a constructor found by
 * reflection that fills in the class defaults for the missing ones. toJson writes all ten keys.
 * Both directions delegate each value to one shared nullable String adapter or the nullable Int
 * adapter.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TransactionJsonAdapter(moshi: Moshi) : JsonAdapter<Transaction>() {

    /**
     * selectName returns each key's position in this list, and that position picks the when branch
     * and the mask bit (index n clears bit 1 shl n). Reordering the list means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
            "memberId",
            "points",
            "processingDate",
            "transactionDate",
            "transactionId",
            "partnerCode",
            "type",
            "referenceNumber",
            "voidId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    /**
     * Uses the boxed Integer type, so a JSON null reads as a Kotlin null and is not rejected as a
     * primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "points")

    /**
     * Holds the reflective constructor after its first lookup. If two threads miss the cache at
     * the same moment, each looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Transaction>? = null

    override fun fromJson(reader: JsonReader): Transaction {
        var description: String? = null
        var memberId: String? = null
        var points: Int? = null
        var processingDate: String? = null
        var transactionDate: String? = null
        var transactionId: String? = null
        var partnerCode: String? = null
        var type: String? = null
        var referenceNumber: String? = null
        var voidId: String? = null
        // Starts with every bit set, and each known key clears its own bit. A bit that is still
        // set marks a property whose key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are dropped along with their values, so unknown
                    // fields never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null, so an explicit null
                    // counts as present and is kept.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    memberId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    points = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    processingDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    transactionDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    partnerCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    referenceNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    voidId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC00 has only the low ten bits cleared, which means all ten keys were seen. For
        // example, JSON lacking only "points" leaves 0x4 set, giving 0xFFFFFC04, and goes to the
        // else branch.
        return if (mask0 == 0xFFFFFC00.toInt()) {
            Transaction(description,
                    memberId,
                    points,
                    processingDate,
                    transactionDate,
                    transactionId,
                    partnerCode,
                    type,
                    referenceNumber,
                    voidId)
        } else {
            // Looks up the constructor that takes the ten values, an int mask and a marker. Each
            // set bit in the mask tells it to use the declared default for that parameter. Every
            // default is currently null, so the result matches the direct call, but a changed
            // default would take effect only here.
            val localConstructor: Constructor<Transaction> = this.constructorRef ?: Transaction::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter. The mask passed just before it decides
            // which arguments are replaced by defaults.
            localConstructor.newInstance(description,
                    memberId,
                    points,
                    processingDate,
                    transactionDate,
                    transactionId,
                    partnerCode,
                    type,
                    referenceNumber,
                    voidId,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Transaction?) {
        if (value_ == null) {
            // This adapter cannot write a null Transaction itself, so callers that need that must
            // wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in a fixed order, even when the value is null. Whether null entries
        // reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("memberId")
        nullableStringAdapter.toJson(writer, value_.memberId)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("processingDate")
        nullableStringAdapter.toJson(writer, value_.processingDate)
        writer.name("transactionDate")
        nullableStringAdapter.toJson(writer, value_.transactionDate)
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("partnerCode")
        nullableStringAdapter.toJson(writer, value_.partnerCode)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("referenceNumber")
        nullableStringAdapter.toJson(writer, value_.referenceNumber)
        writer.name("voidId")
        nullableStringAdapter.toJson(writer, value_.voidId)
        writer.endObject()
    }

    /**
     * Builds a fixed label naming the target type, which is useful in logs and error messages.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("Transaction").append(')')
        }
    }
}
