/*
 * Converts GoogleAuthToken to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches keys against a fixed options table and reads both values through one shared nullable
 * String adapter. A bit mask records which keys appeared, and it decides between the plain
 * constructor and a default-filling constructor that is looked up once by reflection and cached.
 * toJson writes both names in a fixed order.
 */
package com.lannotix.sso.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleAuthTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleAuthToken>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is error_description and 1
     * is aud.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "error_description",
        "aud",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "error_description"
    )

    @Volatile
    private var cachedConstructor: Constructor<GoogleAuthToken>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GoogleAuthToken").append(')')
    }

    override fun fromJson(reader: JsonReader): GoogleAuthToken {
        reader.beginObject()
        var error_description: String? = null
        var aud: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error_description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    aud = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has bits 0 and 1 clear, so both keys were seen and no defaults are needed; if only
        // aud appears, mask0 is -1 and not 2, which is -3, and the reflective path below runs
        // instead.
        if (mask0 == -4) {
            return GoogleAuthToken(
                error_description = error_description,
                aud = aud
            )
        }
        var constructor = this.cachedConstructor
        if (constructor == null) {
            val cls = GoogleAuthToken::class.java
            // This constructor takes the two values plus the mask and a marker, and each set bit
            // tells Kotlin to use that property's declared default instead of the value passed in.
            constructor = cls.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.cachedConstructor = constructor
        }
        return constructor.newInstance(error_description, aud, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GoogleAuthToken?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_description")
        stringAdapter.toJson(writer, value_.error_description)
        writer.name("aud")
        stringAdapter.toJson(writer, value_.aud)
        writer.endObject()
    }
}
