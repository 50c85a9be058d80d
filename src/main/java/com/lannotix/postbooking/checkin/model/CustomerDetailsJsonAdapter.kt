/*
 * Converts CustomerDetails to and from a JSON object with Moshi, reading and writing ten string
 * fields that may each be null. fromJson records which keys were present in a bitmask. When all
 * ten were present it calls the plain constructor; otherwise it passes the mask to Kotlin's
 * synthetic default-argument constructor, so parameters whose bits stay set take their declared
 * defaults. That constructor is found by reflection once and kept in a volatile field shared by
 * later calls. toJson writes all ten keys in a fixed order and rejects a null object.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerDetails>() {
    /**
     * selectName returns the position of the key in this list, and both the when branches and the
     * mask bit numbers depend on it, so reordering or inserting names means changing all three
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "title",
            "firstName", "lastName", "gender", "loyaltyId", "nationality", "customerNumber",
            "userId", "paxType")

    /**
     * One String adapter serves all ten fields; fromJson stores whatever it returns, including
     * null, without a null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "username") 

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads that both miss
     * the cache each look it up and the last write stays.
     */
    @Volatile
    private var cachedConstructor: Constructor<CustomerDetails>? = null

    override fun fromJson(reader: JsonReader): CustomerDetails {
        var username: String? = null
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var loyaltyId: String? = null
        var nationality: String? = null
        var customerNumber: String? = null
        var userid: String? = null
        var paxType: String? = null
        reader.beginObject()
        // Starts with all 32 bits set, and reading field i clears bit i. A key given with a JSON
        // null value still clears its bit, so an explicit null differs from an absent key, and a
        // repeated key keeps its last value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    gender = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    loyaltyId = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    nationality = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    customerNumber = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    userid = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    paxType = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC00 is -1 with its low ten bits cleared, meaning every key appeared. If only
        // username and title are missing, bits 0 and 1 stay set, mask is 0xFFFFFC03, and the else
        // branch runs.
        if (mask == 0xFFFFFC00.toInt()) {
            return CustomerDetails(
                    username = username,
                    title = title,
                    firstName = firstName,
                    lastName = lastName,
                    gender = gender,
                    loyaltyId = loyaltyId,
                    nationality = nationality,
                    customerNumber = customerNumber,
                    userId = userid,
                    paxType = paxType
            )
        } else {
            // Reads the volatile field once into a local so the null check and the use see the
            // same value.
            val localConstructor = cachedConstructor
            // The signature of ten Strings, an int mask and a DefaultConstructorMarker must match
            // CustomerDetails's constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructorToUse = localConstructor ?: CustomerDetails::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            // The marker argument is passed as null.
            return constructorToUse.newInstance(
                    username, 
                    title, 
                    firstName, 
                    lastName, 
                    gender, 
                    loyaltyId, 
                    nationality, 
                    customerNumber, 
                    userid, 
                    paxType, 
                    mask, 
                    null 
            )
        }
    }

    /**
     * Throws on a null object; callers needing nulls must use nullSafe(). Null properties are
     * handed to stringAdapter as they are.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("loyaltyId")
        stringAdapter.toJson(writer, value_.loyaltyId)
        writer.name("nationality")
        stringAdapter.toJson(writer, value_.nationality)
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("paxType")
        stringAdapter.toJson(writer, value_.paxType)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of "GeneratedJsonAdapter(CustomerDetails)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CustomerDetails").append(')')
        }
}
