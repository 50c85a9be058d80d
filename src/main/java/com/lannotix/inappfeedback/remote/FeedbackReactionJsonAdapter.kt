/*
 * Converts FeedbackReaction to and from JSON objects with Moshi, handling all nine properties as
 * nullable strings through one shared adapter. fromJson matches keys by position in a fixed name
 * list and records in a bit mask which ones appeared. It then builds the object through the plain
 * constructor or through Kotlin's default-arguments constructor, which it finds by reflection and
 * caches.
 */
package com.lannotix.inappfeedback.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FeedbackReactionJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackReaction>() {
    /**
     * The order of these names sets the indices selectName returns, so it must match the branches
     * in fromJson; reordering one side alone assigns values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "options", "optionsId",
        "textAreaTitle", "textAreaSubtitle", "textAreaLabel", "textAreaErrorLabel", "fileUploadLabel",
        "fileUploadDescription")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    /**
     * Holds the reflected default-arguments constructor after its first lookup; if two threads
     * miss at once, each looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackReaction>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FeedbackReaction").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackReaction {
        var title: String? = null
        var options: String? = null
        var optionsId: String? = null
        var textAreaTitle: String? = null
        var textAreaSubtitle: String? = null
        var textAreaLabel: String? = null
        var textAreaErrorLabel: String? = null
        var fileUploadLabel: String? = null
        var fileUploadDescription: String? = null
        // Every bit starts set, and reading the key at index n clears bit 1 shl n. A cleared bit
        // therefore means the key was present, even with a null value, and a duplicate key just
        // overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in the list give -1; both the name and its whole value, nested
                    // objects included, are skipped so reading continues.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    options = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    optionsId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    textAreaTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4 -> {
                    textAreaSubtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }

                5 -> {
                    textAreaLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }

                6 -> {
                    textAreaErrorLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }

                7 -> {
                    fileUploadLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }

                8 -> {
                    fileUploadDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
            }
        }
        reader.endObject()
        // All nine low bits cleared means every key appeared, so the plain constructor receives
        // every value without reflection.
        if (mask0 == 0xFFFFFE00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return FeedbackReaction(title, options, optionsId, textAreaTitle,
                textAreaSubtitle, textAreaLabel, textAreaErrorLabel, fileUploadLabel,
                fileUploadDescription)
        }
        // Reached when some key was absent; the constructor taking nine strings plus an int mask
        // and a marker is looked up once and kept in constructorRef.
        val localConstructor: Constructor<FeedbackReaction> =
            this.constructorRef ?:
            FeedbackReaction::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // A set bit tells that constructor to use the property's default instead of the passed
        // value; JSON with only title leaves mask0 at 0xFFFFFFFE, so the other eight become null.
        return localConstructor.newInstance(title, options, optionsId, textAreaTitle,
            textAreaSubtitle, textAreaLabel, textAreaErrorLabel, fileUploadLabel,
            fileUploadDescription, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackReaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }

        // The nine names are always written in the same order; whether null values appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        with(writer) {
            name("title")
            nullableStringAdapter.toJson(this, value_.title)
            name("options")
            nullableStringAdapter.toJson(this, value_.options)
            name("optionsId")
            nullableStringAdapter.toJson(this, value_.optionsId)
            name("textAreaTitle")
            nullableStringAdapter.toJson(this, value_.textAreaTitle)
            name("textAreaSubtitle")
            nullableStringAdapter.toJson(this, value_.textAreaSubtitle)
            name("textAreaLabel")
            nullableStringAdapter.toJson(this, value_.textAreaLabel)
            name("textAreaErrorLabel")
            nullableStringAdapter.toJson(this, value_.textAreaErrorLabel)
            name("fileUploadLabel")
            nullableStringAdapter.toJson(this, value_.fileUploadLabel)
            name("fileUploadDescription")
            nullableStringAdapter.toJson(this, value_.fileUploadDescription)

        }
        writer.endObject()
    }
}
