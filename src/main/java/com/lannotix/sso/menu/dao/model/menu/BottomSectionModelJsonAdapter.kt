/*
 * Reads and writes BottomSectionModel as a JSON object with Moshi. fromJson walks the object's
 * names and decodes known values through the list or string adapter. It records in a bitmask which
 * keys appeared. When every key appeared it calls the normal constructor; otherwise it uses a
 * reflectively found defaults constructor that takes the mask, so absent keys keep their declared
 * defaults. toJson writes all four keys in a fixed order.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [BottomSectionModel].
 */
class BottomSectionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BottomSectionModel>() {
    // Cached defaults constructor, used when some fields are missing from the JSON.
    @Volatile
    private var constructorRef: Constructor<BottomSectionModel>? = null

    /**
     * selectName returns the index in this list, so the order here must match the branch numbers
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orgLink",
        "content",
        "url",
        "imageURL",
    )

    private val nullableListOfOrgLinkModelAdapter: JsonAdapter<List<OrgLinkModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrgLinkModel::class.java),
            emptySet(), "orgLink")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * The capacity 40 is the exact length: 21 characters for the prefix, 18 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BottomSectionModel").append(')')
    }

    override fun fromJson(reader: JsonReader): BottomSectionModel {
        var orgLink: List<OrgLinkModel>? = null
        var content: String? = null
        var url: String? = null
        var imageURL: String? = null
        // Starts with all bits set; each key found clears one bit, from bit 0 for orgLink through
        // bit 3 for imageURL. A key with an explicit JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                     orgLink = nullableListOfOrgLinkModelAdapter.fromJson(reader)
                     mask0 = mask0 and -2
                 }
                 1 -> {
                     content = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and -3
                 }
                 2 -> {
                     url = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and -5
                 }
                 3 -> {
                     imageURL = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and -9
                 }
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     // selectName leaves an unmatched name unread, so the name is skipped before
                     // its value.
                     reader.skipValue()
                 }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning all four keys were present.
        return if (mask0 == -16) {
            BottomSectionModel(
                orgLink = orgLink,
                content = content,
                url = url,
                imageURL = imageURL,
            )
        } else {
            // Looked up on the first object with missing keys and stored in the volatile field so
            // later calls reuse it.
            val localConstructor: Constructor<BottomSectionModel> = this.constructorRef ?:
                    BottomSectionModel::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set bits mark parameters that take their defaults; for example, JSON holding only
            // content gives -1 and -3 = -3, so orgLink, url and imageURL default to null.
            localConstructor.newInstance(
                orgLink,
                content,
                url,
                imageURL,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BottomSectionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orgLink")
        nullableListOfOrgLinkModelAdapter.toJson(writer, value_.orgLink)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value_.imageURL)
        writer.endObject()
    }
}
