/*
 * Converts JourneyBoardingPassDetailsModel to and from a JSON object with Moshi, mapping 32 JSON
 * names onto the model's properties. fromJson matches each incoming name against a fixed options
 * table by index and decodes the value with one of the child adapters resolved at construction. It
 * records each field as seen by clearing its bit in a 32-bit mask. When every field was seen it
 * calls the model's constructor directly; otherwise it finds the Kotlin default-argument
 * constructor through reflection, caches it, and passes the mask so absent properties take their
 * declared defaults. toJson writes the same 32 names, so its output reads back through fromJson.
 */
package com.lannotix.model.newboardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The moshi parameter is used only while the property initializers below resolve the child
 * adapters; it is not stored on the adapter.
 */
class JourneyBoardingPassDetailsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyBoardingPassDetailsModel>() {
    /**
     * The position of each name here is the index selectName returns, the case number in fromJson,
     * and the mask bit that case clears (index n clears bit 1 shl n). Names are matched exactly,
     * case included. Inserting or reordering an entry shifts every later case and bit. Several
     * JSON names differ from the property they fill, for example "BoardingDetails" fills
     * boardingDetailsList, "Seats" fills sSeats and "ebpAllowed" fills isEbpAllowed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("barcodeID", "passengerNameCounterCheck",
            "paxTypeList", "ArrivalStationAirport", "DepartureStationAirport", "BoardingDateTime",
            "Barcode", "SegmentKey", "JourneyKey", "BordingPassType", "PassengerName",
            "BoardingDetails", "DepartureStationFullName", "ArrivalStationFullName", "STA",
            "EBPSSRCode", "IsIslandTransfer", "DepartureStation", "ArrivalStation", "STD", "ETD",
            "CarrierCode", "FlightNumber", "ProductClass", "Seats", "SecuritySeal",
            "ImmigrationSeal", "ContactLessBarcode", "ContactLessQRCode", "BoardingPassPdfUrl",
            "ebpAllowed", "isBlink")

    /**
     * One instance serves every nullable String property, whatever JSON name it sits under; the
     * trailing "barcodeID" only names the property for Moshi's lookup. A JSON null decodes to null
     * here and is stored without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "barcodeID")

    /**
     * This adapter has the same List<PassengerName> element type as
     * nullableListOfPassengerNameAdapter. The non-null rule for passengerNameCounterCheck comes
     * from the explicit null check in fromJson, not from this adapter.
     */
    private val listOfPassengerNameAdapter: JsonAdapter<List<PassengerName>> =
            moshi.adapter<List<PassengerName>>(Types.newParameterizedType(List::class.java,
            PassengerName::class.java), emptySet(), "passengerNameCounterCheck")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "paxTypeList")

    /**
     * Used for "PassengerName", which may be null or absent; unlike passengerNameCounterCheck, a
     * JSON null here is stored as it is.
     */
    private val nullableListOfPassengerNameAdapter: JsonAdapter<List<PassengerName>?> =
            moshi.adapter<List<PassengerName>?>(Types.newParameterizedType(List::class.java,
            PassengerName::class.java), emptySet(), "passengerName")

    private val listOfBoardingDetailsAdapter: JsonAdapter<List<BoardingDetails>> =
            moshi.adapter<List<BoardingDetails>>(Types.newParameterizedType(List::class.java,
            BoardingDetails::class.java), emptySet(), "boardingDetailsList")

    /**
     * Decodes a nested array such as [["a","b"],["c"]] for "EBPSSRCode"; a top-level null is
     * rejected in fromJson.
     */
    private val listOfListOfStringAdapter: JsonAdapter<List<List<String>>> =
            moshi.adapter<List<List<String>>>(Types.newParameterizedType(List::class.java,
                    Types.newParameterizedType(List::class.java, String::class.java)),
            emptySet(), "eBPSSRCode")

    /**
     * Shared by the three Boolean properties; each result is still checked for null in fromJson
     * before its bit is cleared.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isIslandTransfer")

    private val listOfNewBPSeatModelAdapter: JsonAdapter<List<NewBPSeatModel>> =
            moshi.adapter<List<NewBPSeatModel>>(Types.newParameterizedType(List::class.java,
            NewBPSeatModel::class.java), emptySet(), "sSeats")

    /**
     * Shared by the three UrlList arrays ("ContactLessBarcode", "ContactLessQRCode",
     * "BoardingPassPdfUrl"), each of which accepts null.
     */
    private val nullableListOfUrlListAdapter: JsonAdapter<List<UrlList>?> =
            moshi.adapter<List<UrlList>?>(Types.newParameterizedType(List::class.java,
            UrlList::class.java), emptySet(), "contactLessBarcode")

    /**
     * Produces "GeneratedJsonAdapter(JourneyBoardingPassDetailsModel)". The 53 is only the
     * builder's initial capacity, so the text can change without changing it.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("JourneyBoardingPassDetailsModel").append(')')
    }

    /**
     * Caches the default-argument constructor found the first time a partial object is read. The
     * read and the write are not locked, so two threads may both look it up; each finds an
     * equivalent constructor, and the last write simply wins.
     */
    @Volatile
    private var constructorRef: Constructor<JourneyBoardingPassDetailsModel>? = null

    /**
     * Keys may arrive in any order, and each value lands in a local. A repeated key overwrites the
     * earlier value, and its mask bit stays cleared. Unknown keys are skipped and leave the mask
     * alone. The input must begin with '{' or beginObject throws.
     */
    override fun fromJson(reader: JsonReader): JourneyBoardingPassDetailsModel {
        var barcodeID: String? = null
        var passengerNameCounterCheck: List<PassengerName>? = null
        var paxTypeList: List<String>? = null
        var arrivalStationAirport: String? = null
        var departureStationAirport: String? = null
        var boardingDateTime: String? = null
        var barcode: String? = null
        var segmentKey: String? = null
        var journeyKey: String? = null
        var bordingPassType: String? = null
        var passengerName: List<PassengerName>? = null
        var boardingDetailsList: List<BoardingDetails>? = null
        var departureStationFullName: String? = null
        var arrivalStationFullName: String? = null
        var sta: String? = null
        var eBPSSRCode: List<List<String>>? = null
        // The Booleans start as false rather than null because on the reflective path they are
        // passed to primitive boolean parameters, where null could not be unboxed. When a key is
        // absent, its set mask bit makes the constructor ignore this false and use the declared
        // default.
        var isIslandTransfer: Boolean? = false
        var departureStation: String? = null
        var arrivalStation: String? = null
        var std: String? = null
        var etd: String? = null
        var carrierCode: String? = null
        var flightNumber: String? = null
        var productClass: String? = null
        var sSeats: List<NewBPSeatModel>? = null
        var securitySealUrl: String? = null
        var immigrationSealUrl: String? = null
        var contactLessBarcode: List<UrlList>? = null
        var contactLessQRCode: List<UrlList>? = null
        var boardingPassPdfUrl: List<UrlList>? = null
        var isEbpAllowed: Boolean? = false
        var isBlink: Boolean? = false
        // -1 has all 32 bits set, one per option index, each meaning "not seen yet". Example: JSON
        // holding only "barcodeID" and "isBlink" clears bits 0 and 31 of 0xFFFFFFFF, leaving
        // 0x7FFFFFFE.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option's index, or -1 for a name outside the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested arrays and objects whole, so an unknown key with a
                    // large value does not derail the loop.
                    reader.skipValue()
                }
                0 -> {
                    barcodeID = nullableStringAdapter.fromJson(reader)
                    // A nullable field counts as seen even when its value is JSON null, so the
                    // model gets null rather than its declared default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    passengerNameCounterCheck = listOfPassengerNameAdapter.fromJson(reader)
                    // Required lists throw as soon as a JSON null is read, naming the property and
                    // the JSON key. An absent key is not an error at this point; that case is left
                    // to the mask.
                    if (passengerNameCounterCheck == null) {
                        throw Util.unexpectedNull("passengerNameCounterCheck",
                                "passengerNameCounterCheck", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    paxTypeList = listOfStringAdapter.fromJson(reader)
                    if (paxTypeList == null) {
                        throw Util.unexpectedNull("paxTypeList", "paxTypeList", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    arrivalStationAirport = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    departureStationAirport = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    boardingDateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    segmentKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    journeyKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    bordingPassType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    passengerName = nullableListOfPassengerNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    boardingDetailsList = listOfBoardingDetailsAdapter.fromJson(reader)
                    // The error names the JSON key "BoardingDetails", because the property
                    // boardingDetailsList is read from that key.
                    if (boardingDetailsList == null) {
                        throw Util.unexpectedNull("boardingDetailsList",
                                "BoardingDetails", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    departureStationFullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    arrivalStationFullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    sta = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    eBPSSRCode = listOfListOfStringAdapter.fromJson(reader)
                    if (eBPSSRCode == null) {
                        throw Util.unexpectedNull("eBPSSRCode", "EBPSSRCode", reader)
                    }
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    isIslandTransfer = booleanAdapter.fromJson(reader)
                    if (isIslandTransfer == null) {
                        throw Util.unexpectedNull("isIslandTransfer", "IsIslandTransfer", reader)
                    }
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    departureStation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    arrivalStation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    std = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    etd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    carrierCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    flightNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    productClass = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    sSeats = listOfNewBPSeatModelAdapter.fromJson(reader)
                    // "Seats" fills sSeats under the same null rule as the other required lists.
                    if (sSeats == null) {
                        throw Util.unexpectedNull("sSeats", "Seats", reader)
                    }
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    securitySealUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    immigrationSealUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    contactLessBarcode = nullableListOfUrlListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    contactLessQRCode = nullableListOfUrlListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    boardingPassPdfUrl = nullableListOfUrlListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    isEbpAllowed = booleanAdapter.fromJson(reader)
                    // The JSON key is "ebpAllowed" while the property is isEbpAllowed, and the
                    // error message reports both.
                    if (isEbpAllowed == null) {
                        throw Util.unexpectedNull("isEbpAllowed", "ebpAllowed", reader)
                    }
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    isBlink = booleanAdapter.fromJson(reader)
                    if (isBlink == null) {
                        throw Util.unexpectedNull("isBlink", "isBlink", reader)
                    }
                    // The literal 0x80000000 does not fit an Int, so Kotlin types it as a Long.
                    // toInt() turns it into Int.MIN_VALUE (bit 31), and inv() then gives
                    // 0x7FFFFFFF, which clears only that top bit.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
            }
        }
        // endObject consumes the closing '}'. Anything after the object is left in the reader for
        // the caller.
        reader.endObject()
        // Zero means all 32 known names appeared, so every required property holds a checked
        // non-null value and the !! assertions cannot fail. This path skips reflection entirely
        // for complete payloads.
        if (mask0 == 0) {
            @Suppress("UNCHECKED_CAST")
            return JourneyBoardingPassDetailsModel(
                barcodeID = barcodeID,
                passengerNameCounterCheck = passengerNameCounterCheck!!,
                paxTypeList = paxTypeList!!,
                arrivalStationAirport = arrivalStationAirport,
                departureStationAirport = departureStationAirport,
                boardingDateTime = boardingDateTime,
                barcode = barcode,
                segmentKey = segmentKey,
                journeyKey = journeyKey,
                bordingPassType = bordingPassType,
                passengerName = passengerName,
                boardingDetailsList = boardingDetailsList!!,
                departureStationFullName = departureStationFullName,
                arrivalStationFullName = arrivalStationFullName,
                sta = sta,
                eBPSSRCode = eBPSSRCode!!,
                isIslandTransfer = isIslandTransfer!!,
                departureStation = departureStation,
                arrivalStation = arrivalStation,
                std = std,
                etd = etd,
                carrierCode = carrierCode,
                flightNumber = flightNumber,
                productClass = productClass,
                sSeats = sSeats!!,
                securitySealUrl = securitySealUrl,
                immigrationSealUrl = immigrationSealUrl,
                contactLessBarcode = contactLessBarcode,
                contactLessQRCode = contactLessQRCode,
                boardingPassPdfUrl = boardingPassPdfUrl,
                isEbpAllowed = isEbpAllowed!!,
                isBlink = isBlink!!
            )
        } else {
            // The parameter list must mirror the model's primary constructor exactly in order and
            // type: the 32 property types come first, then the Int mask and the marker class that
            // identify Kotlin's synthetic default-argument constructor. Adding, removing or
            // reordering a model property means changing this list, the arguments below and the
            // options table together. A mismatch shows up only at runtime, when the lookup fails.
            @Suppress("DEPRECATION")
            val localConstructorRef = this.constructorRef
                ?: JourneyBoardingPassDetailsModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The arguments follow the same order. Each set bit in mask0 tells the constructor to
            // replace that argument with the declared default, so the nulls and falses held for
            // absent keys are discarded. Required lists that were absent from the JSON arrive here
            // as null and rely on that default. The final null fills the marker parameter.
            return localConstructorRef.newInstance(
                barcodeID,
                passengerNameCounterCheck,
                paxTypeList,
                arrivalStationAirport,
                departureStationAirport,
                boardingDateTime,
                barcode,
                segmentKey,
                journeyKey,
                bordingPassType,
                passengerName,
                boardingDetailsList,
                departureStationFullName,
                arrivalStationFullName,
                sta,
                eBPSSRCode,
                isIslandTransfer,
                departureStation,
                arrivalStation,
                std,
                etd,
                carrierCode,
                flightNumber,
                productClass,
                sSeats,
                securitySealUrl,
                immigrationSealUrl,
                contactLessBarcode,
                contactLessQRCode,
                boardingPassPdfUrl,
                isEbpAllowed,
                isBlink,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property on every call, under the same names fromJson matches, and skips none
     * based on its value. A null value_ is rejected, so nullable references to the model must go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: JourneyBoardingPassDetailsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null properties such as "Barcode": null appear in the output depends on the
        // writer's serializeNulls setting; without it, Moshi drops the name together with the
        // null.
        writer.beginObject()
        writer.name("barcodeID")
        nullableStringAdapter.toJson(writer, value_.barcodeID)
        writer.name("passengerNameCounterCheck")
        listOfPassengerNameAdapter.toJson(writer, value_.passengerNameCounterCheck)
        writer.name("paxTypeList")
        listOfStringAdapter.toJson(writer, value_.paxTypeList)
        writer.name("ArrivalStationAirport")
        nullableStringAdapter.toJson(writer, value_.arrivalStationAirport)
        writer.name("DepartureStationAirport")
        nullableStringAdapter.toJson(writer, value_.departureStationAirport)
        writer.name("BoardingDateTime")
        nullableStringAdapter.toJson(writer, value_.boardingDateTime)
        writer.name("Barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)
        writer.name("SegmentKey")
        nullableStringAdapter.toJson(writer, value_.segmentKey)
        writer.name("JourneyKey")
        nullableStringAdapter.toJson(writer, value_.journeyKey)
        writer.name("BordingPassType")
        nullableStringAdapter.toJson(writer, value_.bordingPassType)
        writer.name("PassengerName")
        nullableListOfPassengerNameAdapter.toJson(writer, value_.passengerName)
        writer.name("BoardingDetails")
        // Written under "BoardingDetails", the key fromJson reads into boardingDetailsList; the
        // two must stay in step for round trips.
        listOfBoardingDetailsAdapter.toJson(writer, value_.boardingDetailsList)
        writer.name("DepartureStationFullName")
        nullableStringAdapter.toJson(writer, value_.departureStationFullName)
        writer.name("ArrivalStationFullName")
        nullableStringAdapter.toJson(writer, value_.arrivalStationFullName)
        writer.name("STA")
        nullableStringAdapter.toJson(writer, value_.sta)
        writer.name("EBPSSRCode")
        listOfListOfStringAdapter.toJson(writer, value_.eBPSSRCode)
        writer.name("IsIslandTransfer")
        booleanAdapter.toJson(writer, value_.isIslandTransfer)
        writer.name("DepartureStation")
        nullableStringAdapter.toJson(writer, value_.departureStation)
        writer.name("ArrivalStation")
        nullableStringAdapter.toJson(writer, value_.arrivalStation)
        writer.name("STD")
        nullableStringAdapter.toJson(writer, value_.std)
        writer.name("ETD")
        nullableStringAdapter.toJson(writer, value_.etd)
        writer.name("CarrierCode")
        nullableStringAdapter.toJson(writer, value_.carrierCode)
        writer.name("FlightNumber")
        nullableStringAdapter.toJson(writer, value_.flightNumber)
        writer.name("ProductClass")
        nullableStringAdapter.toJson(writer, value_.productClass)
        writer.name("Seats")
        listOfNewBPSeatModelAdapter.toJson(writer, value_.sSeats)
        writer.name("SecuritySeal")
        // The properties ending in Url are written under "SecuritySeal" and "ImmigrationSeal",
        // without that suffix.
        nullableStringAdapter.toJson(writer, value_.securitySealUrl)
        writer.name("ImmigrationSeal")
        nullableStringAdapter.toJson(writer, value_.immigrationSealUrl)
        writer.name("ContactLessBarcode")
        nullableListOfUrlListAdapter.toJson(writer, value_.contactLessBarcode)
        writer.name("ContactLessQRCode")
        nullableListOfUrlListAdapter.toJson(writer, value_.contactLessQRCode)
        writer.name("BoardingPassPdfUrl")
        nullableListOfUrlListAdapter.toJson(writer, value_.boardingPassPdfUrl)
        writer.name("ebpAllowed")
        booleanAdapter.toJson(writer, value_.isEbpAllowed)
        writer.name("isBlink")
        // This is the last of the 32 names. Field order in the output follows the sequence of
        // these calls, not the options table, though the two currently match.
        booleanAdapter.toJson(writer, value_.isBlink)
        writer.endObject()
    }
}
