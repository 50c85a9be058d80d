/*
 * Converts FacesEnrolmentBanner to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson matches each key against the options table, reads its value with the shared
 * string adapter and clears that property's bit in a mask. When all six keys appeared it calls the
 * constructor directly; otherwise it uses the cached synthetic constructor, which fills the
 * still-flagged properties with their Kotlin defaults. toJson writes the six properties under the
 * same key names in a fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacesEnrolmentBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacesEnrolmentBanner>() {

    /**
     * selectName returns the position of a matched key here, so positions 0 to 5 must stay aligned
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "buttonText",
            "widgetName",
            "buttonType",
            "widgetID",
            "iconURL",
            "headline"
        )

    /**
     * A single adapter serves all six properties because each one is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "buttonText"
        )

    @Volatile
    private var constructorCache: Constructor<FacesEnrolmentBanner>? = null

    override fun fromJson(reader: JsonReader): FacesEnrolmentBanner {
        reader.beginObject()

        var buttonText: String? = null
        var widgetName: String? = null
        var buttonType: String? = null
        var widgetId: String? = null
        var iconUrl: String? = null
        var headline: String? = null

        // Bits still set mark properties absent from the JSON, left to their defaults
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown keys are consumed along with their values, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    // Clearing bit 0 records that buttonText was present, even if the value read
                    // was null.
                    mask = mask and 1.inv()
                }

                1 -> {
                    widgetName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    buttonType = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    widgetId = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }

        reader.endObject()

        // Clearing all six low bits of -1 gives -64. For example, JSON holding only headline
        // leaves mask at -1 with bit 32 cleared, which is -33, so the defaults path runs.
        return if (mask == -64) {

            FacesEnrolmentBanner(
                buttonText = buttonText,
                widgetName = widgetName,
                buttonType = buttonType,
                widgetID = widgetId,
                iconURL = iconUrl,
                headline = headline
            )

        } else {

            // The synthetic defaults constructor takes the six values, then the int mask and a
            // marker slot that is passed as null.
            val localConstructor =
                constructorCache ?: FacesEnrolmentBanner::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorCache = it
                    }

            // Each set bit makes the constructor ignore the passed value and use that property's
            // default, which is null for every field here.
            localConstructor.newInstance(
                buttonText,
                widgetName,
                buttonType,
                widgetId,
                iconUrl,
                headline,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FacesEnrolmentBanner?
    ) {

        // Null values are rejected here; callers that need them wrap this adapter with nullSafe,
        // as the message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)

        writer.name("widgetName")
        stringAdapter.toJson(writer, value_.widgetName)

        writer.name("buttonType")
        stringAdapter.toJson(writer, value_.buttonType)

        writer.name("widgetID")
        stringAdapter.toJson(writer, value_.widgetID)

        writer.name("iconURL")
        stringAdapter.toJson(writer, value_.iconURL)

        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(FacesEnrolmentBanner)") }
}
