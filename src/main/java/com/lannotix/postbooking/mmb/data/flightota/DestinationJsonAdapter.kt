/*
 * Maps JSON objects to and from Destination through Moshi for five keys, handing each value to a
 * per-type adapter. fromJson clears one bit of mask0 for each key it reads. When every key
 * appeared, it calls the constructor directly; otherwise the reflected default-argument
 * constructor, cached in constructorRef, fills in the missing ones. toJson writes the same keys in
 * a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DestinationJsonAdapter(moshi: Moshi) : JsonAdapter<Destination>() {

    /**
     * The order must match the when branches: selectName returns 0 for address up to 4 for
     * recipientInfo, or -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("address", "arrived", "name", "packageInfo", "recipientInfo")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "arrived")
    private val nullablePackageInfoAdapter: JsonAdapter<PackageInfo?> =
        moshi.adapter(PackageInfo::class.java, emptySet(), "packageInfo")
    private val nullableRecipientInfoAdapter: JsonAdapter<RecipientInfo?> =
        moshi.adapter(RecipientInfo::class.java, emptySet(), "recipientInfo")

    /**
     * Volatile makes a cached constructor visible across threads; racing first calls may each look
     * it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<Destination>? = null

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(Destination)") }

    override fun fromJson(reader: JsonReader): Destination {
        var address: String? = null
        var arrived: Boolean? = null
        var name: String? = null
        var packageInfo: PackageInfo? = null
        var recipientInfo: RecipientInfo? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value ignores unknown keys while keeping the
                    // reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so null overrides the constructor default;
                    // a repeated key overwrites the earlier value.
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    arrived = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    packageInfo = nullablePackageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    recipientInfo = nullableRecipientInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0x1 through 0x10 cleared is -32, meaning all five keys were read.
        if (mask0 == -32) {
            return Destination(
                address,
                arrived,
                name,
                packageInfo,
                recipientInfo
            )
        }

        // Example: JSON holding only name and arrived gives mask0 = -1 & ~0x2 & ~0x4 = -7, so this
        // path runs. The parameter types mirror Kotlin's default-argument constructor: the five
        // properties, then an Int mask and DefaultConstructorMarker.
        val localConstructor: Constructor<Destination> = this.constructorRef
            ?: Destination::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                PackageInfo::class.java,
                RecipientInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Set bits in mask0 select which arguments take their defaults; the trailing null fills
        // the marker slot.
        return localConstructor.newInstance(
            address,
            arrived,
            name,
            packageInfo,
            recipientInfo,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Destination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are named even for null properties; the writer's serializeNulls setting decides
        // whether such pairs are emitted.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("arrived")
        nullableBooleanAdapter.toJson(writer, value_.arrived)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("packageInfo")
        nullablePackageInfoAdapter.toJson(writer, value_.packageInfo)
        writer.name("recipientInfo")
        nullableRecipientInfoAdapter.toJson(writer, value_.recipientInfo)
        writer.endObject()
    }
}
