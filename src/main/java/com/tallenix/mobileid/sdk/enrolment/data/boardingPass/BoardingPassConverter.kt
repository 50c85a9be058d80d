/*
 * Turns a scanned barcode or its raw text into a BoardingPass result. fromFirebaseVisionBarcode
 * maps the scanner's numeric format to a name and defers to fromRawData. fromRawData checks, in
 * this order, for empty text, a positive configured expiry in days and a supported format.
 * parseBcbp then reads the legs and header through BcbpParser. Parser and missing-item exceptions
 * come back as BoardingPassParserItemError results rather than escaping.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass

import com.google.mlkit.vision.barcode.common.Barcode
import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.date_provider.IDateProvider
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.BcbpParser
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.ParserItemException
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Bcbp
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Item
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Item.*
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Leg
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.MandatoryItemNotFoundException
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.models.BarcodeFormat
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.Leg as BoardingPassLeg
import java.util.Date
import java.util.concurrent.TimeUnit

class BoardingPassConverter(
    private val sdkConfigurations: ISdkConfigurations,
    private val dateProvider: IDateProvider
){

    /**
     * Off by default. When set, each successful parse is also run through the pass's validate(),
     * and that call's result is returned. It is mutable, so it affects every later call on this
     * instance.
     */
    var validate = false

    /**
     * A null raw value becomes empty text, but an unknown format code is reported first as
     * BoardingPassFormatNotSupportedError.
     */
    fun fromFirebaseVisionBarcode(barcode: Barcode): Result<BoardingPass, BoardingPassError> =
        (barcode.rawValue ?: "")
            .let { rawData ->
                barcode.format
                    .getFormatAsString()
                    ?.let { format ->
                        fromRawData(
                            rawData = rawData,
                            format = format
                        )
                    }
                    ?: Error(BoardingPassFormatNotSupportedError)
            }

    fun fromRawData(rawData: String, format: String): Result<BoardingPass, BoardingPassError> {
        if (rawData.isEmpty())
            return Error(BoardingPassBarcodeEmptyError)
        // Any null along this chain, or an expiry of zero or less, gives BoardingPassConfigError;
        // expiryDays 0 fails while 1 passes.
        val expiryDays = sdkConfigurations.getConfigurations()
            ?.settings
            ?.features
            ?.boardingPass
            ?.expiryDays
            ?.takeIf { it > 0 }
            ?: return Error(BoardingPassConfigError)
        // This check comes after the emptiness check, so empty text in an unsupported format
        // reports BoardingPassBarcodeEmptyError instead.
        if (!format.isValidEnrolmentFormat())
            return Error(BoardingPassFormatNotSupportedError)
        val result = rawData.parseBcbp(
            format = format,
            expiryDays = expiryDays,
            dateProvider = dateProvider
        )
        return if (result.isSuccess() && validate)
            result.get().validate()
                .flatMapError { Error(it) }
        else
            result
    }
}

/**
 * Trims the value, so a field of only spaces becomes empty text rather than null and still passes
 * the mandatory checks in parseBcbp.
 */
internal fun Bcbp.readUniqueValue(item: Item): String? {
    return this.getUniqueValue(item)?.trim()
}

// Maps the scanner's numeric barcode format to the format name used for enrolment
internal fun Int.getFormatAsString(): String? = when (this) {
    // Any other code gives null, which fromFirebaseVisionBarcode reports as
    // BoardingPassFormatNotSupportedError.
    16 -> BarcodeFormat.DATA_MATRIX.value
    256 -> BarcodeFormat.QR_CODE.value
    2048 -> BarcodeFormat.PDF417.value
    4096 -> BarcodeFormat.AZTEC.value
    else -> null
}

internal fun String?.isValidEnrolmentFormat(): Boolean {
    return BarcodeFormat.values().any { it.value == this }
}

internal fun String.parseBcbp(
    format: String,
    expiryDays: Int,
    dateProvider: IDateProvider
): Result<BoardingPass, BoardingPassError> {
    // A return inside this try leaves parseBcbp at once with that error; only a fully built pass
    // reaches the Success at the end.
    val boardingPass = try {
        val bcbp = BcbpParser.parse(this)
        // Legs are converted before any header item is read, so a missing mandatory leg item is
        // reported even when a header item is also absent.
        val legs = bcbp.legs.mapIndexed { index, leg -> leg.toLeg(index) }
        // Expiry counts from the moment of parsing. With expiryDays 3 it adds 3 × 86,400,000 =
        // 259,200,000 ms, computed in Long.
        val expirationDate = Date(dateProvider.getCurrentSystemDate().time + TimeUnit.DAYS.toMillis(expiryDays.toLong()))
        val formatCode = bcbp.readUniqueValue(FORMAT_CODE)
            ?: return Error(BoardingPassParserItemError(FORMAT_CODE))
        // This item must be present and numeric: "1" gives 1, while a non-numeric value is
        // reported as this item's error.
        val numberOfLegsEncoded = bcbp.readUniqueValue(NUMBER_OF_LEGS_ENCODED)?.toIntOrNull()
            ?: return Error(BoardingPassParserItemError(NUMBER_OF_LEGS_ENCODED))
        val passengerName = bcbp.readUniqueValue(PASSENGER_NAME)
            ?: return Error(BoardingPassParserItemError(PASSENGER_NAME))
        val electronicTicketIndicator = bcbp.readUniqueValue(ELECTRONIC_TICKET_INDICATOR)
            ?: return Error(BoardingPassParserItemError(ELECTRONIC_TICKET_INDICATOR))
        // Arguments are positional, so their order must match BoardingPass's constructor. The
        // later header items are optional and null when absent, and the version number and
        // passenger description are also null when not numeric.
        BoardingPass(
            this,
            format,
            expirationDate,
            formatCode,
            numberOfLegsEncoded,
            passengerName,
            electronicTicketIndicator,
            bcbp.readUniqueValue(BEGINNING_OF_VERSION_NUMBER),
            bcbp.readUniqueValue(VERSION_NUMBER)?.toIntOrNull(),
            bcbp.readUniqueValue(PASSENGER_DESCRIPTION)?.toIntOrNull(),
            bcbp.readUniqueValue(SOURCE_OF_CHECK_IN),
            bcbp.readUniqueValue(SOURCE_OF_BOARDING_PASS_ISSUANCE),
            bcbp.readUniqueValue(DATE_OF_ISSUE_OF_BOARDING_PASS),
            bcbp.readUniqueValue(DOCUMENT_TYPE),
            bcbp.readUniqueValue(AIRLINE_DESIGNATOR_OF_BOARDING_PASS_ISSUER),
            bcbp.readUniqueValue(BAGGAGE_TAG_LICENCE_PLATE_NUMBER),
            bcbp.readUniqueValue(FIRST_NON_CONSECUTIVE_BAGGAGE_TAG_LICENCE_PLATE_NUMBER),
            bcbp.readUniqueValue(SECOND_NON_CONSECUTIVE_BAGGAGE_TAG_LICENCE_PLATE_NUMBER),
            bcbp.readUniqueValue(BEGINNING_OF_SECURITY_DATA),
            legs
        )
    } catch (e: ParserItemException) {
        // Both exception types carry the failing item, so the error names the field that could not
        // be read.
        return Error(BoardingPassParserItemError(e.item))
    } catch (e: MandatoryItemNotFoundException) {
        return Error(BoardingPassParserItemError(e.item))
    }
    return Success(boardingPass)
}

/**
 * Trims like readUniqueValue. toLeg throws MandatoryItemNotFoundException when a mandatory leg
 * item is null, and parseBcbp turns that into an error result. Called anywhere else, toLeg lets
 * the exception escape. Optional numeric leg items become null when not numeric.
 */
internal fun Leg.readLegValue(item: Item): String? {
    return this.getValue(item)?.trim()
}

// Sequence numbers of legs start at 1
internal fun Leg.toLeg(legIndex: Int): BoardingPassLeg = BoardingPassLeg(
    legOrder = legIndex + 1,
    operatingCarrierPnrCode = this.readLegValue(OPERATING_CARRIER_PNR_CODE) ?: throw MandatoryItemNotFoundException(OPERATING_CARRIER_PNR_CODE),
    originAirportCode = this.readLegValue(FROM_CITY_AIRPORT_CODE) ?: throw MandatoryItemNotFoundException(FROM_CITY_AIRPORT_CODE),
    destinationAirportCode = this.readLegValue(TO_CITY_AIRPORT_CODE) ?: throw MandatoryItemNotFoundException(TO_CITY_AIRPORT_CODE),
    operatingCarrierDesignator = this.readLegValue(OPERATING_CARRIER_DESIGNATOR)
        ?: throw MandatoryItemNotFoundException(OPERATING_CARRIER_DESIGNATOR),
    flightNumber = this.readLegValue(FLIGHT_NUMBER) ?: throw MandatoryItemNotFoundException(FLIGHT_NUMBER),
    flightDate = this.readLegValue(DATE_OF_FLIGHT) ?: throw MandatoryItemNotFoundException(DATE_OF_FLIGHT),
    compartmentCode = this.readLegValue(COMPARTMENT_CODE) ?: throw MandatoryItemNotFoundException(COMPARTMENT_CODE),
    seatNumber = this.readLegValue(SEAT_NUMBER) ?: throw MandatoryItemNotFoundException(SEAT_NUMBER),
    checkInSequenceNumber = this.readLegValue(CHECK_IN_SEQUENCE_NUMBER)
        ?: throw MandatoryItemNotFoundException(CHECK_IN_SEQUENCE_NUMBER),
    passengerStatus = this.readLegValue(PASSENGER_STATUS) ?: throw MandatoryItemNotFoundException(PASSENGER_STATUS),
    airlineNumericCode = this.readLegValue(AIRLINE_NUMERIC_CODE),
    serialNumber = this.readLegValue(DOCUMENT_FORM_SERIAL_NUMBER),
    selecteeIndicator = this.readLegValue(SELECTEE_INDICATOR)?.toIntOrNull(),
    internationalDocumentVerification = this.readLegValue(INTERNATIONAL_DOCUMENT_VERIFICATION)?.toIntOrNull(),
    marketingCarrierDesignator = this.readLegValue(MARKETING_CARRIER_DESIGNATOR),
    frequentFlyerAirlineDesignator = this.readLegValue(FREQUENT_FLYER_AIRLINE_DESIGNATOR),
    frequentFlyerNumber = this.readLegValue(FREQUENT_FLYER_NUMBER),
    idAdIndicator = this.readLegValue(ID_AD_INDICATOR),
    freeBaggageAllowance = this.readLegValue(FREE_BAGGAGE_ALLOWANCE),
    fastTrack = this.readLegValue(FAST_TRACK)
)
