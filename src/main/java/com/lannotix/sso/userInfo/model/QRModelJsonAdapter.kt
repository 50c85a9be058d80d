/*
 * Converts JSON objects to and from QRModel using Moshi. fromJson reads the keys cId,
 * encryptedQRString and qrString into locals with a presence flag each. It then creates a QRModel
 * with its no-argument constructor and copies over only the values whose keys appeared. toJson
 * writes all three keys in a fixed order, and a single nullable String adapter handles every
 * field.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QRModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QRModel>() {
    /**
     * The names are in alphabetical order, and each position is the index selectName returns, so
     * the when branches below must use the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cId", "encryptedQRString",
            "qrString")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "cId")

    override fun fromJson(reader: JsonReader): QRModel {
        var cId: String? = null
        var encryptedQRString: String? = null
        var qrString: String? = null
        var cId_isSet = false
        var encryptedQRString_isSet = false
        var qrString_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cId = stringAdapter.fromJson(reader)
                    cId_isSet = true
                }

                1 -> {
                    encryptedQRString = stringAdapter.fromJson(reader)
                    encryptedQRString_isSet = true
                }

                2 -> {
                    qrString = stringAdapter.fromJson(reader)
                    qrString_isSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // unknown keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves the property at the null that QRModel starts with, and a JSON null
        // also sets null, so the two cases look the same on the result.
        val localResult: QRModel = QRModel()
        if (cId_isSet) {
            localResult.cId = cId
        }
        if (encryptedQRString_isSet) {
            localResult.encryptedQRString = encryptedQRString
        }
        if (qrString_isSet) {
            localResult.qrString = qrString
        }
        return localResult
    }

    /**
     * A null model throws. Null fields inside the model are still passed to the writer, which
     * keeps or drops them according to its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: QRModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cId")
        stringAdapter.toJson(writer, value_.cId)
        writer.name("encryptedQRString")
        stringAdapter.toJson(writer, value_.encryptedQRString)
        writer.name("qrString")
        stringAdapter.toJson(writer, value_.qrString)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QRModel)"
    }
}
