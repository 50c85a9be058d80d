package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.MoshiAdapterHelper
import java.lang.reflect.Constructor

/**
 * Reads and writes UnlimitedPassBanner as a JSON object of eight string members, all handled by
 * one nullable string adapter. fromJson collects values by their index in the options table,
 * ignores unrecognised names, and records presence in a bit mask where bit n belongs to option n.
 * When every member was seen, it calls the eight-argument constructor directly. Otherwise it
 * invokes the reflected default-argument constructor, which is cached in constructorRef after the
 * first lookup. toJson writes all eight names in the same order as the options table.
 */
class UnlimitedPassBannerJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnlimitedPassBanner>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
            "buttonText",
            "widgetName",
            "buttonType",
            "widgetID",
            "iconURL",
            "headline",
            "unlimitedDeliveryPassIds",
            "redirectionUrl"
        )

    @JvmField
    val stringAdapter: JsonAdapter<String?> =
        MoshiAdapterHelper.adapterOf(moshi, String::class.java, "buttonText", "adapter(...)")

    /**
     * Volatile so that a constructor looked up on one thread is visible to the others. Concurrent
     * first calls may each do the lookup, and the last write is the one kept.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<UnlimitedPassBanner>? = null

    override fun toString(): String =
        MoshiAdapterHelper.sizedString(41, "GeneratedJsonAdapter(UnlimitedPassBanner)", "toString(...)")

    override fun fromJson(reader: JsonReader): UnlimitedPassBanner {
        reader.beginObject()
        // The mask begins at -1, and each case clears bit 2^index for its member. A repeated
        // member just overwrites its value, and the bit stays cleared.
        var mask = -1
        var buttonText: String? = null
        var widgetName: String? = null
        var buttonType: String? = null
        var widgetID: String? = null
        var iconURL: String? = null
        var headline: String? = null
        var unlimitedDeliveryPassIds: String? = null
        var redirectionUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    widgetName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    buttonType = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    widgetID = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    iconURL = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    unlimitedDeliveryPassIds = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    redirectionUrl = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so every member was present. For example, a
        // body holding only buttonText and headline gives -1 and not 1 and not 32 = -34. That
        // leaves six bits set and uses the reflective path.
        return if (mask == -256) {
            UnlimitedPassBanner(
                buttonText,
                widgetName,
                buttonType,
                widgetID,
                iconURL,
                headline,
                unlimitedDeliveryPassIds,
                redirectionUrl
            )
        } else {
            // The synthetic constructor takes the eight strings, then the int mask, then a marker
            // argument. Its parameter list must match the class's properties in order and type, or
            // the lookup fails at runtime.
            val localConstructor: Constructor<UnlimitedPassBanner> = this.constructorRef ?:
            UnlimitedPassBanner::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker slot. The mask decides which of the passed values
            // are replaced by the class's declared defaults.
            localConstructor.newInstance(
                buttonText,
                widgetName,
                buttonType,
                widgetID,
                iconURL,
                headline,
                unlimitedDeliveryPassIds,
                redirectionUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UnlimitedPassBanner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even for null values. Whether those null pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("widgetName")
        stringAdapter.toJson(writer, value.widgetName)
        writer.name("buttonType")
        stringAdapter.toJson(writer, value.buttonType)
        writer.name("widgetID")
        stringAdapter.toJson(writer, value.widgetID)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("unlimitedDeliveryPassIds")
        stringAdapter.toJson(writer, value.unlimitedDeliveryPassIds)
        writer.name("redirectionUrl")
        stringAdapter.toJson(writer, value.redirectionUrl)
        writer.endObject()
    }
}
