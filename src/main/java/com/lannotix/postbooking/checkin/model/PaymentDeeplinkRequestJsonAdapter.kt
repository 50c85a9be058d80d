/*
 * Converts PaymentDeeplinkRequest to and from JSON objects with Moshi. Reading matches each key
 * against a fixed name table, decodes the value with a per-type delegate adapter and clears one
 * mask bit per field seen. The mask then chooses between the plain constructor and the
 * default-arguments constructor, which is found by reflection once and cached. Writing emits all
 * ten fields in declaration order. The name table order, the when branches and the mask bits must
 * stay aligned.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentDeeplinkRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentDeeplinkRequest>() {

    /**
     * The position of a name in this table is what selectName returns, so position n maps to
     * branch n in fromJson and to mask bit n; a key not in the table yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recordLocator",
        "locale",
        "ssoDetails",
        "roleCode",
        "baseCurrency",
        "transactionCurrency",
        "userSession",
        "callbackToken",
        "customerDetails",
        "contactDetails")

    /**
     * Shared by every nullable String field; a JSON null is stored as null and still counts as the
     * key being present.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "recordLocator")

    private val ssoDetailsAdapter: JsonAdapter<SSODetails?> = moshi.adapter(SSODetails::class.java, emptySet(),
        "ssoDetails")

    /**
     * Used for roleCode and userSession, whose constructor types are non-null, so fromJson checks
     * each result and throws on a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "roleCode")

    private val customerDetailsAdapter: JsonAdapter<CustomerDetails?> =
        moshi.adapter(CustomerDetails::class.java, emptySet(), "customerDetails")

    private val contactDetailsAdapter: JsonAdapter<ContactDetails?> =
        moshi.adapter(ContactDetails::class.java, emptySet(), "contactDetails")

    /**
     * The reflective constructor is looked up only when some field is absent; the field is
     * volatile so a reference set by one thread is seen by others, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentDeeplinkRequest>? = null

    override fun fromJson(reader: JsonReader): PaymentDeeplinkRequest {
        // Starts with all 32 bits set; reading field n clears bit n, so any low bit still set
        // marks a parameter that should take its Kotlin default.
        var mask0 = -1
        var recordLocator: String? = null
        var locale: String? = null
        var ssoDetails: SSODetails? = null
        var roleCode: String? = null
        var baseCurrency: String? = null
        var transactionCurrency: String? = null
        var userSession: String? = null
        var callbackToken: String? = null
        var customerDetails: CustomerDetails? = null
        var contactDetails: ContactDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recordLocator = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                    continue
                }
                1 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                    continue
                }
                2 -> {
                    ssoDetails = ssoDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                    continue
                }
                3 -> {
                    roleCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null for roleCode fails the parse rather than falling back
                    // to the WWWM default; only an absent key gets the default.
                    if (roleCode == null) {
                        throw Util.unexpectedNull("roleCode", "roleCode", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                    continue
                }
                4 -> {
                    baseCurrency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                    continue
                }
                5 -> {
                    transactionCurrency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                    continue
                }
                6 -> {
                    userSession = stringAdapter.fromJson(reader)
                    if (userSession == null) {
                        throw Util.unexpectedNull("userSession", "userSession", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                    continue
                }
                7 -> {
                    callbackToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                    continue
                }
                8 -> {
                    customerDetails = customerDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                    continue
                }
                9 -> {
                    contactDetails = contactDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                    continue
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // -1024 is 0xFFFFFC00, with all ten low bits cleared, so every key was present; roleCode
        // and userSession were then checked for null above, and the !! casts cannot fail.
        if (mask0 == -1024) {
            return PaymentDeeplinkRequest(
                recordLocator = recordLocator,
                locale = locale,
                ssoDetails = ssoDetails,
                roleCode = roleCode!!,
                baseCurrency = baseCurrency,
                transactionCurrency = transactionCurrency,
                userSession = userSession!!,
                callbackToken = callbackToken,
                customerDetails = customerDetails,
                contactDetails = contactDetails
            )
        }
        // The default-arguments constructor takes the ten fields, then an Int bitmask whose set
        // bits request defaults, then a marker parameter.
        val localConstructor: Constructor<PaymentDeeplinkRequest> = this.constructorRef ?:
                PaymentDeeplinkRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, SSODetails::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, CustomerDetails::class.java,
                    ContactDetails::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // For example, JSON holding only recordLocator and locale gives mask0 = -4, leaving bits 2
        // to 9 set, so roleCode becomes WWWM, userSession becomes an empty string and the rest are
        // null; the null passed for absent non-null fields is ignored because their bits are set.
        return localConstructor.newInstance(recordLocator,
            locale,
            ssoDetails, roleCode, baseCurrency, transactionCurrency, userSession, callbackToken, customerDetails, contactDetails, mask0,
            null)
    }

    /**
     * A null value_ throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentDeeplinkRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written, nulls included; whether a null entry appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("recordLocator")
        nullableStringAdapter.toJson(writer, value_.recordLocator)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("ssoDetails")
        ssoDetailsAdapter.toJson(writer, value_.ssoDetails)
        writer.name("roleCode")
        stringAdapter.toJson(writer, value_.roleCode)
        writer.name("baseCurrency")
        nullableStringAdapter.toJson(writer, value_.baseCurrency)
        writer.name("transactionCurrency")
        nullableStringAdapter.toJson(writer, value_.transactionCurrency)
        writer.name("userSession")
        stringAdapter.toJson(writer, value_.userSession)
        writer.name("callbackToken")
        nullableStringAdapter.toJson(writer, value_.callbackToken)
        writer.name("customerDetails")
        customerDetailsAdapter.toJson(writer, value_.customerDetails)
        writer.name("contactDetails")
        contactDetailsAdapter.toJson(writer, value_.contactDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentDeeplinkRequest)"
}
