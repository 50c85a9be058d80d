/*
 * Converts Leg objects to and from JSON with Moshi across fifteen keys. fromJson matches each key
 * against a fixed options list, reads values through a nullable String adapter or a generic Any
 * adapter, and records in a bitmask which keys appeared. With every key present it calls Leg's
 * constructor directly; otherwise it reflectively calls Leg's default-argument constructor, cached
 * after lookup, so absent keys take Leg's defaults. toJson writes the same keys back in the same
 * order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class LegJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Leg>() {

    /**
     * Order matters: selectName returns the index in this list, which the when branches and the
     * bit positions in mask0 rely on. Matching is exact, so "ETA", "ETD" and "Lid" must keep their
     * capitals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carrierCode",
        "ETA",
        "ETD",
        "equipType",
        "etsf",
        "flightnumber",
        "gate",
        "legArrival",
        "legDeparture",
        "legId",
        "Lid",
        "prbcCode",
        "sta",
        "status",
        "std")

    /**
     * Shared by every String-typed key; being String? it yields null for a JSON null instead of
     * failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "carrierCode")

    /**
     * Used for ETA, ETD and gate, which come back as whatever plain value Moshi builds from the
     * JSON: map, list, string, number, boolean or null.
     */
    private val objectAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(
        Any::class.java, emptySet(), "ETA")

    @Volatile
    private var cachedConstructor: Constructor<Leg>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Leg)"

    override fun fromJson(reader: JsonReader): Leg {
        // Starts with all 32 bits set; bit n is cleared when key n of options is read, so a set
        // bit among the low 15 marks an absent key.
        var mask0 = -1
        var carrierCode: String? = null
        var eTA: Any? = null
        var eTD: Any? = null
        var equipType: String? = null
        var etsf: String? = null
        var flightnumber: String? = null
        var gate: Any? = null
        var legArrival: String? = null
        var legDeparture: String? = null
        var legId: String? = null
        var lid: String? = null
        var prbcCode: String? = null
        var sta: String? = null
        var status: String? = null
        var std: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carrierCode = stringAdapter.fromJson(reader)
                    // Clears bit 0. A JSON null still clears the bit, so null is passed to Leg
                    // rather than its default; a repeated key just overwrites the earlier value.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    eTA = objectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    eTD = objectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    equipType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    etsf = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    flightnumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    gate = objectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    legArrival = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    legDeparture = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    legId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    lid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    prbcCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    sta = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    std = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Unknown keys are discarded along with their values, nested ones included, so
                    // extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every key seen clears bits 0 to 14, leaving exactly 0xFFFF8000. If only carrierCode and
        // ETA appeared, mask0 is 0xFFFFFFFC and the reflective branch runs.
        if (mask0 == 0xFFFF8000.toInt()) {
            return Leg(
                 carrierCode = carrierCode,
                 eTA = eTA,
                 eTD = eTD,
                 equipType = equipType,
                 etsf = etsf,
                 flightnumber = flightnumber,
                 gate = gate,
                 legArrival = legArrival,
                 legDeparture = legDeparture,
                 legId = legId,
                 lid = lid,
                 prbcCode = prbcCode,
                 sta = sta,
                 status = status,
                 std = std
            )
        } else {
            // Mirrors Leg's fifteen parameters in order, then the Int default mask and the
            // DefaultConstructorMarker that Kotlin adds to constructors with default arguments.
            val localConstructor: Constructor<Leg> = this.cachedConstructor ?: Leg::class.java.getDeclaredConstructor(
                String::class.java,
                Any::class.java,
                Any::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Any::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also {
                this.cachedConstructor = it
            }
            // Each bit still set in mask0 makes the constructor use Leg's default for that
            // parameter; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                 carrierCode,
                 eTA,
                 eTD,
                 equipType,
                 etsf,
                 flightnumber,
                 gate,
                 legArrival,
                 legDeparture,
                 legId,
                 lid,
                 prbcCode,
                 sta,
                 status,
                 std,
                 mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Leg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order with the same names, so fromJson can read the output back;
        // whether null properties are written or dropped depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("carrierCode")
        stringAdapter.toJson(writer, value_.carrierCode)
        writer.name("ETA")
        objectAdapter.toJson(writer, value_.eTA)
        writer.name("ETD")
        objectAdapter.toJson(writer, value_.eTD)
        writer.name("equipType")
        stringAdapter.toJson(writer, value_.equipType)
        writer.name("etsf")
        stringAdapter.toJson(writer, value_.etsf)
        writer.name("flightnumber")
        stringAdapter.toJson(writer, value_.flightnumber)
        writer.name("gate")
        objectAdapter.toJson(writer, value_.gate)
        writer.name("legArrival")
        stringAdapter.toJson(writer, value_.legArrival)
        writer.name("legDeparture")
        stringAdapter.toJson(writer, value_.legDeparture)
        writer.name("legId")
        stringAdapter.toJson(writer, value_.legId)
        writer.name("Lid")
        stringAdapter.toJson(writer, value_.lid)
        writer.name("prbcCode")
        stringAdapter.toJson(writer, value_.prbcCode)
        writer.name("sta")
        stringAdapter.toJson(writer, value_.sta)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("std")
        stringAdapter.toJson(writer, value_.std)
        writer.endObject()
    }
}
