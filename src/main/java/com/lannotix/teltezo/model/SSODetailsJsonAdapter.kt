/*
 * Converts SSODetails to and from a JSON object of eight string fields, mapping keys such as
 * client_id to the Kotlin properties. fromJson walks the object once, matches each key by index
 * against options, stores the value and clears that field's bit in mask0. The finished mask
 * decides between a direct constructor call and a reflective call to a constructor that is looked
 * up once and cached in constructorRef. toJson writes the eight properties back under the same
 * keys in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SSODetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SSODetails>() {
    /**
     * Key order here fixes the indexes selectName returns, from client_id at 0 to loyaltyId at 7,
     * and index n owns bit n of mask0. Reordering these names means renumbering the when branches
     * and their masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "client_id",
        "access_token",
        "refresh_token",
        "origin",
        "api_key",
        "firstName",
        "lastName",
        "loyaltyId"
    )

    /**
     * One adapter serves all eight properties; the last argument only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "clientId")

    @Volatile
    private var constructorRef: Constructor<SSODetails>? = null

    override fun fromJson(reader: JsonReader): SSODetails {
        var clientId: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var origin: String? = null
        var apiKey: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var loyaltyId: String? = null
        // Each field read clears its bit; remaining set bits mark fields that take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index -1 means the key is none of the eight names, so both the name and its whole
            // value are skipped and extra keys are ignored. A key seen twice overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this key, or any of the others below, throws the exception
                    // built by Util.unexpectedNull, which names the property and the JSON key,
                    // instead of leaving the field unset.
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "client_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    accessToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accessToken",
                            "access_token", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refreshToken",
                            "refresh_token", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin",
                        "origin", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey",
                        "api_key", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    firstName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstName",
                            "firstName", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName",
                            "lastName", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    loyaltyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("loyaltyId",
                            "loyaltyId", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all eight low bits leaves exactly 0xffffff00, so every field was read and the
        // !! calls cannot fail. If only client_id and access_token arrive, the mask is 0xfffffffc:
        // bits 2 to 7 stay set, and the mask is passed on so those six parameters take their
        // defaults.
        return if (mask0 == 0xffffff00.toInt()) {
            SSODetails(clientId!!, accessToken!!, refreshToken!!, origin!!, apiKey!!, firstName!!,
                lastName!!, loyaltyId!!)
        } else {
            // This constructor takes the eight strings, an Int mask and a marker parameter. Unread
            // fields go in as null next to the mask, and the trailing null fills the marker slot.
            val localConstructor: Constructor<SSODetails>? = this.constructorRef
                ?: SSODetails::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor!!.newInstance(clientId, accessToken, refreshToken, origin, apiKey,
                firstName, lastName, loyaltyId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SSODetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("api_key")
        stringAdapter.toJson(writer, value.apiKey)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("loyaltyId")
        stringAdapter.toJson(writer, value.loyaltyId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SSODetails" + ')'
    }
}
