/*
 * Converts CheckInPWADeepLinkRequestModelv2 to and from JSON through Moshi, handing each property
 * to a child adapter fetched once from the Moshi instance. fromJson reads keys in any order into
 * locals and clears a mask bit for each defaulted parameter it sees. It then builds the model
 * directly when all of them appeared, or otherwise through Kotlin's cached default-argument
 * constructor. pnr and lastname must appear and be non-null. toJson writes every property back.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.json.JSONObject

class CheckInPWADeepLinkRequestModelv2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInPWADeepLinkRequestModelv2>() {

    /**
     * selectName returns the position of a name in this list, so this order must match the when
     * branches in fromJson; names not listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cultureCode", "depart", "currency", "pnr", "lastname",
        "isPassportScanner", "facesCountry", "bookingdata",
        "params", "checkinBookingData", "isFaces"
    )

    /**
     * One nullable string adapter serves all four optional string properties.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "cultureCode")

    /**
     * Shared by pnr and lastname, whose nulls fromJson rejects itself.
     */
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "pnr")

    /**
     * Looked up with the primitive boolean type and shared by both flags.
     */
    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isPassportScanner")

    private val jsonObjectAdapter =
        moshi.adapter<JSONObject?>(JSONObject::class.java, emptySet(), "bookingdata")

    private val paramModelAdapter =
        moshi.adapter<CheckInPWADeepLinkParamModel?>(
            CheckInPWADeepLinkParamModel::class.java, emptySet(), "params"
        )

    private val bookingDataAdapter =
        moshi.adapter<CheckinBookingData?>(
            CheckinBookingData::class.java, emptySet(), "checkinBookingData"
        )

    /**
     * Caches the reflective default-argument constructor; Volatile makes a stored lookup visible
     * to other threads, and racing first calls just resolve the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<CheckInPWADeepLinkRequestModelv2>? = null

    override fun fromJson(reader: JsonReader): CheckInPWADeepLinkRequestModelv2 {
        var cultureCode: String? = null
        var depart: String? = null
        var currency: String? = null
        var pnr: String? = null
        var lastname: String? = null
        var isPassportScanner: Boolean? = false
        var facesCountry: String? = null
        var bookingdata: JSONObject? = null
        var params: CheckInPWADeepLinkParamModel? = null
        var checkinBookingData: CheckinBookingData? = null
        var isFaces: Boolean? = false

        // All bits start set; the bit of value 2^i stands for constructor parameter i and is
        // cleared once that property is read, so the read value replaces the default. The pnr and
        // lastname bits, 8 and 16, are never cleared because those parameters have no default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { cultureCode = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { depart = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { currency = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> {
                    pnr = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a missing key is reported
                    // later by missingProperty.
                    if (pnr == null) throw Util.unexpectedNull("pnr", "pnr", reader)
                }
                4 -> {
                    lastname = stringAdapter.fromJson(reader)
                    if (lastname == null) throw Util.unexpectedNull("lastname", "lastname", reader)
                }
                5 -> {
                    isPassportScanner = booleanAdapter.fromJson(reader)
                    if (isPassportScanner == null) throw Util.unexpectedNull("isPassportScanner", "isPassportScanner", reader)
                    mask = mask and 32.inv()
                }
                6 -> { facesCountry = nullableStringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { bookingdata = jsonObjectAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { params = paramModelAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { checkinBookingData = bookingDataAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> {
                    isFaces = booleanAdapter.fromJson(reader)
                    if (isFaces == null) throw Util.unexpectedNull("isFaces", "isFaces", reader)
                    mask = mask and 1024.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -2024: every parameter with a default value was present in the JSON
        if (mask == -2024) {
            // The nine cleared bits sum to 1+2+4+32+64+128+256+512+1024 = 2023, and -1 minus 2023
            // gives -2024. If only currency were absent, bit 4 would stay set, the mask would be
            // -2020, and construction would fall through to the reflective path.
            return CheckInPWADeepLinkRequestModelv2(
                cultureCode = cultureCode,
                depart = depart,
                currency = currency,
                pnr = pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
                lastname = lastname ?: throw Util.missingProperty("lastname", "lastname", reader),
                isPassportScanner = isPassportScanner!!,
                facesCountry = facesCountry,
                bookingdata = bookingdata,
                params = params,
                checkinBookingData = checkinBookingData,
                isFaces = isFaces!!
            )
        }

        // Kotlin's synthetic constructor takes the eleven properties followed by the int mask and
        // a DefaultConstructorMarker.
        val ctor = constructorRef ?: CheckInPWADeepLinkRequestModelv2::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            JSONObject::class.java,
            CheckInPWADeepLinkParamModel::class.java,
            CheckinBookingData::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Passing the mask makes the constructor substitute defaults for parameters whose bits are
        // still set, and the trailing null fills the marker slot. The pnr check runs before the
        // lastname check, and both run before the call.
        return ctor.newInstance(
            cultureCode,
            depart,
            currency,
            pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
            lastname ?: throw Util.missingProperty("lastname", "lastname", reader),
            isPassportScanner,
            facesCountry,
            bookingdata,
            params,
            checkinBookingData,
            isFaces,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckInPWADeepLinkRequestModelv2?) {
        // Nullable values must go through nullSafe() instead.
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Properties are written in declaration order; whether null ones appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cultureCode");        nullableStringAdapter.toJson(writer, value.cultureCode)
        writer.name("depart");             nullableStringAdapter.toJson(writer, value.depart)
        writer.name("currency");           nullableStringAdapter.toJson(writer, value.currency)
        writer.name("pnr");                stringAdapter.toJson(writer, value.pnr)
        writer.name("lastname");           stringAdapter.toJson(writer, value.lastname)
        writer.name("isPassportScanner");  booleanAdapter.toJson(writer, value.isPassportScanner)
        writer.name("facesCountry");       nullableStringAdapter.toJson(writer, value.facesCountry)
        writer.name("bookingdata");        jsonObjectAdapter.toJson(writer, value.bookingdata)
        writer.name("params");             paramModelAdapter.toJson(writer, value.params)
        writer.name("checkinBookingData"); bookingDataAdapter.toJson(writer, value.checkinBookingData)
        writer.name("isFaces");            booleanAdapter.toJson(writer, value.isFaces)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(CheckInPWADeepLinkRequestModelv2)")
    }
}
