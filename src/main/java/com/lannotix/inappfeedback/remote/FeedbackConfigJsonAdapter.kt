/*
 * Reads and writes FeedbackConfig as a JSON object with six string fields. fromJson matches each
 * name against a fixed option list, keeps the value in a local and clears one mask bit for each
 * field it sees. It then calls the public constructor when every field appeared, and otherwise a
 * cached default-arguments constructor found by reflection. toJson writes all six names in one
 * fixed order. The option order, the branch indexes and the mask bits must stay aligned.
 */
package com.lannotix.inappfeedback.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackConfigJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackConfig>() {
    /**
     * selectName returns a name's index in this list, and index n is tied to mask bit n, so
     * reordering this list means changing the branches and masks too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product",
        "campaignName",
        "hotjarRecord",
        "chilliGroupId",
        "chilliTopicId",
        "additionalInfo"
    )

    /**
     * One adapter serves all six fields, since each is a nullable string.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "product")

    @Volatile
    private var constructorRef: Constructor<FeedbackConfig>? = null

    override fun fromJson(reader: JsonReader): FeedbackConfig {
        var product: String? = null
        var campaignName: String? = null
        var hotjarRecord: String? = null
        var chilliGroupId: String? = null
        var chilliTopicId: String? = null
        var additionalInfo: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped with their values; a repeated name reruns its
            // branch, so its last value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    product = this.stringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, since the branch runs for any value read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    campaignName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    hotjarRecord = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    chilliGroupId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    chilliTopicId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    additionalInfo = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // If all six fields appear, bits 0 to 5 are cleared, giving 0xffffffc0; JSON with only
        // product and campaignName leaves 0xfffffffc and takes the else branch.
        if (mask0 == 0xffffffc0.toInt()) {
            return FeedbackConfig(
                product,
                campaignName,
                hotjarRecord,
                chilliGroupId,
                chilliTopicId,
                additionalInfo
            )
        } else {
            // Missing properties get their defaults through the synthetic default-arguments constructor
            val local = constructorRef
            if (local == null) {
                // Looks up the constructor taking the six properties, an int whose set bits choose
                // defaults, and a marker that is passed as null.
                val constructorLocal = FeedbackConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructorLocal
                // With the 0xfffffffc example, bits 2 to 5 stay set, so hotjarRecord through
                // additionalInfo get their null defaults.
                return constructorLocal.newInstance(
                    product,
                    campaignName,
                    hotjarRecord,
                    chilliGroupId,
                    chilliTopicId,
                    additionalInfo,
                    mask0,
                    null
                )
            } else {
                return local.newInstance(
                    product,
                    campaignName,
                    hotjarRecord,
                    chilliGroupId,
                    chilliTopicId,
                    additionalInfo,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackConfig?) {
        if (value_ == null) {
            // Nothing is written for a null value, since this check runs before beginObject.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        this.stringAdapter.toJson(writer, value_.product)
        writer.name("campaignName")
        this.stringAdapter.toJson(writer, value_.campaignName)
        writer.name("hotjarRecord")
        this.stringAdapter.toJson(writer, value_.hotjarRecord)
        writer.name("chilliGroupId")
        this.stringAdapter.toJson(writer, value_.chilliGroupId)
        writer.name("chilliTopicId")
        this.stringAdapter.toJson(writer, value_.chilliTopicId)
        writer.name("additionalInfo")
        this.stringAdapter.toJson(writer, value_.additionalInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedbackConfig)"
    }
}
