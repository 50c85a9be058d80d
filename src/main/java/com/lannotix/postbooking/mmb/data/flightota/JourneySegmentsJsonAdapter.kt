/*
 * Converts JSON objects to and from JourneySegments for Moshi. Reading happens in two phases.
 * fromJson first collects every recognised key into locals and builds the object through its
 * constructor for the twelve constructor fields. It then assigns each remaining mutable property
 * only if that key appeared. A bit mask records which constructor parameters were read and chooses
 * between the plain constructor and a default-argument constructor that is looked up by reflection
 * and cached in constructorRef. toJson writes all forty names back in one fixed order, using
 * delegate adapters resolved once from Moshi when the adapter is built.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.lannotix.postbooking.mmb.data.flights.model.MMBActionsCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields below are initialised to resolve the delegate
 * adapters; it is not stored as a property.
 */
class JourneySegmentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JourneySegments>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Moving or inserting a name shifts the meaning of every
     * branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("destination", "origin", "departureDateTimezone",
        "arrivalDate", "carrierCode", "flightNumber", "departureDate", "arrivalDateTimezone", "actions",
        "dateAlreadyParsed", "segmentStatus", "checkInStatus", "departureStationName", "arrivalStationName",
        "departTimeLabelText", "arrivalTimeLabelText", "recordLocator", "mmbActionCategory", "isConnectingFlight",
        "returnDate", "originCountry", "destinationCountry", "passengersCount", "lengthOfStay", "bookingType",
        "lastName", "balanceDue", "isUpcomingWidget", "isBookingLessThanADay", "bookingDate", "departDateLabelText",
        "selectedPassenger", "selectedJourneyType", "journeyType", "journeyIndex", "lobType", "bookingNoText",
        "departText", "arriveText", "bookingID")

    /**
     * One String? adapter serves every string field for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "destination")

    /**
     * Decodes and encodes the actions list with whatever adapter Moshi resolves for
     * BookingActions.
     */
    private val nullableListOfBookingActionsAdapter: JsonAdapter<List<BookingActions>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BookingActions::class.java), emptySet(), "actions")

    /**
     * This non-null Boolean adapter is shared by dateAlreadyParsed, isConnectingFlight,
     * isUpcomingWidget and isBookingLessThanADay. fromJson turns a null result for any of them
     * into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "dateAlreadyParsed")

    /**
     * Shared by checkInStatus and selectedPassenger; fromJson copies what it returns into a
     * mutable list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "checkInStatus")

    /**
     * Reads and writes mmbActionCategory through the adapter Moshi provides for
     * MMBActionsCategory.
     */
    private val nullableMMBActionsCategoryAdapter: JsonAdapter<MMBActionsCategory?> =
        moshi.adapter(MMBActionsCategory::class.java, emptySet(), "mmbActionCategory")

    /**
     * Reads and writes passengersCount through the adapter Moshi provides for PassengerCount.
     */
    private val nullablePassengerCountAdapter: JsonAdapter<PassengerCount?> =
        moshi.adapter(PassengerCount::class.java, emptySet(), "passengersCount")

    /**
     * Uses the boxed Double type so that balanceDue can be null on both read and write.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "balanceDue")

    /**
     * Uses the boxed Int type and is shared by journeyType and journeyIndex, so both can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "journeyType")

    @Volatile
    private var constructorRef: Constructor<JourneySegments>? = null

    /**
     * The capacity of 37 equals the length of the fixed text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(JourneySegments)") }

    /**
     * Keys not listed in options are skipped, so extra fields in the payload do not fail the read.
     * If a key repeats, the later value replaces the earlier one. A JSON null for any of the four
     * boolean fields throws; a null for any other field is stored as null.
     */
    override fun fromJson(reader: JsonReader): JourneySegments {
        // Locals result0 to result11 hold the twelve constructor arguments. Whether each was
        // present is tracked by the bit mask, not by separate flags.
        var result0: String? = null // destination
        var result1: String? = null // origin
        var result2: String? = null // departureDateTimezone
        var result3: String? = null // arrivalDate
        var result4: String? = null // carrierCode
        var result5: String? = null // flightNumber
        var result6: String? = null // departureDate
        var result7: String? = null // arrivalDateTimezone
        var result8: List<BookingActions>? = null // actions
        // Starts as false, so an absent key passes a placeholder. The mask then tells the
        // default-argument constructor to use the declared default instead of this value.
        var result9: Boolean = false // dateAlreadyParsed
        var result10: String? = null // segmentStatus
        var result11: MutableList<String>? = null // checkInStatus
        var result12: String? = null // departureStationName
        // From here on, each property value is paired with a Boolean flag. The flag tells an
        // absent key apart from one explicitly set to null; both cases leave the value variable
        // null.
        var result13: Boolean = false // departureStationName
        var result14: String? = null // arrivalStationName
        var result15: Boolean = false // arrivalStationName
        var result16: String? = null // departTimeLabelText
        var result17: Boolean = false // departTimeLabelText
        var result18: String? = null // arrivalTimeLabelText
        var result19: Boolean = false // arrivalTimeLabelText
        var result20: String? = null // recordLocator
        var result21: Boolean = false // recordLocator
        var result22: MMBActionsCategory? = null // mmbActionCategory
        var result23: Boolean = false // mmbActionCategory
        // The four boolean properties use a nullable local instead of a flag. null here can only
        // mean the key was absent, because a present JSON null throws.
        var result24: Boolean? = null // isConnectingFlight
        var result25: String? = null // returnDate
        var result26: Boolean = false // returnDate
        var result27: String? = null // originCountry
        var result28: Boolean = false // originCountry
        var result29: String? = null // destinationCountry
        var result30: Boolean = false // destinationCountry
        var result31: PassengerCount? = null // passengersCount
        var result32: Boolean = false // passengersCount
        var result33: String? = null // lengthOfStay
        var result34: Boolean = false // lengthOfStay
        var result35: String? = null // bookingType
        var result36: Boolean = false // bookingType
        var result37: String? = null // lastName
        var result38: Boolean = false // lastName
        var result39: Double? = null // balanceDue
        var result40: Boolean = false // balanceDue
        var result41: Boolean? = null // isUpcomingWidget
        var result42: Boolean? = null // isBookingLessThanADay
        var result43: String? = null // bookingDate
        var result44: Boolean = false // bookingDate
        var result45: String? = null // departDateLabelText
        var result46: Boolean = false // departDateLabelText
        var result47: MutableList<String>? = null // selectedPassenger
        var result48: Boolean = false // selectedPassenger
        var result49: String? = null // selectedJourneyType
        var result50: Boolean = false // selectedJourneyType
        var result51: Int? = null // journeyType
        var result52: Boolean = false // journeyType
        var result53: Int? = null // journeyIndex
        var result54: Boolean = false // journeyIndex
        var result55: String? = null // lobType
        var result56: Boolean = false // lobType
        var result57: String? = null // bookingNoText
        var result58: Boolean = false // bookingNoText
        var result59: String? = null // departText
        var result60: Boolean = false // departText
        var result61: String? = null // arriveText
        var result62: Boolean = false // arriveText
        var result63: String? = null // bookingID
        var result64: Boolean = false // bookingID

        // a cleared bit marks a constructor parameter that was read from the JSON
        var result65: Int = -1

        // result65 starts at -1, with all 32 bits set. Branch n, for n from 0 to 11, clears bit n,
        // and no other branch touches the mask.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a name that
            // is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed so the reader ends up on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. For example, a payload holding only destination and origin
                    // leaves the mask at 0xFFFFFFFC.
                    result65 = result65 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    result65 = result65 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    result65 = result65 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    result65 = result65 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    result4 = nullableStringAdapter.fromJson(reader)
                    result65 = result65 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    result5 = nullableStringAdapter.fromJson(reader)
                    result65 = result65 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    result6 = nullableStringAdapter.fromJson(reader)
                    result65 = result65 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    result7 = nullableStringAdapter.fromJson(reader)
                    result65 = result65 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    result8 = nullableListOfBookingActionsAdapter.fromJson(reader)
                    result65 = result65 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    // The result is checked for null here because this constructor parameter is a
                    // primitive boolean and cannot take null.
                    result9 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dateAlreadyParsed", "dateAlreadyParsed", reader)
                    result65 = result65 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    result10 = nullableStringAdapter.fromJson(reader)
                    result65 = result65 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    // toMutableList copies the decoded list so the stored value matches the
                    // MutableList type of the local.
                    result11 = nullableListOfStringAdapter.fromJson(reader)?.toMutableList()
                    result65 = result65 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    result12 = nullableStringAdapter.fromJson(reader)
                    // The flag is set even when the JSON value was null. That way, a present null
                    // later overwrites the property's initial value.
                    result13 = true
                }
                13 -> {
                    result14 = nullableStringAdapter.fromJson(reader)
                    result15 = true
                }
                14 -> {
                    result16 = nullableStringAdapter.fromJson(reader)
                    result17 = true
                }
                15 -> {
                    result18 = nullableStringAdapter.fromJson(reader)
                    result19 = true
                }
                16 -> {
                    result20 = nullableStringAdapter.fromJson(reader)
                    result21 = true
                }
                17 -> {
                    result22 = nullableMMBActionsCategoryAdapter.fromJson(reader)
                    result23 = true
                }
                18 -> {
                    // No flag is needed: a non-null result by itself marks the key as present.
                    result24 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isConnectingFlight", "isConnectingFlight", reader)
                }
                19 -> {
                    result25 = nullableStringAdapter.fromJson(reader)
                    result26 = true
                }
                20 -> {
                    result27 = nullableStringAdapter.fromJson(reader)
                    result28 = true
                }
                21 -> {
                    result29 = nullableStringAdapter.fromJson(reader)
                    result30 = true
                }
                22 -> {
                    result31 = nullablePassengerCountAdapter.fromJson(reader)
                    result32 = true
                }
                23 -> {
                    result33 = nullableStringAdapter.fromJson(reader)
                    result34 = true
                }
                24 -> {
                    result35 = nullableStringAdapter.fromJson(reader)
                    result36 = true
                }
                25 -> {
                    result37 = nullableStringAdapter.fromJson(reader)
                    result38 = true
                }
                26 -> {
                    result39 = nullableDoubleAdapter.fromJson(reader)
                    result40 = true
                }
                27 -> {
                    result41 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isUpcomingWidget", "isUpcomingWidget", reader)
                }
                28 -> {
                    result42 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBookingLessThanADay", "isBookingLessThanADay", reader)
                }
                29 -> {
                    result43 = nullableStringAdapter.fromJson(reader)
                    result44 = true
                }
                30 -> {
                    result45 = nullableStringAdapter.fromJson(reader)
                    result46 = true
                }
                31 -> {
                    result47 = nullableListOfStringAdapter.fromJson(reader)?.toMutableList()
                    result48 = true
                }
                32 -> {
                    result49 = nullableStringAdapter.fromJson(reader)
                    result50 = true
                }
                33 -> {
                    result51 = nullableIntAdapter.fromJson(reader)
                    result52 = true
                }
                34 -> {
                    result53 = nullableIntAdapter.fromJson(reader)
                    result54 = true
                }
                35 -> {
                    result55 = nullableStringAdapter.fromJson(reader)
                    result56 = true
                }
                36 -> {
                    result57 = nullableStringAdapter.fromJson(reader)
                    result58 = true
                }
                37 -> {
                    result59 = nullableStringAdapter.fromJson(reader)
                    result60 = true
                }
                38 -> {
                    result61 = nullableStringAdapter.fromJson(reader)
                    result62 = true
                }
                39 -> {
                    result63 = nullableStringAdapter.fromJson(reader)
                    result64 = true
                }
            }
        }
        reader.endObject()

        // all twelve constructor parameters were read: no defaults needed
        val resultSegments = if (result65 == 0xFFFFF000.toInt()) {
            // Runs only when bits 0 to 11 are all clear, which means the mask equals 0xFFFFF000.
            // Every constructor argument then came from the JSON, so the ordinary constructor can
            // be called directly.
            val result = JourneySegments(
                result0 /* destination */,
                result1 /* origin */,
                result2 /* departureDateTimezone */,
                result3 /* arrivalDate */,
                result4 /* carrierCode */,
                result5 /* flightNumber */,
                result6 /* departureDate */,
                result7 /* arrivalDateTimezone */,
                result8 /* actions */,
                result9 /* dateAlreadyParsed */,
                result10 /* segmentStatus */,
                result11 /* checkInStatus */,
            )
            result
        } else {
            // The lookup lists the constructor's twelve parameter types, then an Int mask and the
            // DefaultConstructorMarker that Kotlin adds to its synthetic default-argument
            // constructor. Any change to the JourneySegments constructor must be copied here, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: JourneySegments::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Passing result65 as the mask makes the synthetic constructor use the declared
            // default for each parameter whose bit is still set. With the mask 0xFFFFFFFC from the
            // example above, destination and origin come from the JSON and the other ten use their
            // defaults. The trailing null fills the marker slot.
            localConstructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result65,
                null,
            )
        }
        // These assignments run after construction. Any value set by the constructor or an
        // initializer is kept unless the key appeared in the JSON.
        if (result13) resultSegments.departureStationName = result12
        if (result15) resultSegments.arrivalStationName = result14
        if (result17) resultSegments.departTimeLabelText = result16
        if (result19) resultSegments.arrivalTimeLabelText = result18
        if (result21) resultSegments.recordLocator = result20
        if (result23) resultSegments.mmbActionCategory = result22
        // When the key is absent, the property is assigned its own current value, so whatever the
        // class initialised it to is kept.
        resultSegments.isConnectingFlight = result24 ?: resultSegments.isConnectingFlight
        if (result26) resultSegments.returnDate = result25
        if (result28) resultSegments.originCountry = result27
        if (result30) resultSegments.destinationCountry = result29
        if (result32) resultSegments.passengersCount = result31
        if (result34) resultSegments.lengthOfStay = result33
        if (result36) resultSegments.bookingType = result35
        if (result38) resultSegments.lastName = result37
        if (result40) resultSegments.balanceDue = result39
        // Uses the same fallback as isConnectingFlight: the current value stays unless the key was
        // present.
        resultSegments.isUpcomingWidget = result41 ?: resultSegments.isUpcomingWidget
        resultSegments.isBookingLessThanADay = result42 ?: resultSegments.isBookingLessThanADay
        if (result44) resultSegments.bookingDate = result43
        if (result46) resultSegments.departDateLabelText = result45
        // Receives the copied mutable list, or null if the key held a JSON null.
        if (result48) resultSegments.selectedPassenger = result47
        if (result50) resultSegments.selectedJourneyType = result49
        if (result52) resultSegments.journeyType = result51
        if (result54) resultSegments.journeyIndex = result53
        if (result56) resultSegments.lobType = result55
        if (result58) resultSegments.bookingNoText = result57
        if (result60) resultSegments.departText = result59
        if (result62) resultSegments.arriveText = result61
        if (result64) resultSegments.bookingID = result63
        // Returns the populated object; this method keeps no reference to it.
        return resultSegments
    }

    /**
     * Writes every key in the same order as options, including fields that hold null. Whether null
     * entries actually appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: JourneySegments?) {
        // A null value is rejected rather than written as a JSON null, so this adapter alone
        // cannot handle nullable JourneySegments values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destination")
        nullableStringAdapter.toJson(writer, value_.destination)
        writer.name("origin")
        nullableStringAdapter.toJson(writer, value_.origin)
        writer.name("departureDateTimezone")
        nullableStringAdapter.toJson(writer, value_.departureDateTimezone)
        writer.name("arrivalDate")
        nullableStringAdapter.toJson(writer, value_.arrivalDate)
        writer.name("carrierCode")
        nullableStringAdapter.toJson(writer, value_.carrierCode)
        writer.name("flightNumber")
        nullableStringAdapter.toJson(writer, value_.flightNumber)
        writer.name("departureDate")
        nullableStringAdapter.toJson(writer, value_.departureDate)
        writer.name("arrivalDateTimezone")
        nullableStringAdapter.toJson(writer, value_.arrivalDateTimezone)
        writer.name("actions")
        nullableListOfBookingActionsAdapter.toJson(writer, value_.actions)
        writer.name("dateAlreadyParsed")
        // Boolean properties are written as plain true or false, so reading this output back never
        // triggers the null check in fromJson.
        booleanAdapter.toJson(writer, value_.dateAlreadyParsed)
        writer.name("segmentStatus")
        nullableStringAdapter.toJson(writer, value_.segmentStatus)
        writer.name("checkInStatus")
        nullableListOfStringAdapter.toJson(writer, value_.checkInStatus)
        writer.name("departureStationName")
        nullableStringAdapter.toJson(writer, value_.departureStationName)
        writer.name("arrivalStationName")
        nullableStringAdapter.toJson(writer, value_.arrivalStationName)
        writer.name("departTimeLabelText")
        nullableStringAdapter.toJson(writer, value_.departTimeLabelText)
        writer.name("arrivalTimeLabelText")
        nullableStringAdapter.toJson(writer, value_.arrivalTimeLabelText)
        writer.name("recordLocator")
        nullableStringAdapter.toJson(writer, value_.recordLocator)
        writer.name("mmbActionCategory")
        nullableMMBActionsCategoryAdapter.toJson(writer, value_.mmbActionCategory)
        writer.name("isConnectingFlight")
        booleanAdapter.toJson(writer, value_.isConnectingFlight)
        writer.name("returnDate")
        nullableStringAdapter.toJson(writer, value_.returnDate)
        writer.name("originCountry")
        nullableStringAdapter.toJson(writer, value_.originCountry)
        writer.name("destinationCountry")
        nullableStringAdapter.toJson(writer, value_.destinationCountry)
        writer.name("passengersCount")
        nullablePassengerCountAdapter.toJson(writer, value_.passengersCount)
        writer.name("lengthOfStay")
        nullableStringAdapter.toJson(writer, value_.lengthOfStay)
        writer.name("bookingType")
        nullableStringAdapter.toJson(writer, value_.bookingType)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("balanceDue")
        nullableDoubleAdapter.toJson(writer, value_.balanceDue)
        writer.name("isUpcomingWidget")
        booleanAdapter.toJson(writer, value_.isUpcomingWidget)
        writer.name("isBookingLessThanADay")
        booleanAdapter.toJson(writer, value_.isBookingLessThanADay)
        writer.name("bookingDate")
        nullableStringAdapter.toJson(writer, value_.bookingDate)
        writer.name("departDateLabelText")
        nullableStringAdapter.toJson(writer, value_.departDateLabelText)
        writer.name("selectedPassenger")
        nullableListOfStringAdapter.toJson(writer, value_.selectedPassenger)
        writer.name("selectedJourneyType")
        nullableStringAdapter.toJson(writer, value_.selectedJourneyType)
        writer.name("journeyType")
        nullableIntAdapter.toJson(writer, value_.journeyType)
        writer.name("journeyIndex")
        nullableIntAdapter.toJson(writer, value_.journeyIndex)
        writer.name("lobType")
        nullableStringAdapter.toJson(writer, value_.lobType)
        writer.name("bookingNoText")
        nullableStringAdapter.toJson(writer, value_.bookingNoText)
        writer.name("departText")
        nullableStringAdapter.toJson(writer, value_.departText)
        writer.name("arriveText")
        nullableStringAdapter.toJson(writer, value_.arriveText)
        writer.name("bookingID")
        nullableStringAdapter.toJson(writer, value_.bookingID)
        // Closes the object opened by beginObject. Every name written here is also listed in
        // options, so fromJson reads back each field this method writes.
        writer.endObject()
    }
}
