/*
 * Reads and writes CommunitiesRedGameBanner JSON with Moshi's streaming API. fromJson walks the
 * object's keys and maps each one to an index through nameOptions. It decodes each value with one
 * shared String adapter into a nullable local, then builds the banner once the object closes.
 * toJson emits the three fields in the same key order.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunitiesRedGameBannerJsonAdapter(moshi: Moshi): JsonAdapter<CommunitiesRedGameBanner>() {
    /**
     * Positions 0, 1 and 2 are the branch numbers used in fromJson, so this order and those
     * branches must change together.
     */
    private val nameOptions:JsonReader.Options = JsonReader.Options.of("bannerStaticUrl",
            "bannerText", "bannerCalltoActionText")

    /**
     * One adapter serves all three fields because each is a non-null String; the last argument
     * names bannerStaticUrl even though the adapter also decodes the other two fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "bannerStaticUrl")

    override fun fromJson(reader: JsonReader): CommunitiesRedGameBanner {
        var bannerStaticUrl: String? = null
        var bannerText: String? = null
        var bannerCalltoActionText: String? = null

        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(nameOptions)){

                // If a key repeats, the later value replaces the earlier one, while a JSON null
                // throws at once.
                0 -> bannerStaticUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("bannerStaticUrl","bannerStaticUrl", reader)

                1 -> bannerText = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bannerText","bannerText", reader)

                2 -> bannerCalltoActionText = stringAdapter.fromJson(reader)?: throw
                        Util.unexpectedNull("bannerCalltoActionText",
                            "bannerCalltoActionText", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key never seen leaves its local null. For example, an object with only bannerText
        // fails here on bannerStaticUrl, the first argument checked.
        return CommunitiesRedGameBanner(
            bannerStaticUrl = bannerStaticUrl ?: throw Util.missingProperty(
                "bannerStaticUrl","bannerStaticUrl", reader),

            bannerText = bannerText ?: throw Util.missingProperty(
                    "bannerText","bannerText", reader),

                    bannerCalltoActionText = bannerCalltoActionText ?: throw
            Util.missingProperty("bannerCalltoActionText",
                "bannerCalltoActionText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunitiesRedGameBanner?) {
        // Null is rejected rather than written as JSON null, so a caller wanting null output must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("bannerStaticUrl")
        stringAdapter.toJson(writer, value.bannerStaticUrl)

        writer.name("bannerText")
        stringAdapter.toJson(writer, value.bannerText)

        writer.name("bannerCalltoActionText")
        stringAdapter.toJson(writer, value.bannerCalltoActionText)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommunitiesRedGameBanner)"
}
