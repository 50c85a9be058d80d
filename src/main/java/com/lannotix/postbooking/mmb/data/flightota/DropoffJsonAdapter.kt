/*
 * Maps JSON objects to and from Dropoff through Moshi for the keys address, completed, name,
 * arrived and estimatedDropOffTime. fromJson clears one mask bit for each key it reads. It builds
 * the object directly when all five keys appeared, or through the reflected default-argument
 * constructor, cached in constructorRef, when any were missing. arrived is the only non-nullable
 * property and has its own Boolean adapter; toJson writes all keys in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DropoffJsonAdapter(moshi: Moshi) : JsonAdapter<Dropoff>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("address", "completed", "name", "arrived", "estimatedDropOffTime")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "completed")
    /**
     * Boolean::class.java is the primitive boolean type, unlike the boxed javaObjectType used for
     * completed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "arrived")
    private val nullableEstimatedPickupTimeAdapter: JsonAdapter<EstimatedPickupTime?> =
        moshi.adapter(EstimatedPickupTime::class.java, emptySet(), "estimatedDropOffTime")

    @Volatile
    private var constructorRef: Constructor<Dropoff>? = null

    /**
     * 29 matches the length of the appended text.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Dropoff)") }

    override fun fromJson(reader: JsonReader): Dropoff {
        var address: String? = null
        var completed: Boolean? = null
        var name: String? = null
        // This is only a placeholder: if arrived is missing, its bit stays set and the constructor
        // uses the default false instead.
        var arrived: Boolean = false
        var estimatedDropOffTime: EstimatedPickupTime? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    completed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // A null from the adapter is not stored; instead the exception built by
                    // Util.unexpectedNull, naming arrived and the reader's path, is thrown.
                    arrived = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "arrived",
                        "arrived",
                        reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    estimatedDropOffTime = nullableEstimatedPickupTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // -32 means bits 0x1 through 0x10 were all cleared.
        if (mask0 == -32) {
            return Dropoff(
                address,
                completed,
                name,
                arrived,
                estimatedDropOffTime
            )
        }

        // Example: {"address":"A","arrived":true} gives mask0 = -1 & ~0x1 & ~0x8 = -10, so
        // completed, name and estimatedDropOffTime get their null defaults through this
        // constructor.
        val localConstructor: Constructor<Dropoff> = this.constructorRef
            ?: Dropoff::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                EstimatedPickupTime::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The trailing null fills the DefaultConstructorMarker slot; set bits in mask0 pick which
        // arguments are replaced by defaults.
        return localConstructor.newInstance(
            address,
            completed,
            name,
            arrived,
            estimatedDropOffTime,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Dropoff?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("completed")
        nullableBooleanAdapter.toJson(writer, value_.completed)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("arrived")
        // arrived is never null here, so a JSON boolean is always written for it.
        booleanAdapter.toJson(writer, value_.arrived)
        writer.name("estimatedDropOffTime")
        nullableEstimatedPickupTimeAdapter.toJson(writer, value_.estimatedDropOffTime)
        writer.endObject()
    }
}
