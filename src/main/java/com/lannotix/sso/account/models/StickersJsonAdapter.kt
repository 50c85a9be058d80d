/*
 * Converts Stickers to and from a JSON object with five keys. fromJson matches each key by index
 * against options, reads its value with the adapter for that type, and clears one bit of a mask
 * for each key it sees. The mask then decides between a direct constructor call and a cached
 * constructor that fills in defaults. toJson writes all five keys in the same order.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class StickersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Stickers>() {

    /**
     * The indexes 0 to 4 here are what selectName returns in fromJson, so this order must match
     * the when branches and the mask bits 1, 2, 4, 8 and 0x10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "packageId",
            "packageName",
            "heroSticker",
            "isSelected",
            "stickers",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "packageId")

    private val heroStickerAdapter: JsonAdapter<HeroSticker?> =
        moshi.adapter(
            HeroSticker::class.java,
            emptySet(),
            "heroSticker",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    private val stickersAdapter: JsonAdapter<List<Sticker>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Sticker::class.java),
            emptySet(),
            "stickers",
        )

    /**
     * Looked up on the first read that misses a key and cached; if two threads race, both just
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Stickers>? = null

    override fun fromJson(reader: JsonReader): Stickers {
        var packageId: String? = null
        var packageName: String? = null
        var heroSticker: HeroSticker? = null
        // Starts as false, not null, because the reflective constructor takes a primitive boolean.
        // A null would fail that call even when the mask says to use the default.
        var isSelected: Boolean? = false
        var stickers: List<Sticker>? = null
        // All bits set means every property still uses its default; each key that is read clears
        // its own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one and its bit simply
            // stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    packageId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    packageName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    heroSticker = heroStickerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A JSON null for isSelected throws instead of being stored, because the
                    // property is a non-null Boolean.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected",
                        "isSelected",
                        reader,
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    stickers = stickersAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which happens only when all five keys
        // were read. For example, a body with only packageId and isSelected leaves the mask at
        // 0xfffffff6, so the other three properties take their defaults.
        if (mask == 0xffffffe0.toInt()) {
            // Every property was present
            return Stickers(
                packageId = packageId,
                packageName = packageName,
                heroSticker = heroSticker,
                isSelected = isSelected!!,
                stickers = stickers,
            )
        } else {
            // Reflective constructor invocation with default parameter values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Stickers> =
                this.constructorRef ?: Stickers::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    HeroSticker::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            // Set bits in the mask tell the constructor which arguments to replace with defaults;
            // the trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                packageId,
                packageName,
                heroSticker,
                isSelected,
                stickers,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Stickers?,
    ) {
        // To write nullable values, wrap this adapter in nullSafe(), which handles null before
        // this method runs.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Null properties are still passed to the delegate adapters; whether they appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("packageId")
        stringAdapter.toJson(writer, value_.packageId)

        writer.name("packageName")
        stringAdapter.toJson(writer, value_.packageName)

        writer.name("heroSticker")
        heroStickerAdapter.toJson(writer, value_.heroSticker)

        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)

        writer.name("stickers")
        stickersAdapter.toJson(writer, value_.stickers)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Stickers)"
}
