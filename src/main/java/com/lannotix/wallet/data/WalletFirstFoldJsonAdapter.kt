/*
 * Converts WalletFirstFold to and from a JSON object with a single "modules" key, handing the list
 * itself to a Moshi adapter for List<WalletModule>. fromJson uses a bit mask to track whether the
 * key appeared. It then builds the object through the primary constructor, or through a defaults
 * constructor found by reflection.
 */
package com.lannotix.wallet.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class WalletFirstFoldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletFirstFold>() {

    private val options: JsonReader.Options = JsonReader.Options.of("modules")
    private val modulesAdapter: JsonAdapter<List<WalletModule>?> =
        moshi.adapter<List<WalletModule>?>(
            Types.newParameterizedType(List::class.java, WalletModule::class.java),
            emptySet(),
            "modules",
        )

    override fun toString(): String = "GeneratedJsonAdapter(WalletFirstFold)"

    @Volatile
    private var cachedConstructor: Constructor<WalletFirstFold>? = null

    override fun fromJson(reader: JsonReader): WalletFirstFold {
        var modules: List<WalletModule>? = null
        // All bits set means every parameter still takes its default; reading the key clears bit
        // 0, so -1 becomes 0xfffffffe (-2).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    modules = modulesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are skipped rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return WalletFirstFold(modules)
        } else {
            // When the key is absent, the Kotlin defaults constructor (list, mask, marker) is
            // looked up once and cached in the volatile field. A mask of -1 makes it use the
            // declared default for modules.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = cachedConstructor
                ?: WalletFirstFold::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { cachedConstructor = it }
            return localConstructor.newInstance(modules, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WalletFirstFold?) {
        // Null is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("modules")
        modulesAdapter.toJson(writer, value_.modules)
        writer.endObject()
    }
}
