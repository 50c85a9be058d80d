/*
 * Converts between CustomerHappinessMessage and a JSON object keyed by ten locale tags, where each
 * locale's value is read and written as an EnGb object. fromJson walks the object key by key and
 * matches each name against options. It hands each matched value to the shared enGbAdapter, then
 * builds the message from ten locals. toJson writes the same ten keys in the same order, so
 * options, the constructor arguments and the written names must stay aligned.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerHappinessMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerHappinessMessage>() {
    /**
     * selectName returns a name's index in this list, so "en-gb" is 0 and "zh-tw" is 9. Adding a
     * locale means extending this list, the when branches, the constructor call and toJson
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("en-gb",
            "id-id", "ja-jp", "ko-kr", "ms-my", "th-th", "vi-vn", "zh-cn", "zh-hk", "zh-tw")

    /**
     * One EnGb adapter serves all ten locales, since every locale value has the same three-field
     * shape.
     */
    private val enGbAdapter: JsonAdapter<EnGb> = moshi.adapter(EnGb::class.java, emptySet(),
            "enGb")

    override fun fromJson(reader: JsonReader): CustomerHappinessMessage {
        // Locales absent from the JSON stay null, and a key repeated in the input keeps its last
        // value.
        var enGb: EnGb? = null
        var idId: EnGb? = null
        var jaJp: EnGb? = null
        var koKr: EnGb? = null
        var msMy: EnGb? = null
        var thTh: EnGb? = null
        var viVn: EnGb? = null
        var zhCn: EnGb? = null
        var zhHk: EnGb? = null
        var zhTw: EnGb? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enGb = enGbAdapter.fromJson(reader)
                1 -> idId = enGbAdapter.fromJson(reader)
                2 -> jaJp = enGbAdapter.fromJson(reader)
                3 -> koKr = enGbAdapter.fromJson(reader)
                4 -> msMy = enGbAdapter.fromJson(reader)
                5 -> thTh = enGbAdapter.fromJson(reader)
                6 -> viVn = enGbAdapter.fromJson(reader)
                7 -> zhCn = enGbAdapter.fromJson(reader)
                8 -> zhHk = enGbAdapter.fromJson(reader)
                9 -> zhTw = enGbAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerHappinessMessage(enGb, idId, jaJp, koKr, msMy, thTh, viVn, zhCn, zhHk, zhTw)
    }

    /**
     * A null message is rejected with an exception. writer.name is called for all ten keys
     * whatever the field values are.
     */
    override fun toJson(writer: JsonWriter, value: CustomerHappinessMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("en-gb")
        enGbAdapter.toJson(writer, value.enGb)
        writer.name("id-id")
        enGbAdapter.toJson(writer, value.idId)
        writer.name("ja-jp")
        enGbAdapter.toJson(writer, value.jaJp)
        writer.name("ko-kr")
        enGbAdapter.toJson(writer, value.koKr)
        writer.name("ms-my")
        enGbAdapter.toJson(writer, value.msMy)
        writer.name("th-th")
        enGbAdapter.toJson(writer, value.thTh)
        writer.name("vi-vn")
        enGbAdapter.toJson(writer, value.viVn)
        writer.name("zh-cn")
        enGbAdapter.toJson(writer, value.zhCn)
        writer.name("zh-hk")
        enGbAdapter.toJson(writer, value.zhHk)
        writer.name("zh-tw")
        enGbAdapter.toJson(writer, value.zhTw)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomerHappinessMessage)"
    }
}
