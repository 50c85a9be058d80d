/*
 * Converts AddOnsPageDeepLinkRequest to and from JSON through three delegate adapters, which it
 * obtains from the Moshi instance when it is constructed. fromJson records in a bitmask which of
 * the nine keys appeared. When all nine are present it calls the primary constructor directly.
 * Otherwise it looks up the Kotlin default-arguments constructor by reflection, caches it, and
 * lets the mask pick which parameters keep their defaults. toJson writes all nine names in
 * declaration order, so adding a property means changing the options list, the when branches, the
 * mask constant, the reflected signature and toJson together.
 */
package com.lannotix.postbooking.mmb.flights.model

import com.lannotix.postbooking.mmb.data.PostBookingSSOParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddOnsPageDeepLinkRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddOnsPageDeepLinkRequest>() {
    /**
     * selectName returns a key's position in this list, so this order must match the indexes used
     * in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "passengerNo",
        "depart",
        "pnr",
        "culture_code",
        "currency",
        "paneltype",
        "lastname",
        "journeypassengerlist",
        "sso"
    )

    /**
     * One nullable String adapter is shared by all seven string properties, even though it is
     * requested under the passengerNo name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "passengerNo")

    private val nullableListOfJourneyDetailsAdapter: JsonAdapter<List<JourneyDetails>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                JourneyDetails::class.java
            ), emptySet(), "journeypassengerlist"
        )

    private val nullablePostBookingSSOParamsAdapter: JsonAdapter<PostBookingSSOParams?> =
        moshi.adapter(
            PostBookingSSOParams::class.java,
            emptySet(),
            "sso"
        )

    @Volatile
    private var constructorRef: Constructor<AddOnsPageDeepLinkRequest>? = null

    override fun fromJson(reader: JsonReader): AddOnsPageDeepLinkRequest {
        // Starts with every bit set, and each recognised key clears its own bit, from bit 0 for
        // passengerNo up to bit 8 for sso. A bit still set afterwards means that parameter was
        // absent. A key given an explicit null still clears its bit, and a repeated key overwrites
        // the earlier value.
        var mask0 = -1
        reader.beginObject()
        var passengerNo: String? = null
        var depart: String? = null
        var pnr: String? = null
        var cultureCode: String? = null
        var currency: String? = null
        var paneltype: String? = null
        var lastname: String? = null
        var journeypassengerlist: List<JourneyDetails>? = null
        var sso: PostBookingSSOParams? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    passengerNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    depart = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    pnr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    cultureCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }

                4 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    paneltype = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    journeypassengerlist = nullableListOfJourneyDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    sso = nullablePostBookingSSOParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with its low nine bits cleared. For example, JSON holding only pnr
        // leaves the mask at 0xfffffffb, so the reflective branch runs, keeps pnr, and lets the
        // other eight parameters take their defaults.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters were present in the JSON
            return AddOnsPageDeepLinkRequest(
                passengerNo,
                depart,
                pnr,
                cultureCode,
                currency,
                paneltype,
                lastname,
                journeypassengerlist,
                sso
            )
        } else {
            // Reflection with all parameters, using masks to indicate whether parameter is present
            var constructor = constructorRef
            if (constructor == null) {
                // These parameter types must mirror the data class properties in order, followed
                // by the Int mask and the marker type that Kotlin appends to a constructor with
                // default arguments. Any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                constructor = AddOnsPageDeepLinkRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    PostBookingSSOParams::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // The trailing null fills the marker parameter, while mask0 tells the constructor
            // which of the nine values to replace with their defaults.
            return constructor.newInstance(
                passengerNo, depart, pnr, cultureCode,
                currency, paneltype, lastname, journeypassengerlist, sso, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddOnsPageDeepLinkRequest?) {
        if (value == null) {
            // Rejects a null instance instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
        }

        writer.beginObject()
        // Every name is written even when its value is null, and whether such pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.name("passengerNo")
        nullableStringAdapter.toJson(writer, value.passengerNo)
        writer.name("depart")
        nullableStringAdapter.toJson(writer, value.depart)
        writer.name("pnr")
        nullableStringAdapter.toJson(writer, value.pnr)
        writer.name("culture_code")
        nullableStringAdapter.toJson(writer, value.culture_code)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("paneltype")
        nullableStringAdapter.toJson(writer, value.paneltype)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastname)
        writer.name("journeypassengerlist")
        nullableListOfJourneyDetailsAdapter.toJson(writer, value.journeypassengerlist)
        writer.name("sso")
        nullablePostBookingSSOParamsAdapter.toJson(writer, value.sso)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddOnsPageDeepLinkRequest)"
    }
}
