/*
 * Converts WalletModule objects to and from JSON objects with five keys using Moshi. fromJson
 * reads the keys in any order into local variables and clears one bit of a mask for each key it
 * sees. When the object ends, it calls the ordinary constructor if every key arrived. Otherwise it
 * calls a cached reflective default-argument constructor that receives the mask. toJson writes all
 * five keys in a fixed order, and every call shares the options table, the two delegate adapters
 * and the cached constructor.
 */
package com.lannotix.wallet.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import t5.HashCombiner
import java.lang.reflect.Constructor

class WalletModuleJsonAdapter(moshi: Moshi) : JsonAdapter<WalletModule>() {

    /**
     * The index order here must match the when branches in fromJson, from data at 0 through
     * widgetID at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data", "position", "type", "uid",
        "widgetID",
    )


    private val dataAdapter: JsonAdapter<DataActions?> = HashCombiner.adapterFor(
        moshi,
        DataActions::class.java,
        "data",
        "adapter(...)",
    )


    /**
     * This one String adapter serves position, type, uid and widgetID.
     */
    private val stringAdapter: JsonAdapter<String> = HashCombiner.adapterFor(
        moshi,
        String::class.java,
        "position",
        "adapter(...)",
    )


    @Volatile
    private var cachedConstructor: Constructor<WalletModule>? = null

    override fun fromJson(reader: JsonReader): WalletModule {
        var result: WalletModule? = null
        // Starts with all 32 bits set, with bit 0 standing for data up to bit 4 for widgetID; a
        // cleared bit means the key appeared. A repeated key overwrites the value and clears the
        // same bit again.
        var mask0 = -1

        reader.beginObject()
        var data: DataActions? = null
        var position: String? = null
        var type: String? = null
        var uid: String? = null
        var widgetID: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // data
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // position
                    position = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // type
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // uid
                    uid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    // widgetID
                    widgetID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when the five low bits are all cleared, that is when every key was present;
        // for example, data and uid alone give 0xfffffff6, which takes the reflective branch.
        if (mask0 == 0xffffffe0.toInt()) {
            result = WalletModule(
                data,
                position,
                type,
                uid,
                widgetID,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WalletModule> = this.cachedConstructor ?: WalletModule::class.java.getDeclaredConstructor(
                DataActions::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.cachedConstructor = it }
            // Passing mask0 lets the constructor use its default for each parameter whose bit is
            // still set, and the trailing null fills the marker parameter.
            result = localConstructor.newInstance(
                data,
                position,
                type,
                uid,
                widgetID,
                mask0,
                null,
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: WalletModule?) {
        // A null value is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)

        writer.name("position")
        stringAdapter.toJson(writer, value.position)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)

        writer.name("widgetID")
        stringAdapter.toJson(writer, value.widgetID)

        writer.endObject()
    }

    override fun toString(): String = HashCombiner.sizedString(34, "GeneratedJsonAdapter(WalletModule)", "toString(...)")
}
