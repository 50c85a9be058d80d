/*
 * Converts BookingDetails to and from a JSON object of eight keys, using one nullable adapter per
 * value type, with the String adapter reused for four keys. fromJson tracks in a bitmask only the
 * five keys whose properties have defaults; checkin, address and checkout are read without
 * touching it and stay null when absent. If all five tracked keys appeared it calls the primary
 * constructor; otherwise it uses the reflected synthetic defaults constructor, cached after the
 * first lookup. toJson writes all eight keys in declaration order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<BookingDetails>() {
    @Volatile
    private var constructorRef: Constructor<BookingDetails>? = null
    /**
     * Order must match the when indices in fromJson, since selectName returns the position in this
     * list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numberOfGuest", "checkin", "address",
            "numberOfRooms", "checkout", "childrenAge", "specialRequest", "rateId")

    private val nullableNumberOfGuestAdapter: JsonAdapter<NumberOfGuest?> = moshi.adapter(NumberOfGuest::class.java, emptySet(), "numberOfGuest")

    /**
     * Shared by checkin, checkout, specialRequest and rateId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "checkin")

    private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(), "address")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfRooms")

    /**
     * The element type is boxed Int, so entries in the list may be null.
     */
    private val nullableListOfNullableIntAdapter: JsonAdapter<List<Int?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "childrenAge")

    override fun fromJson(reader: JsonReader): BookingDetails {
        var numberOfGuest: NumberOfGuest? = null
        var checkin: String? = null
        var address: Address? = null
        var numberOfRooms: Int? = null
        var checkout: String? = null
        var childrenAge: List<Int?>? = null
        var specialRequest: String? = null
        var rateId: String? = null
        reader.beginObject()
        // Only bits 0, 3, 5, 6 and 7 are cleared, for numberOfGuest, numberOfRooms, childrenAge,
        // specialRequest and rateId; bits 1, 2 and 4 always stay set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    numberOfGuest = nullableNumberOfGuestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // No mask update: checkin has no default, so it is passed as read, or null if
                    // the key is absent.
                    checkin = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                }
                3 -> {
                    numberOfRooms = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    checkout = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    childrenAge = nullableListOfNullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    specialRequest = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    rateId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff16 leaves only bits 1, 2 and 4 set, so it matches when all five defaulted keys
        // were present; for example, without rateId bit 7 stays set, the mask is 0xffffff96, and
        // the reflective path gives rateId its default.
        return if (mask0 == 0xffffff16.toInt()) {
            BookingDetails(numberOfGuest, checkin, address, numberOfRooms, checkout, childrenAge, specialRequest, rateId)
        } else {
            val localConstructor: Constructor<BookingDetails>? = this.constructorRef
            if (localConstructor == null) {
                // Parameters mirror the primary constructor plus the Int mask and marker; List is
                // erased at runtime, so its element type plays no part in the lookup.
                val localConstructor: Constructor<BookingDetails> = BookingDetails::class.java.getDeclaredConstructor(NumberOfGuest::class.java, String::class.java, Address::class.java, Int::class.javaObjectType, String::class.java, List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
                localConstructor
            } else {
                localConstructor
            }.newInstance(numberOfGuest, checkin, address, numberOfRooms, checkout, childrenAge, specialRequest, rateId, mask0, null)
        }
    }

    /**
     * Null input is rejected with NullPointerException rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BookingDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." as String)
        } else {
            writer.beginObject()
            writer.name("numberOfGuest")
            this.nullableNumberOfGuestAdapter.toJson(writer, value.numberOfGuest)
            writer.name("checkin")
            this.nullableStringAdapter.toJson(writer, value.checkin)
            writer.name("address")
            this.nullableAddressAdapter.toJson(writer, value.address)
            writer.name("numberOfRooms")
            this.nullableIntAdapter.toJson(writer, value.numberOfRooms)
            writer.name("checkout")
            this.nullableStringAdapter.toJson(writer, value.checkout)
            writer.name("childrenAge")
            this.nullableListOfNullableIntAdapter.toJson(writer, value.childrenAge)
            writer.name("specialRequest")
            this.nullableStringAdapter.toJson(writer, value.specialRequest)
            writer.name("rateId")
            this.nullableStringAdapter.toJson(writer, value.rateId)
            writer.endObject()
        }
    }

    /**
     * 36 equals the length of "GeneratedJsonAdapter(BookingDetails)".
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("BookingDetails").append(')')
        }
    }
}
