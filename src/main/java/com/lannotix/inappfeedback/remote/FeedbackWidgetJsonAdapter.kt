/*
 * Converts between JSON objects and FeedbackWidget values through seven list-valued keys, each
 * handled by a Moshi list adapter built once in the constructor. Reading matches each key against
 * a fixed name table, stores the parsed list and clears one bit of an int mask for each key seen.
 * If every key was present, the plain constructor is called; otherwise the mask goes to the Kotlin
 * default-argument constructor, which is looked up by reflection and cached, so absent keys take
 * their declared defaults. Writing emits the keys in table order.
 */
package com.lannotix.inappfeedback.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class FeedbackWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackWidget>() {
    /**
     * Key order fixes the indices that selectName returns, so entry i must match case i in
     * fromJson and bit 1 shl i of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "translations", "detractor", "passive", "promoter", "thankyou", "config",
        "gtmParameters"
    )

    private val translationsAdapter: JsonAdapter<List<FeedbackTranslation>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            FeedbackTranslation::class.java
        ),
        emptySet(), "translations"
    )

    /**
     * One adapter serves detractor, passive and promoter because all three hold
     * List<FeedbackReaction>; "detractor" is only the field name handed to Moshi.
     */
    private val reactionsAdapter: JsonAdapter<List<FeedbackReaction>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            FeedbackReaction::class.java
        ),
        emptySet(), "detractor"
    )

    private val thankYouAdapter: JsonAdapter<List<FeedbackThankYou>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            FeedbackThankYou::class.java
        ),
        emptySet(), "thankyou"
    )

    private val configAdapter: JsonAdapter<List<FeedbackConfig>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            FeedbackConfig::class.java
        ),
        emptySet(), "config"
    )

    private val gtmParametersAdapter: JsonAdapter<List<FeedbackGtmParameters>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            FeedbackGtmParameters::class.java
        ),
        emptySet(), "gtmParameters"
    )

    @Volatile
    private var cachedConstructor: Constructor<FeedbackWidget>? = null

    override fun fromJson(reader: JsonReader): FeedbackWidget {
        var translations: List<FeedbackTranslation>? = null
        var detractor: List<FeedbackReaction>? = null
        var passive: List<FeedbackReaction>? = null
        var promoter: List<FeedbackReaction>? = null
        var thankyou: List<FeedbackThankYou>? = null
        var config: List<FeedbackConfig>? = null
        var gtmParameters: List<FeedbackGtmParameters>? = null
        // Starts with all 32 bits set, and each key read clears its own bit (translations 1,
        // detractor 2 … gtmParameters 64), so any bit still set among the low seven marks a
        // missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the list adapter yields null for a JSON null, the bit is still cleared,
                    // so an explicit null overrides the declared default instead of triggering it.
                    translations = translationsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    detractor = reactionsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    passive = reactionsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    promoter = reactionsAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    thankyou = thankYouAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    config = configAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    gtmParameters = gtmParametersAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -128, which has the low seven bits clear, meaning all seven keys were
        // read; for example, JSON with only translations and config leaves 0xffffffde, so the else
        // branch runs.
        if (mask0 == 0xffffff80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return FeedbackWidget(
                translations,
                detractor,
                passive,
                promoter,
                thankyou,
                config,
                gtmParameters
            )
        } else {
            // Parameters are the seven lists, then the mask, then a DefaultConstructorMarker; a
            // set mask bit makes the constructor use the declared default for that parameter
            // instead of the null passed in.
            val localConstructor: Constructor<FeedbackWidget> =
                this.cachedConstructor
                    ?: FeedbackWidget::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                        .also { this.cachedConstructor = it }
            // With the example mask 0xffffffde, detractor, passive, promoter, thankyou and
            // gtmParameters get their defaults, while translations and config keep the parsed
            // values.
            return localConstructor.newInstance(
                translations,
                detractor,
                passive,
                promoter,
                thankyou,
                config,
                gtmParameters,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackWidget?) {
        if (value_ == null) {
            // Null is rejected here; callers that need JSON null must wrap this adapter with
            // nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, each through the same adapter
        // that reads it.
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("detractor")
        reactionsAdapter.toJson(writer, value_.detractor)
        writer.name("passive")
        reactionsAdapter.toJson(writer, value_.passive)
        writer.name("promoter")
        reactionsAdapter.toJson(writer, value_.promoter)
        writer.name("thankyou")
        thankYouAdapter.toJson(writer, value_.thankyou)
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        writer.name("gtmParameters")
        gtmParametersAdapter.toJson(writer, value_.gtmParameters)
        writer.endObject()
    }

    override fun toString(): String {
        // Fixed label for logs and debugging that names only the target type.
        return "GeneratedJsonAdapter(FeedbackWidget)"
    }
}
