/*
 * Reads and writes ContactsRequest as a JSON object whose only key, contacts, holds the list, and
 * hands each list to a Moshi adapter for List<Contacts> made once in the constructor. Unknown keys
 * are skipped, and a null or absent contacts list throws instead of producing an object.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ContactsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ContactsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contacts")

    private val contactsAdapter =  moshi.adapter<List<Contacts>>(Types.newParameterizedType(List::class.java, Contacts::class.java), emptySet(), "contacts")

    override fun toString(): String = "GeneratedJsonAdapter(ContactsRequest)"

    override fun fromJson(reader: JsonReader): ContactsRequest {
        var contacts: List<Contacts>? = null
        var selectedName: Int
        reader.beginObject()
        loop@ while (true) {
            if (!reader.hasNext()) break
            selectedName = reader.selectName(options)
            when (selectedName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If contacts appears twice, the later value replaces the earlier one.
                0 -> contacts = contactsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contacts", "contacts", reader)
            }
        }
        reader.endObject()
        return ContactsRequest(
                contacts = contacts ?: throw Util.missingProperty("contacts", "contacts", reader)
        )
    }

    /**
     * Writes the list under the same key name that fromJson looks for, so the output can be read
     * back in.
     */
    override fun toJson(writer: JsonWriter, value_: ContactsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contacts")
        contactsAdapter.toJson(writer, value_.contacts)
        writer.endObject()
    }
}
