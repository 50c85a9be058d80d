/*
 * Converts OnboardingComponent to and from JSON, mapping the keys __typename and stories onto its
 * two properties through delegate adapters. Reading records in a bitmask which keys appeared and
 * skips unknown ones. When both keys appeared the public constructor is used; otherwise the Kotlin
 * defaults constructor is found by reflection, cached in constructorRef and given the mask.
 * Writing always emits both keys in that order.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnboardingComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingComponent>() {
    /**
     * Positions must match the when branches in fromJson: 0 is __typename, 1 is stories.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("__typename",
    "stories")

    private val typenameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
    "typename")

    private val storiesAdapter: JsonAdapter<Stories?> = moshi.adapter(Stories::class.java,
    emptySet(), "stories")

    @Volatile
    private var constructorRef : Constructor<OnboardingComponent>? = null

    override fun fromJson(reader: JsonReader): OnboardingComponent {
        reader.beginObject()
        // All bits start set, and a set bit means that property gets its default; bit 0 is
        // typename, bit 1 is stories.
        var mask0 = -1
        var typename: String? = null
        var stories: Stories? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    typename = typenameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    stories = storiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only stories present the mask ends as 0xfffffffd, so bit 0 is still set,
        // the reflective path runs and typename takes its default. A key given as JSON null still
        // clears its bit and passes null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OnboardingComponent(
                typename,
                stories
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OnboardingComponent> = this.constructorRef ?:
                OnboardingComponent::class.java.getDeclaredConstructor(String::class.java,
                Stories::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
            typename,
            stories,
            mask0,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OnboardingComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__typename")
        typenameAdapter.toJson(writer, value.typename)
        writer.name("stories")
        storiesAdapter.toJson(writer, value.stories)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the string built.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("OnboardingComponent").append(')') }
}
