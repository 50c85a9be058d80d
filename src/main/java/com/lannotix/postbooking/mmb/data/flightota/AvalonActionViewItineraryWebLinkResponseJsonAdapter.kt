/*
 * Converts AvalonActionViewItineraryWebLinkResponse to and from a JSON object with one required
 * field, link. The nested value is read and written by the adapter that Moshi supplies for
 * ViewItineraryResponse, and any other names are skipped.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvalonActionViewItineraryWebLinkResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvalonActionViewItineraryWebLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val viewItineraryResponseAdapter: JsonAdapter<ViewItineraryResponse> =
        moshi.adapter(ViewItineraryResponse::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): AvalonActionViewItineraryWebLinkResponse {
        var link: ViewItineraryResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for link fails at once, and if link appears twice the
                // later value wins.
                0 -> link = viewItineraryResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "link", "link", reader
                    )
            }
        }
        reader.endObject()
        // Reaching this point with link still null means the name never appeared, which fails as a
        // missing property.
        return AvalonActionViewItineraryWebLinkResponse(
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvalonActionViewItineraryWebLinkResponse?) {
        // The adapter has no null handling of its own, so it cannot write a null response unless
        // it is wrapped.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("link")
        viewItineraryResponseAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AvalonActionViewItineraryWebLinkResponse)"
}
