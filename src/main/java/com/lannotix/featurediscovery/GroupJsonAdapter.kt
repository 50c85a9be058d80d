/*
 * Converts Group to and from JSON with Moshi, using one adapter per field type for both
 * directions. fromJson walks the object, matches names by their index in options and records which
 * of the four fields appeared in a bit mask. If all four appear, it calls the plain constructor.
 * Otherwise it calls Kotlin's defaults-aware constructor, which it looks up once by reflection and
 * caches.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupJsonAdapter(moshi: Moshi) : JsonAdapter<Group>() {
    /**
     * Index order here must match the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "heading",
            "iconConnection", "url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    private val iconConnectionAdapter: JsonAdapter<IconConnection?> =
            moshi.adapter(IconConnection::class.java, emptySet(), "iconConnection")

    @Volatile
    private var constructorRef: Constructor<Group>? = null

    /**
     * Capacity 27 is the exact length of "GeneratedJsonAdapter(Group)": 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Group").append(')')
    }

    override fun fromJson(reader: JsonReader): Group {
        var description: String? = null
        var heading: String? = null
        var iconConnection: IconConnection? = null
        var url: String? = null
        // Starts with all bits set. Reading field n clears bit n, so a still-set bit marks a field
        // that was absent and should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    heading = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    iconConnection = iconConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all four fields were read, -1 with bits 1, 2, 4 and 8 cleared gives -16. For example,
        // reading only heading and url clears 2 and 8, giving -11, so the other branch runs.
        if (mask0 == -16) {
            return Group(
                    description = description,
                    heading = heading,
                    iconConnection = iconConnection,
                    url = url
                    )
        } else {
            // The field is volatile, so a lookup by one thread is seen by others. Concurrent first
            // calls may each repeat the lookup harmlessly.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Group>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = Group::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, IconConnection::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask tells the synthetic constructor which parameters to replace with defaults.
            // With -11, description and iconConnection fall back to null. The trailing null fills
            // the constructor marker slot.
            return localConstructor.newInstance(description, heading, iconConnection, url, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Group?) {
        // Null Group values are rejected unless the adapter is wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four names are always written. Null field values are left to the writer's own null
        // handling.
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("heading")
        stringAdapter.toJson(writer, value.heading)
        writer.name("iconConnection")
        iconConnectionAdapter.toJson(writer, value.iconConnection)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
