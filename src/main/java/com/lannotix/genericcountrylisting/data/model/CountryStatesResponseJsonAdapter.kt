/*
 * Reads and writes CountryStatesResponse as a JSON object with one results key, delegating the
 * list to a List<CountryState> adapter from Moshi. Other keys are skipped. A missing results key
 * routes construction through a cached reflective defaults constructor rather than the primary
 * one.
 */
package com.lannotix.genericcountrylisting.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CountryStatesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CountryStatesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Moshi builds this from the element type, so each element is read by whatever adapter it
     * resolves for CountryState.
     */
    private val resultsAdapter: JsonAdapter<List<CountryState>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CountryState::class.java
        ),
        emptySet(), "results"
    )

    @Volatile
    private var constructorRef: Constructor<CountryStatesResponse>? = null

    override fun fromJson(reader: JsonReader): CountryStatesResponse {
        var results: List<CountryState>? = null
        reader.beginObject()
        // Only bit 0 is used; it clears once results is read, even when its value is JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = resultsAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means results was present. An empty object {} leaves mask at -1 and takes the
        // reflective path, which still yields results = null.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults were set.
            return CountryStatesResponse(
                results = results
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<CountryStatesResponse> = this.constructorRef ?:
            CountryStatesResponse::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Passes the value, the mask marking results for defaulting, and a null marker
            // argument.
            return localConstructor.newInstance(
                results,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CountryStatesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        // A null results list is handed to the list adapter unchanged.
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(CountryStatesResponse)": 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CountryStatesResponse").append(')')
    }
}
