/*
 * Converts ShippingAddresse to and from a JSON object with Moshi. Reading walks the object's keys,
 * matches each against a fixed list of thirteen names, decodes the value with one shared
 * nullable-string adapter and clears that field's bit in a mask. When every key appeared the plain
 * constructor is used; otherwise the mask is handed to Kotlin's default-argument constructor,
 * found by reflection once and then cached. Writing emits all thirteen keys in the same order.
 */
package com.lannotix.sso.userLocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the adapter is built, to obtain the string adapter.
 */
class ShippingAddresseJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingAddresse>()
{
    override fun toString() = "GeneratedJsonAdapter(ShippingAddresse)"

    /**
     * A name's position in this list is the index selectName returns, so it must match the when
     * branches and bit numbers in fromJson: area is index 0 and bit 1, state is index 12 and bit
     * 0x1000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "area",
        "contactName",
        "contactNumber",
        "country",
        "countryCode",
        "fullForm",
        "label",
        "latitude",
        "longitude",
        "place",
        "postalCode",
        "shippingAddressId",
        "state")

    /**
     * One adapter serves every field because all of them are nullable strings, so a JSON null
     * decodes to null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "area")

    /**
     * Returns a new ShippingAddresse for the object at the reader's position; any key missing from
     * the JSON leaves its property at the constructor default.
     */
    override fun fromJson(reader: JsonReader): ShippingAddresse
    {
        var area: String? = null
        var contactName: String? = null
        var contactNumber: String? = null
        var country: String? = null
        var countryCode: String? = null
        var fullForm: String? = null
        var label: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var place: String? = null
        var postalCode: String? = null
        var shippingAddressId: String? = null
        var state: String? = null
        // Starts with all 32 bits set; each key read clears its own bit, so a bit still set among
        // the low thirteen means that key never appeared. A key given an explicit JSON null still
        // clears its bit, and a repeated key just overwrites the earlier value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext())
        {
            // Yields the key's index in options, or -1 for a name not in the list, which is then
            // left unread until skipped below.
            when (reader.selectName(this.options))
            {
                0 ->
                {
                    area = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 ->
                {
                    contactName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 ->
                {
                    contactNumber = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 ->
                {
                    country = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 ->
                {
                    countryCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 ->
                {
                    fullForm = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 ->
                {
                    label = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 ->
                {
                    latitude = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 ->
                {
                    longitude = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 ->
                {
                    place = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 ->
                {
                    postalCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 ->
                {
                    shippingAddressId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 ->
                {
                    state = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past the whole object.
        reader.endObject()
        // All thirteen fields present: no defaults needed
        return if (mask == 0xffffe000.toInt())
        {
            // Clearing the low thirteen bits of -1 leaves exactly 0xffffe000, so this branch runs
            // only when every one of the keys was seen.
            ShippingAddresse(
                area = area,
                contactName = contactName,
                contactNumber = contactNumber,
                country = country,
                countryCode = countryCode,
                fullForm = fullForm,
                label = label,
                latitude = latitude,
                longitude = longitude,
                place = place,
                postalCode = postalCode,
                shippingAddressId = shippingAddressId,
                state = state
            )
        }
        else
        {
            // Reached when any key was absent; for example a body with only area and state clears
            // bits 0 and 12, giving 0xffffeffe with bits 1 through 11 still set. The
            // Kotlin-generated constructor taking thirteen strings, an int mask and a marker then
            // uses the declared default for each parameter whose bit is set.
            @Suppress( "UNCHECKED_CAST")
            val localConstructor: Constructor<ShippingAddresse> = this.cachedConstructor
                ?: ShippingAddresse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The mask fills the int slot and null fills the marker slot; values passed for
            // parameters whose bit is set are replaced by their defaults.
            localConstructor.newInstance(
                area,
                contactName,
                contactNumber,
                country,
                countryCode,
                fullForm,
                label,
                latitude,
                longitude,
                place,
                postalCode,
                shippingAddressId,
                state,
                mask,
                null
            )
        }
    }

    @Volatile
    private var cachedConstructor: Constructor<ShippingAddresse>? = null

    /**
     * Writes all thirteen keys in declaration order; whether keys holding null appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ShippingAddresse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        this.nullableStringAdapter.toJson(writer, value_.area)
        writer.name("contactName")
        this.nullableStringAdapter.toJson(writer, value_.contactName)
        writer.name("contactNumber")
        this.nullableStringAdapter.toJson(writer, value_.contactNumber)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value_.country)
        writer.name("countryCode")
        this.nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("fullForm")
        this.nullableStringAdapter.toJson(writer, value_.fullForm)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        writer.name("latitude")
        this.nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("place")
        this.nullableStringAdapter.toJson(writer, value_.place)
        writer.name("postalCode")
        this.nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("shippingAddressId")
        this.nullableStringAdapter.toJson(writer, value_.shippingAddressId)
        writer.name("state")
        this.nullableStringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
