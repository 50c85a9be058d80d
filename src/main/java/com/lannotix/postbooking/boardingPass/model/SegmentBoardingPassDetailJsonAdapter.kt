/*
 * Converts a segment boarding-pass record between JSON objects and SegmentBoardingPassDetail using
 * Moshi. Construction fetches one adapter per property type from the Moshi instance. fromJson
 * matches each key against a fixed Options table, reads the value into a local with the matching
 * adapter, and clears one bit in one of two int masks to record that the key was seen. After the
 * object closes, the masks choose between calling the constructor directly, when all 45 keys
 * appeared, and a cached reflective constructor that fills unseen properties with their declared
 * defaults. toJson writes the same 45 keys back in table order, so its output parses back through
 * fromJson.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds only adapters fetched once from Moshi plus a lazily found constructor, so one instance can
 * be reused for every read and write of this type.
 */
@Suppress("unused")
public class SegmentBoardingPassDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SegmentBoardingPassDetail>() {
  /**
   * The position of each name here is the number selectName returns and the case label in
   * fromJson, and it also fixes which mask bit that key clears. Indices 0–31 map to mask0 and
   * 32–44 to mask1. Keys match exactly, including case, so "ArrivalCountryCode" would not match
   * index 3 and would be skipped as unknown. Adding or reordering a name means shifting the
   * matching case, bit and constructor argument together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ArrivalStation",
      "ArrivalStationAirport", "ArrivalStationFullName", "arrivalCountryCode", "ArrivalTerminal",
      "Barcode", "BarcodeBase64", "BarcodeText", "BoardingDateTime", "BoardingDetails",
      "BoardingPassPdfUrl", "BordingPassType", "CarrierCode", "ContactLessBarcode",
      "ContactLessQRCode", "DepartureStation", "DepartureStationAirport",
      "DepartureStationFullName", "departureCountryCode", "DepartureTerminal", "EBPSSRCode",
      "ebpAllowed", "isPartialCheckin", "carrierType", "FlightNumber", "ImmigrationSeal",
      "IsIslandTransfer", "JourneyKey", "PassengerName", "passengerNameCounterCheck",
      "paxTypeList", "pkPass", "ProductClass", "STA", "STD", "ETD", "ETA", "Seats", "SecuritySeal",
      "SegmentKey", "BaggageDropCloseTime", "GateCloseTime", "FacesStatus", "isInternational",
      "isConnectingFlight")

  /**
   * A single String adapter serves every String property. The trailing name only labels this
   * lookup in Moshi's error messages. Moshi's built-in String adapter passes JSON null through as
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "arrivalStation")

  /**
   * Each list adapter delegates element parsing to whatever adapter Moshi resolves for
   * BoardingDetail and the other element types, so element-level rules live in those types'
   * adapters.
   */
  private val boardingDetailsAdapter: JsonAdapter<List<BoardingDetail>> = moshi.adapter(Types.newParameterizedType(List::class.java, BoardingDetail::class.java), emptySet(),
      "boardingDetails")

  private val boardingPassPdfUrlAdapter: JsonAdapter<List<BoardingPassPdfUrl>> = moshi.adapter(Types.newParameterizedType(List::class.java, BoardingPassPdfUrl::class.java), emptySet(),
      "boardingPassPdfUrl")

  private val contactLessBarcodeAdapter: JsonAdapter<List<ContactLessBarcode>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContactLessBarcode::class.java), emptySet(),
      "contactLessBarcode")

  private val contactLessQRCodeAdapter: JsonAdapter<List<ContactLessQRCode>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContactLessQRCode::class.java), emptySet(), "contactLessQRCode")

  /**
   * Reads a JSON array of arrays of strings, for example [["A","B"],["C"]], which toJson later
   * writes back under the key "EBPSSRCode".
   */
  private val eBPSSRCodeAdapter: JsonAdapter<List<List<String>>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "eBPSSRCode")

  /**
   * Uses the boxed Boolean type rather than the primitive, so a JSON null or an absent value stays
   * null in the Boolean? locals and properties instead of failing or becoming false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "ebpAllowed")

  private val passengerNameAdapter: JsonAdapter<List<PassengerName>> = moshi.adapter(Types.newParameterizedType(List::class.java, PassengerName::class.java), emptySet(),
      "passengerName")

  /**
   * Elements are typed Any, so Moshi falls back to its object adapter and yields plain maps,
   * lists, strings, doubles, booleans or nulls.
   */
  private val passengerNameCounterCheckAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "passengerNameCounterCheck")

  private val paxTypeListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "paxTypeList")

  private val seatsAdapter: JsonAdapter<List<Seat>> = moshi.adapter(Types.newParameterizedType(List::class.java, Seat::class.java), emptySet(), "seats")

  private val facesStatusListAdapter: JsonAdapter<List<FacesStatus>> = moshi.adapter(Types.newParameterizedType(List::class.java, FacesStatus::class.java), emptySet(), "facesStatusList")


  /**
   * Filled on the first read that lacks at least one key. It is volatile so other threads see the
   * stored constructor. Two threads racing here only repeat the reflective lookup and store
   * equivalent constructors.
   */
  @Volatile
  private var constructorCache: Constructor<SegmentBoardingPassDetail>? = null

  /**
   * The capacity 47 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 25 for
   * the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SegmentBoardingPassDetail").append(')')
    }

  /**
   * Each local starts null, so a key that appears with a JSON null value and a key that is missing
   * hold the same value here. Only the masks tell them apart.
   */
  override fun fromJson(reader: JsonReader): SegmentBoardingPassDetail {
    var arrivalStation: String? = null
    var arrivalStationAirport: String? = null
    var arrivalStationFullName: String? = null
    var arrivalCountryCode: String? = null
    var arrivalTerminal: String? = null
    var barcode: String? = null
    var barcodeBase64: String? = null
    var barcodeText: String? = null
    var boardingDateTime: String? = null
    var boardingDetails: List<BoardingDetail>? = null
    var boardingPassPdfUrl: List<BoardingPassPdfUrl>? = null
    var bordingPassType: String? = null
    var carrierCode: String? = null
    var contactLessBarcode: List<ContactLessBarcode>? = null
    var contactLessQRCodeNullable: List<ContactLessQRCode>? = null
    var departureStation: String? = null
    var departureStationAirport: String? = null
    var departureStationFullName: String? = null
    var departureCountryCode: String? = null
    var departureTerminal: String? = null
    var eBPSSRCode: List<List<String>>? = null
    var ebpAllowed: Boolean? = null
    var isPartialCheckin: Boolean? = null
    var carrierType: String? = null
    var flightNumber: String? = null
    var immigrationSeal: String? = null
    var isIslandTransfer: Boolean? = null
    var journeyKey: String? = null
    var passengerName: List<PassengerName>? = null
    var passengerNameCounterCheck: List<Any>? = null
    var paxTypeList: List<String>? = null
    var pkPass: String? = null
    var productClass: String? = null
    var sTA: String? = null
    var sTD: String? = null
    var etd: String? = null
    var eta: String? = null
    var seats: List<Seat>? = null
    var securitySeal: String? = null
    var segmentKey: String? = null
    var bagDropCloseTime: String? = null
    var gateCloseTime: String? = null
    var facesStatusList: List<FacesStatus>? = null
    var isInternational: Boolean? = null
    var isConnectingFlight: Boolean? = null
    // Both masks start with every bit set (-1), meaning no key seen yet. A read clears bit i of
    // mask0 for option index i below 32, or bit i−32 of mask1 otherwise. For example, reading only
    // "ArrivalStation" and "pkPass" leaves mask0 at 0x7ffffffe.
    var mask0 = -1
    var mask1 = -1
    // Throws if the next token is not an object start, so a top-level array or primitive fails
    // before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value. Its bit is already clear,
      // so duplicates do not affect the mask checks.
      when (reader.selectName(options)) {
        0 -> {
            // arrivalStation 
            arrivalStation = stringAdapter.fromJson(reader)
            // Clearing the bit happens even when the value read is null, so an explicit JSON null
            // is passed to the constructor as null rather than replaced by the property's default.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            // arrivalStationAirport 
            arrivalStationAirport = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
            // arrivalStationFullName 
            arrivalStationFullName = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        3 -> {
            // arrivalCountryCode 
            arrivalCountryCode = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
        4 -> {
            // arrivalTerminal 
            arrivalTerminal = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
        5 -> {
            // barcode 
            barcode = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
          }
        6 -> {
            // barcodeBase64 
            barcodeBase64 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
          }
        7 -> {
            // barcodeText 
            barcodeText = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
          }
        8 -> {
            // boardingDateTime 
            boardingDateTime = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
          }
        9 -> {
            // boardingDetails 
            boardingDetails = boardingDetailsAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
          }
        10 -> {
            // boardingPassPdfUrl 
            boardingPassPdfUrl = boardingPassPdfUrlAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
          }
        11 -> {
            // bordingPassType 
            bordingPassType = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
          }
        12 -> {
            // carrierCode 
            carrierCode = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
          }
        13 -> {
            // contactLessBarcode 
            contactLessBarcode = contactLessBarcodeAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
          }
        14 -> {
            // contactLessQRCode 
            contactLessQRCodeNullable = contactLessQRCodeAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffbfff.toInt()
          }
        15 -> {
            // departureStation 
            departureStation = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffff7fff.toInt()
          }
        16 -> {
            // departureStationAirport 
            departureStationAirport = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffeffff.toInt()
          }
        17 -> {
            // departureStationFullName 
            departureStationFullName = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffdffff.toInt()
          }
        18 -> {
            // departureCountryCode 
            departureCountryCode = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffbffff.toInt()
          }
        19 -> {
            // departureTerminal 
            departureTerminal = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfff7ffff.toInt()
          }
        20 -> {
            // EBPSSRCode 
            eBPSSRCode = eBPSSRCodeAdapter.fromJson(reader)
            mask0 = mask0 and 0xffefffff.toInt()
          }
        21 -> {
            // ebpAllowed 
            ebpAllowed = booleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffdfffff.toInt()
          }
        22 -> {
            // isPartialCheckin 
            isPartialCheckin = booleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffbfffff.toInt()
          }
        23 -> {
            // carrierType 
            carrierType = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xff7fffff.toInt()
          }
        24 -> {
            // flightNumber 
            flightNumber = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfeffffff.toInt()
          }
        25 -> {
            // immigrationSeal 
            immigrationSeal = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfdffffff.toInt()
          }
        26 -> {
            // isIslandTransfer 
            isIslandTransfer = booleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfbffffff.toInt()
          }
        27 -> {
            // journeyKey 
            journeyKey = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xf7ffffff.toInt()
          }
        28 -> {
            // passengerName 
            passengerName = passengerNameAdapter.fromJson(reader)
            mask0 = mask0 and 0xefffffff.toInt()
          }
        29 -> {
            // passengerNameCounterCheck 
            passengerNameCounterCheck = passengerNameCounterCheckAdapter.fromJson(reader)
            mask0 = mask0 and 0xdfffffff.toInt()
          }
        30 -> {
            // paxTypeList 
            paxTypeList = paxTypeListAdapter.fromJson(reader)
            mask0 = mask0 and 0xbfffffff.toInt()
          }
        31 -> {
            // pkPass 
            pkPass = stringAdapter.fromJson(reader)
            // 0x7fffffff clears bit 31, the last bit of mask0. From index 32 onward the bits
            // continue in mask1, starting again at bit 0.
            mask0 = mask0 and 0x7fffffff.toInt()
          }
        32 -> {
            // productClass 
            productClass = stringAdapter.fromJson(reader)
            // productClass is index 32, the first key tracked in mask1, so its bit is bit 0 of
            // mask1.
            mask1 = mask1 and 0xfffffffe.toInt()
          }
        33 -> {
            // STA 
            sTA = stringAdapter.fromJson(reader)
            mask1 = mask1 and 0xfffffffd.toInt()
          }
        34 -> {
            // STD 
            sTD = stringAdapter.fromJson(reader)
            mask1 = mask1 and 0xfffffffb.toInt()
          }
        35 -> {
            // ETD 
            etd = stringAdapter.fromJson(reader)
            mask1 = mask1 and 0xfffffff7.toInt()
          }
        36 -> {
            // ETA 
            eta = stringAdapter.fromJson(reader)
            mask1 = mask1 and 0xffffffef.toInt()
          }
        37 -> {
            // seats 
            seats = seatsAdapter.fromJson(reader)
            mask1 = mask1 and 0xffffffdf.toInt()
          }
        38 -> {
            // securitySeal 
            securitySeal = stringAdapter.fromJson(reader)
            mask1 = mask1 and 0xffffffbf.toInt()
          }
        39 -> {
            // segmentKey 
            segmentKey = stringAdapter.fromJson(reader)
            mask1 = mask1 and 0xffffff7f.toInt()
          }
        40 -> {
            // bagDropCloseTime 
            bagDropCloseTime = stringAdapter.fromJson(reader)
            mask1 = mask1 and 0xfffffeff.toInt()
          }
        41 -> {
            // gateCloseTime 
            gateCloseTime = stringAdapter.fromJson(reader)
            mask1 = mask1 and 0xfffffdff.toInt()
          }
        42 -> {
            // facesStatusList 
            facesStatusList = facesStatusListAdapter.fromJson(reader)
            mask1 = mask1 and 0xfffffbff.toInt()
          }
        43 -> {
            // isInternational 
            isInternational = booleanAdapter.fromJson(reader)
            mask1 = mask1 and 0xfffff7ff.toInt()
          }
        44 -> {
            // isConnectingFlight 
            isConnectingFlight = booleanAdapter.fromJson(reader)
            // isConnectingFlight is index 44 and clears bit 12 of mask1, the highest bit any key
            // uses there. Bits 13–31 of mask1 are never cleared.
            mask1 = mask1 and 0xffffefff.toInt()
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipName drops the unmatched key and skipValue discards its whole value, including
            // nested objects or arrays, so unknown keys never abort parsing.
            reader.skipValue()
          }
      }
    }
    // Throws if the object is not properly closed, which catches truncated input before any
    // instance is built.
    reader.endObject()
    // The direct path needs every tracked bit cleared: mask0 must be 0 with all 32 keys seen, and
    // mask1 must equal 0xffffe000 with bits 0–12 clear for the 13 remaining keys and the unused
    // high bits still set. Missing even one key, for example "ETA" (mask1 bit 4 still set), sends
    // the read to the reflective branch.
    if (mask0 == 0 && mask1 == 0xffffe000.toInt()) {
      // Every key was present, so each argument is passed explicitly and no constructor default
      // applies, including for keys that carried JSON null. The JSON key "EBPSSRCode" feeds the
      // property ebpssrCode here.
      return SegmentBoardingPassDetail(
        arrivalStation = arrivalStation,
        arrivalStationAirport = arrivalStationAirport,
        arrivalStationFullName = arrivalStationFullName,
        arrivalCountryCode = arrivalCountryCode,
        arrivalTerminal = arrivalTerminal,
        barcode = barcode,
        barcodeBase64 = barcodeBase64,
        barcodeText = barcodeText,
        boardingDateTime = boardingDateTime,
        boardingDetails = boardingDetails,
        boardingPassPdfUrl = boardingPassPdfUrl,
        bordingPassType = bordingPassType,
        carrierCode = carrierCode,
        contactLessBarcode = contactLessBarcode,
        contactLessQRCode = contactLessQRCodeNullable,
        departureStation = departureStation,
        departureStationAirport = departureStationAirport,
        departureStationFullName = departureStationFullName,
        departureCountryCode = departureCountryCode,
        departureTerminal = departureTerminal,
        ebpssrCode = eBPSSRCode,
        ebpAllowed = ebpAllowed,
        isPartialCheckin = isPartialCheckin,
        carrierType = carrierType,
        flightNumber = flightNumber,
        immigrationSeal = immigrationSeal,
        isIslandTransfer = isIslandTransfer,
        journeyKey = journeyKey,
        passengerName = passengerName,
        passengerNameCounterCheck = passengerNameCounterCheck,
        paxTypeList = paxTypeList,
        pkPass = pkPass,
        productClass = productClass,
        sta = sTA,
        std = sTD,
        etd = etd,
        eta = eta,
        seats = seats,
        securitySeal = securitySeal,
        segmentKey = segmentKey,
        bagDropCloseTime = bagDropCloseTime,
        gateCloseTime = gateCloseTime,
        facesStatusList = facesStatusList,
        isInternational = isInternational,
        isConnectingFlight = isConnectingFlight
      )
    } else {
      // Looks up Kotlin's defaults-applying constructor: the 45 property types in declaration
      // order, then two Int bitmasks, then the marker type. The order and types here must match
      // both the data class's primary constructor and the newInstance argument list below. Any
      // mismatch makes the lookup fail with NoSuchMethodException at runtime.
      val localConstructor = constructorCache ?: SegmentBoardingPassDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, String::class.java, String::class.java, List::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, List::class.java, List::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        // The labeled this targets the adapter's field rather than the Constructor receiver of
        // apply, so the lookup is stored and skipped on later reads.
        this@SegmentBoardingPassDetailJsonAdapter.constructorCache = this
      }
      // The masks go in unchanged. A set bit tells the constructor to ignore the passed value,
      // which is null here, and use that property's default instead. For example, with mask0 =
      // 0x7ffffffe only arrivalStation and pkPass keep the parsed values. The final null fills the
      // marker parameter. Exceptions thrown inside the constructor arrive wrapped in
      // InvocationTargetException.
      return localConstructor.newInstance(
          arrivalStation,
          arrivalStationAirport,
          arrivalStationFullName,
          arrivalCountryCode,
          arrivalTerminal,
          barcode,
          barcodeBase64,
          barcodeText,
          boardingDateTime,
          boardingDetails,
          boardingPassPdfUrl,
          bordingPassType,
          carrierCode,
          contactLessBarcode,
          contactLessQRCodeNullable,
          departureStation,
          departureStationAirport,
          departureStationFullName,
          departureCountryCode,
          departureTerminal,
          eBPSSRCode,
          ebpAllowed,
          isPartialCheckin,
          carrierType,
          flightNumber,
          immigrationSeal,
          isIslandTransfer,
          journeyKey,
          passengerName,
          passengerNameCounterCheck,
          paxTypeList,
          pkPass,
          productClass,
          sTA,
          sTD,
          etd,
          eta,
          seats,
          securitySeal,
          segmentKey,
          bagDropCloseTime,
          gateCloseTime,
          facesStatusList,
          isInternational,
          isConnectingFlight,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Emits exactly 45 name/value pairs in the order of the options table, whatever the property
   * values are. Whether a null property shows up as "key": null or is left out depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: SegmentBoardingPassDetail?) {
    // A null root value is rejected here rather than written as JSON null. Callers that need
    // nullable output go through nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key spellings below must stay identical to the options table, or a written document
    // would come back through fromJson with that key skipped and the property reset to its
    // default.
    writer.beginObject()
    writer.name("ArrivalStation")
    stringAdapter.toJson(writer, value.arrivalStation)
    writer.name("ArrivalStationAirport")
    stringAdapter.toJson(writer, value.arrivalStationAirport)
    writer.name("ArrivalStationFullName")
    stringAdapter.toJson(writer, value.arrivalStationFullName)
    writer.name("arrivalCountryCode")
    stringAdapter.toJson(writer, value.arrivalCountryCode)
    writer.name("ArrivalTerminal")
    stringAdapter.toJson(writer, value.arrivalTerminal)
    writer.name("Barcode")
    stringAdapter.toJson(writer, value.barcode)
    writer.name("BarcodeBase64")
    stringAdapter.toJson(writer, value.barcodeBase64)
    writer.name("BarcodeText")
    stringAdapter.toJson(writer, value.barcodeText)
    writer.name("BoardingDateTime")
    stringAdapter.toJson(writer, value.boardingDateTime)
    writer.name("BoardingDetails")
    boardingDetailsAdapter.toJson(writer, value.boardingDetails)
    writer.name("BoardingPassPdfUrl")
    boardingPassPdfUrlAdapter.toJson(writer, value.boardingPassPdfUrl)
    writer.name("BordingPassType")
    stringAdapter.toJson(writer, value.bordingPassType)
    writer.name("CarrierCode")
    stringAdapter.toJson(writer, value.carrierCode)
    writer.name("ContactLessBarcode")
    contactLessBarcodeAdapter.toJson(writer, value.contactLessBarcode)
    writer.name("ContactLessQRCode")
    contactLessQRCodeAdapter.toJson(writer, value.contactLessQRCode)
    writer.name("DepartureStation")
    stringAdapter.toJson(writer, value.departureStation)
    writer.name("DepartureStationAirport")
    stringAdapter.toJson(writer, value.departureStationAirport)
    writer.name("DepartureStationFullName")
    stringAdapter.toJson(writer, value.departureStationFullName)
    writer.name("departureCountryCode")
    stringAdapter.toJson(writer, value.departureCountryCode)
    writer.name("DepartureTerminal")
    stringAdapter.toJson(writer, value.departureTerminal)
    writer.name("EBPSSRCode")
    eBPSSRCodeAdapter.toJson(writer, value.ebpssrCode)
    writer.name("ebpAllowed")
    booleanAdapter.toJson(writer, value.ebpAllowed)
    writer.name("isPartialCheckin")
    booleanAdapter.toJson(writer, value.isPartialCheckin)
    writer.name("carrierType")
    stringAdapter.toJson(writer, value.carrierType)
    writer.name("FlightNumber")
    stringAdapter.toJson(writer, value.flightNumber)
    writer.name("ImmigrationSeal")
    stringAdapter.toJson(writer, value.immigrationSeal)
    writer.name("IsIslandTransfer")
    booleanAdapter.toJson(writer, value.isIslandTransfer)
    writer.name("JourneyKey")
    stringAdapter.toJson(writer, value.journeyKey)
    writer.name("PassengerName")
    passengerNameAdapter.toJson(writer, value.passengerName)
    writer.name("passengerNameCounterCheck")
    passengerNameCounterCheckAdapter.toJson(writer, value.passengerNameCounterCheck)
    writer.name("paxTypeList")
    paxTypeListAdapter.toJson(writer, value.paxTypeList)
    writer.name("pkPass")
    stringAdapter.toJson(writer, value.pkPass)
    writer.name("ProductClass")
    stringAdapter.toJson(writer, value.productClass)
    writer.name("STA")
    stringAdapter.toJson(writer, value.sta)
    writer.name("STD")
    stringAdapter.toJson(writer, value.std)
    writer.name("ETD")
    stringAdapter.toJson(writer, value.etd)
    writer.name("ETA")
    stringAdapter.toJson(writer, value.eta)
    writer.name("Seats")
    seatsAdapter.toJson(writer, value.seats)
    writer.name("SecuritySeal")
    stringAdapter.toJson(writer, value.securitySeal)
    writer.name("SegmentKey")
    stringAdapter.toJson(writer, value.segmentKey)
    // The property bagDropCloseTime is written under "BaggageDropCloseTime", the same key fromJson
    // reads at index 40.
    writer.name("BaggageDropCloseTime")
    stringAdapter.toJson(writer, value.bagDropCloseTime)
    writer.name("GateCloseTime")
    stringAdapter.toJson(writer, value.gateCloseTime)
    // facesStatusList is written under the key "FacesStatus", which is index 42 in the options
    // table.
    writer.name("FacesStatus")
    facesStatusListAdapter.toJson(writer, value.facesStatusList)
    writer.name("isInternational")
    booleanAdapter.toJson(writer, value.isInternational)
    writer.name("isConnectingFlight")
    booleanAdapter.toJson(writer, value.isConnectingFlight)
    // Closes the object started above. Every property adapter must have written exactly one value,
    // or the writer throws here or earlier.
    writer.endObject()
  }
}
