/*
 * Converts ChatTutorialResponse to and from a JSON object with the keys tutorialContents,
 * tutorialHeader and tutorialHeaderDesc. The key options, the list adapter and the shared string
 * adapter are built once from the given Moshi instance and reused by every read and write. Reading
 * fills three local slots as keys arrive in any order, then builds the object only if all three
 * are set.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ChatTutorialResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatTutorialResponse>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson,
     * so it must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tutorialContents", "tutorialHeader",
            "tutorialHeaderDesc")

    private val tutorialContentsAdapter =  moshi.adapter<List<TutorialContent>>(Types.newParameterizedType(List::class.java, TutorialContent::class.java), emptySet(), "tutorialContents")

    /**
     * One string adapter serves both header fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tutorialHeader")

    override fun toString(): String = "GeneratedJsonAdapter(ChatTutorialResponse)"

    override fun fromJson(reader: JsonReader): ChatTutorialResponse {
        var tutorialContents: List<TutorialContent>? = null
        var tutorialHeader: String? = null
        var tutorialHeaderDesc: String? = null
        var selectedName: Int
        reader.beginObject()
        loop@ while (true) {
            if (reader.hasNext().not()) break
            // selectName gives -1 for a key not in options, and that key and its value are
            // skipped, so extra fields are ignored.
            selectedName = reader.selectName(options)
            when (selectedName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null throws here at once, while a key left out throws
                // only after the loop.
                0 -> tutorialContents = tutorialContentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorialContents", "tutorialContents", reader)
                1 -> tutorialHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorialHeader", "tutorialHeader", reader)
                2 -> tutorialHeaderDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorialHeaderDesc", "tutorialHeaderDesc", reader)
            }
        }
        reader.endObject()
        return ChatTutorialResponse(
                tutorialContents = tutorialContents ?: throw Util.missingProperty("tutorialContents", "tutorialContents", reader),
                tutorialHeader = tutorialHeader ?: throw Util.missingProperty("tutorialHeader", "tutorialHeader", reader),
                tutorialHeaderDesc = tutorialHeaderDesc ?: throw Util.missingProperty("tutorialHeaderDesc", "tutorialHeaderDesc", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatTutorialResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tutorialContents")
        tutorialContentsAdapter.toJson(writer, value_.tutorialContents)
        writer.name("tutorialHeader")
        stringAdapter.toJson(writer, value_.tutorialHeader)
        writer.name("tutorialHeaderDesc")
        stringAdapter.toJson(writer, value_.tutorialHeaderDesc)
        writer.endObject()
    }
}
