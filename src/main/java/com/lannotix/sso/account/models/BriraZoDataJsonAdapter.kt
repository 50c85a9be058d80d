package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName")
internal class BriraZoDataJsonAdapter(moshi: Moshi) : JsonAdapter<BriraZoData>() {

    /**
     * Option order fixes the indices matched in fromJson: 0 is briraZo, 1 is cardSave.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("briraZo", "cardSave")

    private val nullableBriraZoAdapter: JsonAdapter<BriraZo?> = moshi.adapter(BriraZo::class.java, emptySet(), "briraZo")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardSave")

    @Volatile
    private var constructor: Constructor<BriraZoData>? = null

    override fun fromJson(reader: JsonReader): BriraZoData {
        var briraZo: BriraZo? = null
        var cardSave: String? = null
        // Bits still set in the mask mark properties left at their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    briraZo = nullableBriraZoAdapter.fromJson(reader)
                    // Clearing bit 0 marks briraZo as present, even when its JSON value is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cardSave = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so every property came from JSON.
        if (mask0 == 0xfffffffc.toInt()) {
            return BriraZoData(
                briraZo = briraZo,
                cardSave = cardSave
            )
        } else {
            // Otherwise use the synthetic defaults constructor, looked up once and cached.
            // Example: only cardSave present gives mask 0xfffffffd; bit 0 still set lets briraZo
            // take its default.
            val localConstructor: Constructor<BriraZoData> = this.constructor ?: BriraZoData::class.java.getDeclaredConstructor(BriraZo::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            return localConstructor.newInstance(
                briraZo,
                cardSave,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BriraZoData?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("briraZo")
        nullableBriraZoAdapter.toJson(writer, value_.briraZo)
        writer.name("cardSave")
        nullableStringAdapter.toJson(writer, value_.cardSave)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(BriraZoData)") }
}
