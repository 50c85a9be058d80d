/*
 * Reads and writes StickersV1 as JSON with the same five keys as the Stickers format, except that
 * heroSticker is a plain string rather than a nested object. fromJson records which keys it saw in
 * a bit mask. If all five appear, it builds the object directly; otherwise it calls a cached
 * constructor that fills in defaults for the missing ones.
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

class StickersV1JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickersV1>() {
    /**
     * This order fixes the selectName indexes 0 to 4 and their mask bits 1, 2, 4, 8 and 0x10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "packageId",
            "packageName",
            "heroSticker",
            "isSelected",
            "stickers",
        )


    /**
     * Shared by packageId, packageName and heroSticker, all of which are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "packageId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    private val stickersAdapter: JsonAdapter<List<Sticker>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Sticker::class.java),
            emptySet(),
            "stickers",
        )


    /**
     * Looked up on the first read that misses a key, then reused for later reads.
     */
    @Volatile
    private var constructorRef: Constructor<StickersV1>? = null

    override fun fromJson(reader: JsonReader): StickersV1 {
        var packageId: String? = null
        var packageName: String? = null
        var heroSticker: String? = null
        // A non-null start value keeps the primitive boolean argument of the reflective
        // constructor from receiving null.
        var isSelected: Boolean? = false
        var stickers: List<Sticker>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are dropped along with their values, whatever
                    // their type.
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
                    heroSticker = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    // A JSON null here throws, because isSelected cannot hold null.
                    isSelected =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isSelected",
                            "isSelected", reader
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
        // -32 is 0xffffffe0, which is -1 with bits 0 to 4 cleared. For example, if only stickers
        // is present the mask is -17, so the first four properties fall back to their defaults of
        // null, null, null and false.
        return if (mask == -32) {
            StickersV1(
                packageId = packageId,
                packageName = packageName,
                heroSticker = heroSticker,
                isSelected = isSelected!!,
                stickers = stickers
            )
        } else {

            val localConstructor: Constructor<StickersV1> =
                this.constructorRef ?: StickersV1::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // Bits still set in the mask select default values; the final null fills the
            // DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                packageId,
                packageName,
                heroSticker,
                isSelected,
                stickers,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StickersV1?,
    ) {
        // Null objects must be handled by wrapping this adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order in which fromJson matches them.
        writer.beginObject()
        writer.name("packageId")
        stringAdapter.toJson(writer, value_.packageId)

        writer.name("packageName")
        stringAdapter.toJson(writer, value_.packageName)

        writer.name("heroSticker")
        stringAdapter.toJson(writer, value_.heroSticker)

        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)

        writer.name("stickers")
        stickersAdapter.toJson(writer, value_.stickers)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StickersV1)"
}
