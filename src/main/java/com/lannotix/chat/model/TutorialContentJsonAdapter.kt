/*
 * Converts TutorialContent to and from JSON objects whose keys match its five property names.
 * fromJson accepts the keys in any order, matches each against options by index and collects the
 * values into nullable locals. It builds the object only after the closing brace, and fails if any
 * key was missing or null. toJson writes all five keys in a fixed order through one shared string
 * adapter.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TutorialContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TutorialContent>() {
    /**
     * The when branches in fromJson rely on this index order, from 0 for tutorialContentDesc to 4
     * for tutorialContentUrl.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("tutorialContentDesc",
        "tutorialContentId", "tutorialContentTitle", "tutorialContentType", "tutorialContentUrl")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tutorialContentDesc")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TutorialContent" + ")"

    override fun fromJson(reader: JsonReader): TutorialContent {
        var tutorialContentDesc: String? = null
        var tutorialContentId: String? = null
        var tutorialContentTitle: String? = null
        var tutorialContentType: String? = null
        var tutorialContentUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not listed in options. If a key appears twice, the
            // local is simply reassigned, so the later value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, rather than being left for the
                // missing-property check after endObject.
                0 -> tutorialContentDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorialContentDesc", "tutorialContentDesc", reader)
                1 -> tutorialContentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorialContentId", "tutorialContentId", reader)
                2 -> tutorialContentTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorialContentTitle", "tutorialContentTitle", reader)
                3 -> tutorialContentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorialContentType", "tutorialContentType", reader)
                4 -> tutorialContentUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorialContentUrl", "tutorialContentUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName alone would leave the value unread, and the next selectName
                    // would then be out of step with the stream.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only four of the keys passes endObject, then throws
        // missingProperty for the fifth.
        return TutorialContent(
            tutorialContentDesc = tutorialContentDesc ?: throw Util.missingProperty("tutorialContentDesc", "tutorialContentDesc", reader),
            tutorialContentId = tutorialContentId ?: throw Util.missingProperty("tutorialContentId", "tutorialContentId", reader),
            tutorialContentTitle = tutorialContentTitle ?: throw Util.missingProperty("tutorialContentTitle", "tutorialContentTitle", reader),
            tutorialContentType = tutorialContentType ?: throw Util.missingProperty("tutorialContentType", "tutorialContentType", reader),
            tutorialContentUrl = tutorialContentUrl ?: throw Util.missingProperty("tutorialContentUrl", "tutorialContentUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TutorialContent?) {
        // A null value is rejected here. Callers that need to write JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tutorialContentDesc")
        stringAdapter.toJson(writer, value.tutorialContentDesc)
        writer.name("tutorialContentId")
        stringAdapter.toJson(writer, value.tutorialContentId)
        writer.name("tutorialContentTitle")
        stringAdapter.toJson(writer, value.tutorialContentTitle)
        writer.name("tutorialContentType")
        stringAdapter.toJson(writer, value.tutorialContentType)
        writer.name("tutorialContentUrl")
        stringAdapter.toJson(writer, value.tutorialContentUrl)
        writer.endObject()
    }
}
