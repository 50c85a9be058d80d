/*
 * Converts OnboardingDetails to and from JSON under the single key components. The list goes
 * through an adapter for List<OnboardingComponent>, which in turn reads and writes each element as
 * a component. fromJson tracks key presence in a bitmask and calls either the public constructor
 * or a cached reflective defaults constructor; toJson writes the key unconditionally.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnboardingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("components")

    /**
     * The parameterized type carries the element type OnboardingComponent to Moshi, so the list
     * adapter knows how to read each element.
     */
    private val componentsAdapter:
      JsonAdapter<List<OnboardingComponent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingComponent::class.java),
      emptySet(), "components")

    @Volatile
    private var constructorRef : Constructor<OnboardingDetails>? = null

    override fun fromJson(reader: JsonReader): OnboardingDetails {
        reader.beginObject()
        var mask0 = -1
        var components: List<OnboardingComponent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    components = componentsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present but null still clears bit 0 and passes null directly; only a missing key
        // leaves the mask at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OnboardingDetails(
                components
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OnboardingDetails> = this.constructorRef ?:
                OnboardingDetails::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
            components,
            mask0,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OnboardingDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("components")
        componentsAdapter.toJson(writer, value.components)
        writer.endObject()
    }

    /**
     * Capacity 39 matches the length of the string built.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("OnboardingDetails").append(')') }
}
