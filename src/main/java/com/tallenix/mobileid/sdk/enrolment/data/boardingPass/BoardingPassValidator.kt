/*
 * Checks a parsed boarding pass field by field and returns it unchanged on Success, or an Error
 * listing every item that failed. Each field is either matched in full against a small
 * case-insensitive pattern, checked for length, parsed as an integer, or tested against a
 * day-of-year range. Header fields are checked once and leg fields once per leg, and every failure
 * is collected rather than stopping at the first.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass

import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Item
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass

import kotlin.text.RegexOption

/**
 * Because matches() must cover the whole string, each single-character class also rejects values
 * longer than one character, and ignore-case lets lowercase letters pass.
 */
private fun String.createIgnoreCaseRegex() = toRegex(RegexOption.IGNORE_CASE)

internal fun BoardingPass.validate(): Result<BoardingPass, BoardingPassValidationError> {
    // Filled in check order, so the reported list follows field order, header first and then leg
    // by leg.
    val invalidItems = mutableListOf<Item>()

    val mRegex = "M".createIgnoreCaseRegex()
    val oneToFourRegex = "[1-4]".createIgnoreCaseRegex()
    val eAndLRegex = "[EL]".createIgnoreCaseRegex()
    val greaterThanRegex = ">".createIgnoreCaseRegex()
    val sixAndSevenRegex = "[6-7]".createIgnoreCaseRegex()
    val zeroToSevenRegex = "[0-7]".createIgnoreCaseRegex()
    val wRegex = "[WKRMOTVA]".createIgnoreCaseRegex()
    val wAndMRegex = "[WKXROTM]".createIgnoreCaseRegex()
    val bAndIRegex = "[BI]".createIgnoreCaseRegex()
    val circumflexRegex = "\\^".createIgnoreCaseRegex()
    val zeroToNineRegex = "[0-9]".createIgnoreCaseRegex()
    // The alternation is matched against the whole value, so only "0", "1" or "3" pass.
    val zeroOneandThreeRegex = "0|1|3".createIgnoreCaseRegex()
    val zeroToTwoRegex = "[0-2]".createIgnoreCaseRegex()
    // Accepts exactly one hexadecimal digit, in either case because of ignore-case.
    val zeroToFAndAToFRegex = "[0-9]|[A-F]".createIgnoreCaseRegex()
    // Only "K", "L" or "PC" pass, in any case.
    val kLAndPCRegex = "K|L|PC".createIgnoreCaseRegex()
    val yAndNRegex = "[YN]".createIgnoreCaseRegex()

    // Both ranges are inclusive: lengths 2 and 3, and days 1 through 366.
    val twoToThree = 2..3
    val oneTo366 = 1..366

    // Optional fields that are empty are treated as absent and not validated
    if (!formatCode.matches(mRegex)) invalidItems.add(Item.FORMAT_CODE)
    // Converted to text so the single-digit pattern applies: 0, 5 or 10 all fail.
    if (!numberOfLegs.toString().matches(oneToFourRegex)) invalidItems.add(Item.NUMBER_OF_LEGS_ENCODED)
    if (!electronicTicketIndicator.matches(eAndLRegex)) invalidItems.add(Item.ELECTRONIC_TICKET_INDICATOR)
    beginningOfVersionNumber?.ifEmpty { null }?.let { if (!it.matches(greaterThanRegex)) invalidItems.add(Item.BEGINNING_OF_VERSION_NUMBER) }
    versionNumber?.toString()?.let { if (!it.matches(sixAndSevenRegex)) invalidItems.add(Item.VERSION_NUMBER) }
    passengerDescription?.toString()?.let { if (!it.matches(zeroToSevenRegex)) invalidItems.add(Item.PASSENGER_DESCRIPTION) }
    checkInSource?.ifEmpty { null }?.let { if (!it.matches(wRegex)) invalidItems.add(Item.SOURCE_OF_CHECK_IN) }
    boardingPassSource?.ifEmpty { null }?.let { if (!it.matches(wAndMRegex)) invalidItems.add(Item.SOURCE_OF_BOARDING_PASS_ISSUANCE) }
    // The first character is dropped and the rest read as a day of year: "4123" gives 123 and
    // passes, "4000" gives 0 and fails; a non-numeric or one-character value yields null and is
    // not checked.
    boardingPassDate?.ifEmpty { null }?.substring(1)?.toIntOrNull()?.let { if (!oneTo366.contains(it)) invalidItems.add(Item.DATE_OF_ISSUE_OF_BOARDING_PASS) }
    documentType?.ifEmpty { null }?.let { if (!it.matches(bAndIRegex)) invalidItems.add(Item.DOCUMENT_TYPE) }
    boardingPassIssuerDesignator?.ifEmpty { null }?.let { if (it.length !in twoToThree) invalidItems.add(Item.AIRLINE_DESIGNATOR_OF_BOARDING_PASS_ISSUER) }
    // toIntOrNull flags both non-digits and digit strings beyond Int range, for example a
    // thirteen-digit tag number.
    baggageTagNumber?.ifEmpty { null }?.let { if (it.toIntOrNull() == null) invalidItems.add(Item.BAGGAGE_TAG_LICENCE_PLATE_NUMBER) }
    firstNonConsecutiveBaggageTagNumber?.ifEmpty { null }?.let { if (it.toIntOrNull() == null) invalidItems.add(Item.FIRST_NON_CONSECUTIVE_BAGGAGE_TAG_LICENCE_PLATE_NUMBER) }
    secondNonConsecutiveBaggageTagNumber?.ifEmpty { null }?.let { if (it.toIntOrNull() == null) invalidItems.add(Item.SECOND_NON_CONSECUTIVE_BAGGAGE_TAG_LICENCE_PLATE_NUMBER) }
    securityDataBeginning?.ifEmpty { null }?.let { if (!it.matches(circumflexRegex)) invalidItems.add(Item.BEGINNING_OF_SECURITY_DATA) }

    val legsFlatted = legs
    // The same item can be added once per failing leg, so the error list may hold duplicates.
    legsFlatted.forEach { leg ->
        if (leg.operatingCarrierDesignator.length !in twoToThree) invalidItems.add(Item.OPERATING_CARRIER_DESIGNATOR)
        // A flight date that is not numeric is skipped rather than flagged.
        leg.flightDate.toIntOrNull()?.let { if (!oneTo366.contains(it)) invalidItems.add(Item.DATE_OF_FLIGHT) }
        if (!leg.passengerStatus.matches(zeroToNineRegex)) invalidItems.add(Item.PASSENGER_STATUS)
        leg.selecteeIndicator?.toString()?.let { if (!it.matches(zeroOneandThreeRegex)) invalidItems.add(Item.SELECTEE_INDICATOR) }
        leg.internationalDocumentVerification?.toString()?.let { if (!it.matches(zeroToTwoRegex)) invalidItems.add(Item.INTERNATIONAL_DOCUMENT_VERIFICATION) }
        leg.marketingCarrierDesignator?.ifEmpty { null }?.let { if (it.length !in twoToThree) invalidItems.add(Item.MARKETING_CARRIER_DESIGNATOR) }
        leg.frequentFlyerAirlineDesignator?.ifEmpty { null }?.let { if (it.length !in twoToThree) invalidItems.add(Item.FREQUENT_FLYER_AIRLINE_DESIGNATOR) }
        leg.idAdIndicator?.ifEmpty { null }?.let { if (!it.matches(zeroToFAndAToFRegex)) invalidItems.add(Item.ID_AD_INDICATOR) }
        leg.freeBaggageAllowance?.ifEmpty { null }?.let { if (!it.matches(kLAndPCRegex)) invalidItems.add(Item.FREE_BAGGAGE_ALLOWANCE) }
        leg.fastTrack?.ifEmpty { null }?.let { if (!it.matches(yAndNRegex)) invalidItems.add(Item.FAST_TRACK) }
    }

    // Any single failure turns the whole result into an Error.
    return if (invalidItems.isNotEmpty()) Error(BoardingPassValidationError(invalidItems))
    else Success(this)
}
