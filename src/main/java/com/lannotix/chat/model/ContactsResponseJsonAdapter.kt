/*
 * Converts JSON objects to ContactsResponse and back. fromJson walks the object's names and hands
 * the "contacts" value to a list adapter taken from the Moshi instance passed in. It skips every
 * other name and fails if contacts is null or absent. toJson writes that one field through the
 * same list adapter.
 */
package com.lannotix.chat.model

import com.lannotix.data.contacts.model.ContactsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContactsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContactsResponse>() {
  /**
   * Name table for selectName: index 0 is "contacts", and any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contacts")

  private val listAdapter: JsonAdapter<List<ContactsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContactsItem::class.java),
      emptySet(), "contacts")

  override fun toString(): String = "GeneratedJsonAdapter(ContactsResponse)"

  override fun fromJson(reader: JsonReader): ContactsResponse {
    var contacts: List<ContactsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contacts = listAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contacts", "contacts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {} or {"other":1} ends the loop with contacts still null and throws
    // missingProperty here.
    return ContactsResponse(
        contacts = contacts ?: throw Util.missingProperty("contacts", "contacts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContactsResponse?) {
    // A null value throws instead of being written as JSON null; callers who need null output wrap
    // this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contacts")
    listAdapter.toJson(writer, value.contacts)
    writer.endObject()
  }
}
