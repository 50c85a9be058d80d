/*
 * Maps UpcomingFlightWidget to and from a JSON object with a single iconURL string member.
 * fromJson skips unknown names and notes in a one-bit mask whether iconURL appeared. It then
 * either calls the plain constructor or uses a cached, reflectively found default-argument
 * constructor. toJson rejects a null value and writes the one member.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.MoshiAdapterHelper
import java.lang.reflect.Constructor

class UpcomingFlightWidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpcomingFlightWidget>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("iconURL")

    @JvmField
    val stringAdapter: JsonAdapter<String?> =
        MoshiAdapterHelper.adapterOf(moshi, String::class.java, "iconURL", "adapter(...)")

    @Volatile
    @JvmField
    var constructorRef: Constructor<UpcomingFlightWidget>? = null

    override fun toString(): String =
        MoshiAdapterHelper.sizedString(42, "GeneratedJsonAdapter(UpcomingFlightWidget)", "toString(...)")

    override fun fromJson(reader: JsonReader): UpcomingFlightWidget {
        reader.beginObject()
        var iconURL: String? = null
        // Bit 1 is cleared when iconURL is read, including when it is read as an explicit JSON
        // null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    iconURL = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means iconURL was present. An empty object {} leaves the mask at -1, so the
        // default-argument constructor fills in the property's default.
        return if (mask == -2) {
            UpcomingFlightWidget(iconURL)
        } else {
            val localConstructor: Constructor<UpcomingFlightWidget> = this.constructorRef ?:
            UpcomingFlightWidget::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments are the value, the mask and a null marker, matching the signature looked
            // up just above.
            localConstructor.newInstance(iconURL, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UpcomingFlightWidget?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        writer.endObject()
    }
}
