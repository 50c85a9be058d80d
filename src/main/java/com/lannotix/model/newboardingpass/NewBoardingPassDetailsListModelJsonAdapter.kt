/*
 * Reads and writes NewBoardingPassDetailsListModel as a JSON object with the keys pnr and bpData,
 * handing each value to an adapter obtained from Moshi. fromJson records which keys appeared in a
 * bitmask. When a key is absent, it builds the model through the Kotlin defaults constructor,
 * which is looked up once by reflection and cached. departDate is neither read nor written.
 */
package com.lannotix.model.newboardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

class NewBoardingPassDetailsListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewBoardingPassDetailsListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pnr", "bpData")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pnr")

    private val nullableBoardingPassDataAdapter: JsonAdapter<BoardingPassData?> =
        moshi.adapter(BoardingPassData::class.java, emptySet(), "boardingPassData")

    /**
     * Filled on first use and marked volatile so other threads see the cached constructor; a race
     * between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NewBoardingPassDetailsListModel>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("NewBoardingPassDetailsListModel").append(')')
    }

    override fun fromJson(reader: JsonReader): NewBoardingPassDetailsListModel {
        var pnr: String? = null
        var boardingPassData: BoardingPassData? = null
        // A cleared bit marks a parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pnr = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null is passed on rather
                    // than the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    boardingPassData = nullableBoardingPassDataAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 2 (departDate) is never cleared, so -4 means both keys were seen: -1 and not 1 and
        // not 2 leaves binary ...1100.
        if (mask == -4) {
            return NewBoardingPassDetailsListModel(pnr = pnr, boardingPassData = boardingPassData)
        }
        // Some values are missing, so the synthetic defaults constructor fills them in
        val localConstructor = this.constructorRef
            ?: NewBoardingPassDetailsListModel::class.java.getDeclaredConstructor(
                String::class.java,
                BoardingPassData::class.java,
                Date::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The bits still set in mask tell the constructor which parameters to default; departDate
        // is always passed as null and always defaulted.
        return localConstructor.newInstance(pnr, boardingPassData, null, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: NewBoardingPassDetailsListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pnr")
        nullableStringAdapter.toJson(writer, value_.pnr)
        writer.name("bpData")
        nullableBoardingPassDataAdapter.toJson(writer, value_.boardingPassData)
        writer.endObject()
    }
}
