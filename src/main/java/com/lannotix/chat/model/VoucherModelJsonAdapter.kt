/*
 * Converts VoucherModel to and from a JSON object whose only known key is vouchers. Each list
 * element goes through the VoucherData adapter that Moshi resolves for List<VoucherData>. Unlike
 * the voucher fields, the list is required: both a missing key and an explicit null stop reading
 * with an exception.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VoucherModelJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("vouchers")

    /**
     * Moshi builds this adapter from the parameterized List type, so every element is handled by
     * its adapter for VoucherData.
     */
    private val vouchersAdapter: JsonAdapter<List<VoucherData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                VoucherData::class.java,
            ),
            emptySet(),
            "vouchers",
        )

    override fun fromJson(reader: JsonReader): VoucherModel {
        var vouchers: List<VoucherData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here with unexpectedNull, and a repeated key overwrites
                // the earlier list.
                0 ->
                    vouchers = vouchersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vouchers", "vouchers", reader)
            }
        }
        reader.endObject()
        // Reaching the end of the object without the key throws missingProperty.
        return VoucherModel(
            vouchers = vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VoucherModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vouchers")
        vouchersAdapter.toJson(writer, value.vouchers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoucherModel)"
}
