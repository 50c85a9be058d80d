/*
 * Converts CheckInPWAParamsRequest to and from JSON objects with Moshi. fromJson accepts keys in
 * any order and matches each one against options by index. It decodes the value with one of the
 * per-type adapter fields and clears that index's bit in a mask. When every key appeared it calls
 * the plain constructor; otherwise it calls the reflected defaults constructor, cached in
 * constructorRef, so missing keys take the data class defaults. toJson writes all eleven
 * properties in a fixed order, and the options order, when indices, bit values, constructor
 * parameter list and -2048 check must stay in step.
 */
package com.lannotix.postbooking.checkin.model

import com.lannotix.postbooking.bounce.model.MobileDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckInPWAParamsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInPWAParamsRequest>() {
    /**
     * The position of each name is the index selectName returns and the bit that fromJson clears:
     * refreshToken is 0 and bit 1, and autoCheckinEnabledOn is 10 and bit 1024.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken", "userId",
            "checkinWithFaces", "passportScanner", "mobileDetails", "selectedJourneyIndex",
            "hasInitiatedEnrolment", "enrolFaces", "emailOfActor", "autoCheckinEnabled",
            "autoCheckinEnabledOn")

    /**
     * Shared by all four String properties: refreshToken, userId, emailOfActor and
     * autoCheckinEnabledOn.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "refreshToken")

    /**
     * Boxed Boolean adapter, so JSON null can reach the three nullable flags checkinWithFaces,
     * passportScanner and autoCheckinEnabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "checkinWithFaces")

    private val mobileDetailsAdapter: JsonAdapter<MobileDetails?> =
            moshi.adapter(MobileDetails::class.java, emptySet(), "mobileDetails")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "selectedJourneyIndex")

    /**
     * Used only for hasInitiatedEnrolment, whose property cannot hold null, so fromJson rejects a
     * null result from it.
     */
    private val primitiveBooleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "hasInitiatedEnrolment")

    private val enrolFacesAdapter: JsonAdapter<CheckFacesAttempts?> =
            moshi.adapter(CheckFacesAttempts::class.java, emptySet(), "enrolFaces")

    override fun toString(): String = "GeneratedJsonAdapter(CheckInPWAParamsRequest)"

    @Volatile
    private var constructorRef: Constructor<CheckInPWAParamsRequest>? = null

    override fun fromJson(reader: JsonReader): CheckInPWAParamsRequest {
        // Starts with all bits set, and each key found clears its bit, so the bits still set mark
        // the parameters that should take their defaults.
        var mask: Int = -1
        var refreshToken: String? = null
        var userId: String? = null
        var checkinWithFaces: Boolean? = null
        var passportScanner: Boolean? = null
        var mobileDetails: MobileDetails? = null
        // Left null when the key is absent, and the set mask bit then makes the constructor use
        // the default 0 instead.
        var selectedJourneyIndex: Int? = null
        // Starts as false rather than null because the defaults constructor takes a primitive
        // boolean, and reflection cannot pass null for it even when the default is used.
        var hasInitiatedEnrolment: Boolean? = false
        var enrolFaces: CheckFacesAttempts? = null
        var emailOfActor: String? = null
        var autoCheckinEnabled: Boolean? = null
        var autoCheckinEnabledOn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    checkinWithFaces = booleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    passportScanner = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    mobileDetails = mobileDetailsAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    selectedJourneyIndex = integerAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than 0.
                    mask = mask and 32.inv()
                }
                6 -> {
                    hasInitiatedEnrolment = primitiveBooleanAdapter.fromJson(reader)
                    // JSON null for this key throws a JsonDataException that names the key and the
                    // reader path.
                    if (hasInitiatedEnrolment == null) {
                        throw Util.unexpectedNull("hasInitiatedEnrolment",
                                "hasInitiatedEnrolment", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    enrolFaces = enrolFacesAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    emailOfActor = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    autoCheckinEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    autoCheckinEnabledOn = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                -1 -> {
                    // selectName returns -1 for names outside options, and both the name and its
                    // whole value, however nested, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eleven low bits cleared means every field was present; otherwise the
        // synthetic defaults constructor fills in the missing ones.
        return if (mask == -2048) {
            // hasInitiatedEnrolment!! cannot fail here, because the local starts as false and case
            // 6 throws on null.
            CheckInPWAParamsRequest(refreshToken, userId, checkinWithFaces, passportScanner,
                    mobileDetails, selectedJourneyIndex, hasInitiatedEnrolment!!, enrolFaces,
                    emailOfActor, autoCheckinEnabled, autoCheckinEnabledOn)
        } else {
            // The parameter types must match the data class constructor order exactly, followed by
            // the Int mask and the marker type that selects the defaults variant.
            val localConstructor: Constructor<CheckInPWAParamsRequest> = this.constructorRef
                    ?: CheckInPWAParamsRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            MobileDetails::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
                            CheckFacesAttempts::class.java,String::class.java, Boolean::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask fills the slot after the eleven fields, and null fills the marker slot.
            localConstructor.newInstance(refreshToken, userId, checkinWithFaces, passportScanner,
                    mobileDetails, selectedJourneyIndex, hasInitiatedEnrolment,
                    enrolFaces, emailOfActor, autoCheckinEnabled, autoCheckinEnabledOn, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckInPWAParamsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its JSON name in declaration order, null ones included,
        // and the writer's serializeNulls setting decides whether a null value is emitted or its
        // name dropped.
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("checkinWithFaces")
        booleanAdapter.toJson(writer, value.checkinWithFaces)
        writer.name("passportScanner")
        booleanAdapter.toJson(writer, value.passportScanner)
        writer.name("mobileDetails")
        mobileDetailsAdapter.toJson(writer, value.mobileDetails)
        writer.name("selectedJourneyIndex")
        integerAdapter.toJson(writer, value.selectedJourneyIndex)
        writer.name("hasInitiatedEnrolment")
        primitiveBooleanAdapter.toJson(writer, value.hasInitiatedEnrolment)
        writer.name("enrolFaces")
        enrolFacesAdapter.toJson(writer, value.enrolFaces)
        writer.name("emailOfActor")
        stringAdapter.toJson(writer, value.emailOfActor)
        writer.name("autoCheckinEnabled")
        booleanAdapter.toJson(writer, value.autoCheckinEnabled)
        writer.name("autoCheckinEnabledOn")
        stringAdapter.toJson(writer, value.autoCheckinEnabledOn)
        writer.endObject()
    }
}
