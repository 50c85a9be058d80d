/*
 * Converts LobWidgetResponse to and from JSON. fromJson walks the object's keys, matches each one
 * against options by position, reads the value with a per-type adapter and clears the matching bit
 * in mask0. Once the object ends, it calls the primary constructor if all eleven keys were seen.
 * Otherwise it calls Kotlin's defaults constructor by reflection and passes the mask so that each
 * missing property takes its declared default. The key order in options, the when branch indices
 * and the bit positions must stay aligned, because the index of each key in options selects its
 * bit.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LobWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LobWidgetResponse>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "product_name",
            "is_native",
            "title",
            "description",
            "url",
            "deeplink_url",
            "button_text",
            "logo_url",
            "passes_id",
            "translated_title",
        )

    /**
     * The boxed Integer type is used so that JSON null can be read into a null id.
     */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * This single adapter serves all eight String properties, even though it was created with the
     * productName label.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "productName",
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "native",
        )

    /**
     * Builds the List<Integer> type that is needed for the passes_id array.
     */
    private val supportedPassIdsAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType,
            ),
            emptySet(),
            "supportedPassIds",
        )

    /**
     * The first fromJson call that needs the defaults constructor stores it here. Racing threads
     * may each look it up, but they store equivalent constructors.
     */
    @Volatile
    private var cachedConstructor: Constructor<LobWidgetResponse>? = null

    /**
     * The capacity is 39 because "GeneratedJsonAdapter(" has 21 characters, the class name has 17
     * and the closing parenthesis has 1.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
            append("LobWidgetResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): LobWidgetResponse {
        // All bits start set, meaning "missing". Each key that is found clears its bit, and a key
        // with an explicit JSON null also counts as present.
        var mask0 = -1
        reader.beginObject()
        var id: Int? = null
        var productName: String? = null
        var native: Boolean? = null
        var title: String? = null
        var description: String? = null
        var url: String? = null
        var deeplinkUrl: String? = null
        var buttonText: String? = null
        var logoUrl: String? = null
        var supportedPassIds: List<Int>? = null
        var translatedTitle: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that branch must skip
            // both the name and its value to keep the reader in step.
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    productName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    native = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }

                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }

                5 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }

                6 -> {
                    deeplinkUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }

                7 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }

                8 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }

                9 -> {
                    supportedPassIds = supportedPassIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200.inv()
                }

                10 -> {
                    translatedTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eleven properties present: call the primary constructor directly
        if (mask0 == 0x07FF.inv()) {
            return LobWidgetResponse(
                id = id,
                productName = productName,
                native = native,
                title = title,
                description = description,
                url = url,
                deeplinkUrl = deeplinkUrl,
                buttonText = buttonText,
                logoUrl = logoUrl,
                supportedPassIds = supportedPassIds,
                translatedTitle = translatedTitle,
            )
        } else {
            // Kotlin generates this constructor because the class has default values. Its
            // parameters are the eleven properties, an int mask and a DefaultConstructorMarker.
            val localConstructor: Constructor<LobWidgetResponse> =
                this.cachedConstructor
                    ?: LobWidgetResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.cachedConstructor = it
                    }
            // Every default in LobWidgetResponse is null, so this path yields the same values as
            // the direct call. The mask matters only if a default becomes non-null.
            return localConstructor.newInstance(
                id,
                productName,
                native,
                title,
                description,
                url,
                deeplinkUrl,
                buttonText,
                logoUrl,
                supportedPassIds,
                translatedTitle,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LobWidgetResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null, and the writer's serializeNulls
        // setting decides whether those null entries appear in the output.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("is_native")
        booleanAdapter.toJson(writer, value_.native)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("deeplink_url")
        stringAdapter.toJson(writer, value_.deeplinkUrl)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("passes_id")
        supportedPassIdsAdapter.toJson(writer, value_.supportedPassIds)
        writer.name("translated_title")
        stringAdapter.toJson(writer, value_.translatedTitle)
        writer.endObject()
    }
}
