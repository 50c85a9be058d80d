/*
 * Converts ItineraryFlightModel to and from a JSON object whose only known key is
 * "encrypted-string". Reading walks the object's names, skips unknown ones and records in a bit
 * mask whether the field was seen. When it was, the plain constructor is called. Otherwise a
 * reflective constructor that takes the mask applies the class's default, and that constructor is
 * cached across calls. Writing puts the field under the same key.
 */
package com.lannotix.postbooking.itinerary.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Json Adapter class for [ItineraryFlightModel].
 */
public class ItineraryFlightModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItineraryFlightModel>() {
    /**
     * Index 0 of these options is "encrypted-string", the only branch handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("encrypted-string")

    /**
     * Nullable adapter, so a JSON null value reads as null instead of throwing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "encryptedString")

    @Volatile
    private var cachedConstructor: Constructor<ItineraryFlightModel>? = null

    override fun fromJson(reader: JsonReader): ItineraryFlightModel {
        var encryptedString: String? = null
        // -1 sets every bit, meaning every parameter takes its default; reading the field clears
        // bit 0, giving 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for an unlisted name, whose name
            // and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value.
                    encryptedString = stringAdapter.fromJson(reader)
                    mask0 = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Only bit 0 cleared means the field was supplied, so no default is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            return ItineraryFlightModel(
            encryptedString = encryptedString,
      )
        } else {
            // The volatile field is read once into a local; concurrent first calls may each look
            // up the constructor and store an equal one.
            val localConstructor = cachedConstructor
            val constructor: Constructor<ItineraryFlightModel> = if (localConstructor == null) {
                val constructorWithMasks =
                        ItineraryFlightModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = constructorWithMasks
                constructorWithMasks
            } else {
                localConstructor
            }
            // The mask tells the constructor to use the default null for the absent field; the
            // trailing marker argument is null.
            val instance = constructor.newInstance(
                     /* encryptedString = */encryptedString,
                                               /* mask0 = */mask0,
                                               /* constructorMarker = */null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: ItineraryFlightModel?) {
        if (value_ == null) {
            // Null values are rejected; callers wanting null output must wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("encrypted-string")
        stringAdapter.toJson(writer, value_.encryptedString)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(42) {
        append("GeneratedJsonAdapter(").append("ItineraryFlightModel").append(')')
      }
}
