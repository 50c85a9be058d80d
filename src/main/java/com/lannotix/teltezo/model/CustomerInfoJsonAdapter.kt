/*
 * Converts a CustomerInfo to and from a JSON object whose 19 keys all hold nullable strings.
 * fromJson reads the keys in any order into locals and records in a bitmask which keys appeared.
 * If every key was present it calls the normal constructor. Otherwise it calls Kotlin's synthetic
 * defaults constructor, found once by reflection and cached, so that absent keys take their
 * declared defaults. toJson writes every property back under the same key names through the one
 * shared string adapter.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [CustomerInfo].
 */
public class CustomerInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerInfo>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * and their mask bits depend on this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city",
        "state",
        "country",
        "title",
        "gender",
        "username",
        "nationality",
        "user_id",
        "pax_type",
        "sso_status",
        "mobile_phone",
        "dialing_code",
        "postal_code",
        "phone_number_verified",
        "navitaire_customer_number",
        "notification_preference",
        "customer_ip",
        "user_culture",
        "ga_client_id",
    )

    /**
     * A single nullable String adapter serves all 19 properties, so each property accepts a JSON
     * string or null; "city" is only the property name passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    @Volatile
    private var constructorCache: Constructor<CustomerInfo>? = null

    /**
     * Missing keys and keys present with null are told apart only through mask, never through the
     * local values, which are null in both cases.
     */
    override fun fromJson(reader: JsonReader): CustomerInfo {
        reader.beginObject()
        // All 32 bits start set, meaning "use the default"; reading key n clears bit n, so a key
        // sent as explicit null still clears its bit and null is passed instead of the default.
        var mask = -1
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var title: String? = null
        var gender: String? = null
        var username: String? = null
        var nationality: String? = null
        var userId: String? = null
        var paxType: String? = null
        var ssoStatus: String? = null
        var mobilePhone: String? = null
        var dialingCode: String? = null
        var postalCode: String? = null
        var phoneNumberVerified: String? = null
        var navitaireCustomerNumber: String? = null
        var notificationPreference: String? = null
        var customerIp: String? = null
        var userCulture: String? = null
        var gaClientId: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are skipped; a repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> { city = stringAdapter.fromJson(reader); mask = mask and 0x0001.inv() }
                1 -> { state = stringAdapter.fromJson(reader); mask = mask and 0x0002.inv() }
                2 -> { country = stringAdapter.fromJson(reader); mask = mask and 0x0004.inv() }
                3 -> { title = stringAdapter.fromJson(reader); mask = mask and 0x0008.inv() }
                4 -> { gender = stringAdapter.fromJson(reader); mask = mask and 0x0010.inv() }
                5 -> { username = stringAdapter.fromJson(reader); mask = mask and 0x0020.inv() }
                6 -> { nationality = stringAdapter.fromJson(reader); mask = mask and 0x0040.inv() }
                7 -> { userId = stringAdapter.fromJson(reader); mask = mask and 0x0080.inv() }
                8 -> { paxType = stringAdapter.fromJson(reader); mask = mask and 0x0100.inv() }
                9 -> { ssoStatus = stringAdapter.fromJson(reader); mask = mask and 0x0200.inv() }
                10 -> { mobilePhone = stringAdapter.fromJson(reader); mask = mask and 0x0400.inv() }
                11 -> { dialingCode = stringAdapter.fromJson(reader); mask = mask and 0x0800.inv() }
                12 -> { postalCode = stringAdapter.fromJson(reader); mask = mask and 0x1000.inv() }
                13 -> { phoneNumberVerified = stringAdapter.fromJson(reader); mask = mask and 0x2000.inv() }
                14 -> { navitaireCustomerNumber = stringAdapter.fromJson(reader); mask = mask and 0x4000.inv() }
                15 -> { notificationPreference = stringAdapter.fromJson(reader); mask = mask and 0x8000.inv() }
                16 -> { customerIp = stringAdapter.fromJson(reader); mask = mask and 0x10000.inv() }
                17 -> { userCulture = stringAdapter.fromJson(reader); mask = mask and 0x20000.inv() }
                // gaClientId owns bit 18, the highest of the 19 field bits, which is why the
                // full-object mask below is -0x80000.
                18 -> { gaClientId = stringAdapter.fromJson(reader); mask = mask and 0x40000.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Clearing bits 0 through 18 of -1 leaves 0xFFF80000, that is -0x80000, only when all 19
        // keys were read. JSON holding only city and state leaves mask -4, so decoding takes the
        // reflective path below.
        if (mask == -0x80000) {
            return CustomerInfo(
                city,
                state,
                country,
                title,
                gender,
                username,
                nationality,
                userId,
                paxType,
                ssoStatus,
                mobilePhone,
                dialingCode,
                postalCode,
                phoneNumberVerified,
                navitaireCustomerNumber,
                notificationPreference,
                customerIp,
                userCulture,
                gaClientId,
            )
        }

        // The constructor is looked up only on this path; objects that carry every key never touch
        // reflection.
        var constructor = constructorCache
        if (constructor == null) {
            // The synthetic constructor takes the 19 String parameters in declaration order, then
            // an int bitmask of defaulted parameters, then a marker parameter that tells it apart
            // from the public constructor.
            val constructorFields = arrayOf<Class<*>?>(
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
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            @Suppress("UNCHECKED_CAST")
            constructor = CustomerInfo::class.java.getDeclaredConstructor(*constructorFields)
            // Stored once so later partial objects skip getDeclaredConstructor.
            constructorCache = constructor
        }

        // mask is passed as read, so each set bit tells the constructor to use the default for
        // that parameter; null fills the marker slot.
        return constructor.newInstance(
            city,
            state,
            country,
            title,
            gender,
            username,
            nationality,
            userId,
            paxType,
            ssoStatus,
            mobilePhone,
            dialingCode,
            postalCode,
            phoneNumberVerified,
            navitaireCustomerNumber,
            notificationPreference,
            customerIp,
            userCulture,
            gaClientId,
            mask,
            null,
        )
    }

    /**
     * Null input throws instead of writing JSON null; a caller that needs null output must wrap
     * the adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CustomerInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every property is written, null or not, in the same order as the options list, so the
        // output always names all 19 keys.
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("nationality")
        stringAdapter.toJson(writer, value_.nationality)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("pax_type")
        stringAdapter.toJson(writer, value_.paxType)
        writer.name("sso_status")
        stringAdapter.toJson(writer, value_.ssoStatus)
        writer.name("mobile_phone")
        stringAdapter.toJson(writer, value_.mobilePhone)
        writer.name("dialing_code")
        stringAdapter.toJson(writer, value_.dialingCode)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("phone_number_verified")
        stringAdapter.toJson(writer, value_.phoneNumberVerified)
        writer.name("navitaire_customer_number")
        stringAdapter.toJson(writer, value_.navitaireCustomerNumber)
        writer.name("notification_preference")
        stringAdapter.toJson(writer, value_.notificationPreference)
        writer.name("customer_ip")
        stringAdapter.toJson(writer, value_.customerIp)
        writer.name("user_culture")
        stringAdapter.toJson(writer, value_.userCulture)
        writer.name("ga_client_id")
        stringAdapter.toJson(writer, value_.gaClientId)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(CustomerInfo)", 20 plus 14
     * characters.
     */
    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter").append("(CustomerInfo)") }
}
