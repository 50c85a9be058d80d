/*
 * Converts UnlimitedPassBannerData to and from a JSON object whose three string members share one
 * nullable string adapter. Reading matches names against a prebuilt options table, skips unknown
 * members, and records in a bit mask which members appeared. That mask chooses between the plain
 * constructor and the Kotlin default-argument constructor, which is found by reflection once and
 * then cached. Writing emits the three names in a fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.MoshiAdapterHelper
import java.lang.reflect.Constructor

class UnlimitedPassBannerDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnlimitedPassBannerData>() {
    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("bannerTitle", "bannerIconURL", "redirectionUrl")

    @JvmField
    val stringAdapter: JsonAdapter<String?> =
        MoshiAdapterHelper.adapterOf(moshi, String::class.java, "bannerTitle", "adapter(...)")

    @Volatile
    @JvmField
    var constructorRef: Constructor<UnlimitedPassBannerData>? = null

    override fun toString(): String =
        MoshiAdapterHelper.sizedString(45, "GeneratedJsonAdapter(UnlimitedPassBannerData)", "toString(...)")

    override fun fromJson(reader: JsonReader): UnlimitedPassBannerData {
        reader.beginObject()
        var bannerTitle: String? = null
        var bannerIconURL: String? = null
        var redirectionUrl: String? = null
        // Starts with every bit set, and each recognised member clears its own bit (title 1, icon
        // 2, redirection 4), even when its JSON value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so skipName has to
                    // run before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bannerTitle = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    bannerIconURL = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    redirectionUrl = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the three low bits cleared, which means all members were seen. A body
        // holding only bannerTitle leaves mask at -2 and takes the reflective branch.
        return if (mask == -8) {
            UnlimitedPassBannerData(bannerTitle, bannerIconURL, redirectionUrl)
        } else {
            val localConstructor: Constructor<UnlimitedPassBannerData> = this.constructorRef ?:
            UnlimitedPassBannerData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Bits still set tell the constructor which parameters get their declared defaults in
            // place of the nulls passed here.
            localConstructor.newInstance(bannerTitle, bannerIconURL, redirectionUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UnlimitedPassBannerData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerTitle")
        stringAdapter.toJson(writer, value.bannerTitle)
        writer.name("bannerIconURL")
        stringAdapter.toJson(writer, value.bannerIconURL)
        writer.name("redirectionUrl")
        stringAdapter.toJson(writer, value.redirectionUrl)
        writer.endObject()
    }
}
