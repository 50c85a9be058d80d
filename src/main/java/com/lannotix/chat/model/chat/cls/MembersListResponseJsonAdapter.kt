/*
 * Converts between a JSON object holding members and next and a MembersListResponse. Reading
 * throws on a JSON null for either value, and on either name being absent once the object ends.
 * Both properties are required and have no defaults, so no mask or reflective constructor is
 * needed.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for [MembersListResponse]
 */
internal class MembersListResponseJsonAdapter(moshi: Moshi): JsonAdapter<MembersListResponse>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("members", "next")
    
    /**
     * Each list element is read and written by whatever Member adapter this Moshi instance
     * resolves.
     */
    private val membersAdapter: JsonAdapter<List<Member>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, Member::class.java), emptySet(), "members")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "next")
    
    override fun fromJson(reader: JsonReader): MembersListResponse {
        var members: List<Member>? = null
        var next: String? = null
        
        reader.run {
            beginObject()
            while (hasNext()) {
                when(selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // A repeated name replaces the earlier value. A JSON null fails here at
                        // once instead of after the object ends.
                        members = membersAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("members", "members", reader)
                    }
                    1 -> {
                        next = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("next", "next", reader)
                    }
                }
            }
            endObject()
        }
        // The presence checks run only after endObject, so the whole object has been consumed
        // before a missing name is reported.
        return MembersListResponse(
            members ?: throw Util.missingProperty("members", "members", reader),
            next ?: throw Util.missingProperty("next", "next", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: MembersListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("members")
            membersAdapter.toJson(writer, value_.members)
        writer.name("next")
            stringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
    
    /**
     * 41 is the length of "GeneratedJsonAdapter(MembersListResponse)": 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MembersListResponse").append(')')
    }
}
