/*
 * Reads and writes Segment JSON by hand in the layout of a Moshi-generated adapter. fromJson walks
 * the object key by key, hands each known value to a typed delegate adapter and records which
 * constructor fields were seen in a bit mask. If all fourteen fields were seen it calls the normal
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor through reflection,
 * looked up once and cached. Either way selectedJourneyType is assigned afterwards, because it is
 * not a constructor parameter. toJson writes all fifteen keys back in a fixed order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SegmentJsonAdapter(moshi: Moshi) : JsonAdapter<Segment>() {

    // This is name of the values of each JsonKey in the API Response
    private val options: JsonReader.Options = JsonReader.Options.of(
        "arrivalTime",
        "carrierCode",
        "departureTime",
        "Fares",
        "flightNumber",
        "international",
        "inventoryLegIds",
        "legs",
        "opSuffix",
        "passengers",
        "paxSegments",
        "seatList",
        "segmentInfo",
        "ssrList",
        "selectedJourneyType"

    )

    /**
     * One nullable String adapter is shared by all string keys and by selectedJourneyType; the
     * last argument only names the field in Moshi error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(), "arrivalTime"
        )

    /**
     * Delegates opSuffix to Moshi's built-in Object adapter, so it comes back as whatever plain
     * type the JSON holds.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(
        Any::class.java,
        emptySet(), "opSuffix"
    )

    /**
     * The list adapters are built from a List<Fare>-style parameterized type so Moshi finds the
     * element adapter; the same pattern repeats for each list field below.
     */
    private val nullableListOfFareAdapter: JsonAdapter<List<Fare>?> =
        moshi.adapter<List<Fare>?>(
            Types.newParameterizedType(
                MutableList::class.java, Fare::class.java
            ), emptySet(), "fares"
        )

    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter<List<Any>?>(
            Types.newParameterizedType(
                MutableList::class.java, Any::class.java
            ), emptySet(), "ssrList"
        )


    private val nullableListOfLegAdapter: JsonAdapter<List<Leg>?> =
        moshi.adapter<List<Leg>?>(
            Types.newParameterizedType(
                MutableList::class.java, Leg::class.java
            ), setOf<Annotation>(), "legs"
        )

    private val nullableListOfPassengerAdapter: JsonAdapter<List<Passenger>?> =
        moshi.adapter<List<Passenger>?>(
            Types.newParameterizedType(
                MutableList::class.java, Passenger::class.java
            ), emptySet(),"passengers" )


    private val nullableListOfPaxSegmentAdapter: JsonAdapter<List<PaxSegment>?> =
        moshi.adapter<List<PaxSegment>?>(
            Types.newParameterizedType(
                MutableList::class.java, PaxSegment::class.java
            ), emptySet(), "paxSegments"
        )

    private val nullableListOfSeatAdapter: JsonAdapter<List<Seat>?> =
        moshi.adapter<List<Seat>?>(
            Types.newParameterizedType(
                MutableList::class.java, Seat::class.java
            ), emptySet(), "seatList"
        )

    @Volatile
    private var cachedConstructor: Constructor<Segment>? = null

    /**
     * Any key may be missing, null or repeated; a repeated key simply overwrites the earlier value
     * and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): Segment {
        // If index is -1 the key is not one of our options
        // otherwise it is the index of the key

        var arrivalTime: String? = null
        var carrierCode: String? = null
        var departureTime: String? = null
        var fares: List<Fare>? = null
        var flightNumber: String? = null
        var international: String? = null
        var inventoryLegIds: String? = null
        var legs: List<Leg>? = null
        var opSuffix: Any? = null
        var passengers: List<Passenger>? = null
        var paxSegments: List<PaxSegment>? = null
        var seatList: List<Seat>? = null
        var segmentInfo: String? = null
        var ssrList: List<Any>? = null

        // Kept apart from the mask because this field is not a constructor parameter; the flag
        // records that the key appeared even when its value was null.
        var selectedJourneyType:String? = null

        var selectedJourneyTypeFlag =0

        // Starts with every bit set, meaning "use the default"; each present field clears its own
        // bit, so bit n tracks option n for n from 0 to 13.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped together with their value, so extra
            // server fields never cause a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    arrivalTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    carrierCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    departureTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    fares = nullableListOfFareAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    flightNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    international = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    inventoryLegIds = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    legs = nullableListOfLegAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    opSuffix = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }

                9 -> {
                    passengers = nullableListOfPassengerAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    paxSegments = nullableListOfPaxSegmentAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    seatList = nullableListOfSeatAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }

                12 -> {
                    segmentInfo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }
                13 -> {
                    ssrList= nullableListOfAnyAdapter.fromJson(reader)
                    mask = mask and 0x00002000.inv()
                }
                // Does not touch the mask, since the constructor never receives this value.
                14 -> {
                    selectedJourneyType = nullableStringAdapter.fromJson(reader)
                    selectedJourneyTypeFlag=1
                }
            }
        }
        reader.endObject()
        // -0x00004000 is 0xFFFFC000, with exactly bits 0 to 13 cleared, so this branch runs only
        // when all fourteen constructor keys were present. If only "legs" was missing, bit 0x80
        // stays set, mask is 0xFFFFC080 and the reflective branch runs.
        if (mask == -0x00004000) {
            return Segment(arrivalTime,
                carrierCode,
                departureTime,
                fares,
                flightNumber,
                international,
                inventoryLegIds,
                legs,
                opSuffix,
                passengers,
                paxSegments,
                seatList,
                segmentInfo,
                ssrList).apply {
                // Only assigns when the key appeared, leaving the property's own null initial
                // value untouched otherwise.
                if (selectedJourneyTypeFlag != 0) {
                    this.selectedJourneyType = selectedJourneyType
                }
            }
        } else {
            // The cached check and store are not atomic, so two threads may both perform the
            // lookup; each gets an equivalent constructor.
            lateinit var localConstructor: Constructor<Segment>
            if (cachedConstructor != null) {
                localConstructor = cachedConstructor!!
            } else {
                val mySegment = Segment::class.java

                // Matches the synthetic constructor Kotlin emits for default arguments: the
                // fourteen parameters with List as its raw class, then the Int bit mask, then the
                // marker type.
                localConstructor = mySegment.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Any::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = localConstructor
            }

            // Sixteen slots: fourteen field values, the mask and a null marker; positions must
            // follow the constructor signature above.
            var myArray = arrayOfNulls<Any?>(16)
                myArray[0] = arrivalTime
                myArray[1] = carrierCode
                myArray[2] = departureTime
                myArray[3] = fares
                myArray[4] = flightNumber
                myArray[5] = international
                myArray[6] = inventoryLegIds
                myArray[7] = legs
                myArray[8] = opSuffix
                myArray[9] = passengers
                myArray[10] = paxSegments
                myArray[11] = seatList
                myArray[12] = segmentInfo
                myArray[13] = ssrList
                // Bits still set tell the synthetic constructor which parameters to replace with
                // their declared defaults, here null.
                myArray[14] = mask
                myArray[15] = null



            var geneSegment = localConstructor.newInstance(*myArray)

            // Same post-construction step as the full-constructor branch, so both paths treat
            // selectedJourneyType alike.
            geneSegment.apply {
                if(selectedJourneyTypeFlag != 0) {
                    this.selectedJourneyType= selectedJourneyType
                }
            }

            return geneSegment

        }
    }

    /**
     * A null Segment is rejected outright; wrapping with nullSafe() is how callers write a JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value_: Segment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is passed to the writer, null or not, in the same order as the options list.
        writer.beginObject()
        writer.name("arrivalTime")
        nullableStringAdapter.toJson(writer, value_.arrivalTime)

        writer.name("carrierCode")
        nullableStringAdapter.toJson(writer, value_.carrierCode)

        writer.name("departureTime")
        nullableStringAdapter.toJson(writer, value_.departureTime)

        writer.name("Fares")
        nullableListOfFareAdapter.toJson(writer, value_.fares)

        writer.name("flightNumber")
        nullableStringAdapter.toJson(writer, value_.flightNumber)

        writer.name("international")
        nullableStringAdapter.toJson(writer, value_.international)

        writer.name("inventoryLegIds")
        nullableStringAdapter.toJson(writer, value_.inventoryLegIds)

        writer.name("legs")
        nullableListOfLegAdapter.toJson(writer, value_.legs)

        writer.name("opSuffix")
        nullableAnyAdapter.toJson(writer, value_.opSuffix)

        writer.name("passengers")
        nullableListOfPassengerAdapter.toJson(writer, value_.passengers)

        writer.name("paxSegments")
        nullableListOfPaxSegmentAdapter.toJson(writer, value_.paxSegments)

        writer.name("seatList")
        nullableListOfSeatAdapter.toJson(writer,value_.seatList)

        writer.name("segmentInfo")
        nullableStringAdapter.toJson(writer,value_.segmentInfo)

        writer.name("ssrList")
        nullableListOfAnyAdapter.toJson(writer,value_.ssrList)

        // Written even though fromJson applies it outside the constructor, so a written Segment
        // read back by this adapter keeps its journey type.
        writer.name("selectedJourneyType")
        nullableStringAdapter.toJson(writer,value_.selectedJourneyType)

        writer.endObject()
    }

    /**
     * Identifies the adapter when Moshi prints it, for example in adapter lookup errors.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Segment" + ")"
    }
}
