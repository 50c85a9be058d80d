/*
 * Converts subject records between the SDK's own models and the services API models, in both
 * directions, using pure extension functions with no shared state. toApiSubject builds the API
 * Subject and hands its boarding pass to the SDK BoardingPass.toBoardingPass. toSdkSubject
 * reverses the mapping and hands off to the API BoardingPass.toBoardingPass. Enum values are
 * mapped through exhaustive when expressions. Only the reverse direction has failure handling: an
 * unrecognised document type name falls back to UNKNOWN, and a missing required boarding pass item
 * throws MandatoryItemNotFoundException.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.extensions

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Item
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.MandatoryItemNotFoundException
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentType
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.Leg
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.Biometric
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.BiometricSource
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.Document
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.DocumentTypeData
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.DocumentTypeInfo
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.Gender
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.Subject
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.SubjectToken
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.ValidationStatus
import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.AssignedSex
import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Journey
import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Source
import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.SubjectValidationStatus

/**
 * Builds the API Subject field by field from the SDK Subject, converting the nested document,
 * validation status, biometrics, boarding pass and token in place; this direction adds no null
 * checks of its own.
 */
internal fun Subject.toApiSubject() = com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject(
    subjectId = id,
    documentDetails = document.run {
        com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Document(
            documentExpiration = documentExpiration,
            sex = when (gender) {
                Gender.MALE -> AssignedSex.MALE
                Gender.FEMALE -> AssignedSex.FEMALE
                Gender.OTHER -> AssignedSex.OTHER
                Gender.UNSPECIFIED -> AssignedSex.UNSPECIFIED
            },
            dateOfBirth = birthDate,
            givenName = givenName,
            surname = surname,
            nationality = nationalityCode,
            documentType = documentTypeCode,
            documentNumber = documentNumber,
            issuerState = issuerStateCode,
            tests = tests,
            documentTypeData = documentTypeData.run {
                com.tallenix.mobileid.sdk.services.mobile.api.subject.models.DocumentTypeData(
                    documentType = documentType.name,
                    dTypeId = documentTypeInfo.dTypeId,
                    documentName = documentTypeInfo.documentName,
                    icaoCode = documentTypeInfo.icaoCode,
                )
            }
        )
    },
    validationStatus = validationStatus.run {
        SubjectValidationStatus(
            livenessCheckPassed = livenessCheckPassed,
            biometryMatched = biometryMatched,
            documentAuthenticated = documentAuthenticated
        )
    },
    biometrics = biometrics.map {
        com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Biometric(
            source = when (it.source) {
                BiometricSource.DOCUMENT -> Source.DOCUMENT
                BiometricSource.CAPTURED -> Source.CAPTURED
                BiometricSource.ENROLLMENT -> Source.ENROLLMENT
            },
            data = it.data
        )
    },
    language = language,
    boardingPass = boardingPass?.toBoardingPass(),
    subjectToken = subjectToken?.run {
        com.tallenix.mobileid.sdk.services.mobile.api.subject.models.SubjectToken(qrCodeData = qrCodeBase64)
    }
)

/**
 * Maps the SDK BoardingPass to its API form; numberOfLegs becomes numberOfLegsEncoded, and each
 * Leg becomes a Journey under shorter names, for example checkInSequenceNumber to sequenceNumber
 * and serialNumber to documentSerialNumber.
 */
internal fun BoardingPass.toBoardingPass() =
    com.tallenix.mobileid.sdk.services.mobile.api.subject.models.BoardingPass(
        rawBoardingPass = rawBoardingPass,
        barcodeType = barcodeType,
        expiryDate = expiryDate,
        formatCode = formatCode,
        numberOfLegsEncoded = numberOfLegs,
        passengerName = passengerName,
        electronicTicketIndicator = electronicTicketIndicator,
        legs = legs.map {
            Journey(
                legOrder = it.legOrder,
                carrierPnrCode = it.operatingCarrierPnrCode,
                originAirport = it.originAirportCode,
                destinationAirport = it.destinationAirportCode,
                carrierDesignator = it.operatingCarrierDesignator,
                flightNumber = it.flightNumber,
                flightDate = it.flightDate,
                compartmentCode = it.compartmentCode,
                seatNumber = it.seatNumber,
                sequenceNumber = it.checkInSequenceNumber,
                passengerStatus = it.passengerStatus,
                airlineNumericCode = it.airlineNumericCode,
                documentSerialNumber = it.serialNumber,
                frequentFlyerNumber = it.frequentFlyerNumber,
                frequentFlyerAirlineDesignator = it.frequentFlyerAirlineDesignator
            )
        }
    )

/**
 * Inverse of toApiSubject: each field maps back one to one, except that an unrecognised document
 * type name becomes UNKNOWN and the boarding pass conversion can throw.
 */
internal fun com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject.toSdkSubject() = Subject(
    id = subjectId,
    validationStatus = validationStatus.run {
        ValidationStatus(
            livenessCheckPassed = livenessCheckPassed,
            biometryMatched = biometryMatched,
            documentAuthenticated = documentAuthenticated
        )
    },
    document = documentDetails.run {
        Document(
            documentExpiration = documentExpiration,
            gender = when (sex) {
                AssignedSex.MALE -> Gender.MALE
                AssignedSex.FEMALE -> Gender.FEMALE
                AssignedSex.OTHER -> Gender.OTHER
                AssignedSex.UNSPECIFIED -> Gender.UNSPECIFIED
            },
            birthDate = dateOfBirth,
            givenName = givenName,
            surname = surname,
            nationalityCode = nationality,
            documentTypeCode = documentType,
            documentNumber = documentNumber,
            issuerStateCode = issuerState,
            tests = tests,
            documentTypeData = documentTypeData.run {
                DocumentTypeData(
                    documentType = try {
                        DocumentType.valueOf(documentType)
                    } catch (e: Exception) {
                        DocumentType.UNKNOWN
                    },
                    documentTypeInfo = DocumentTypeInfo(
                        dTypeId = dTypeId,
                        documentName = documentName,
                        icaoCode = icaoCode
                    )
                )
            }
        )
    },
    biometrics = biometrics.map {
        Biometric(
            source = when (it.source) {
                Source.DOCUMENT -> BiometricSource.DOCUMENT
                Source.CAPTURED -> BiometricSource.CAPTURED
                Source.ENROLLMENT -> BiometricSource.ENROLLMENT
            },
            data = it.data
        )
    },
    language = language,
    boardingPass = boardingPass?.toBoardingPass(),
    subjectToken = subjectToken?.run {
        SubjectToken(
            qrCodeBase64 = qrCodeData
        )
    }
)

/**
 * Rebuilds the SDK BoardingPass from the API form, where items may be null.
 * electronicTicketIndicator is checked first, then, leg by leg in list order, eleven required
 * items in argument order; the first null throws MandatoryItemNotFoundException naming its Item.
 * For example, if the first leg is complete and the second has no seatNumber, the exception
 * carries Item.SEAT_NUMBER and no BoardingPass is returned. airlineNumericCode, serialNumber and
 * both frequent flyer fields are passed through unchecked.
 */
internal fun com.tallenix.mobileid.sdk.services.mobile.api.subject.models.BoardingPass.toBoardingPass(): BoardingPass {
    // formatCode, barcodeType, rawBoardingPass, expiryDate, numberOfLegs and passengerName are
    // assigned directly, with no check in this function.
    return BoardingPass(
        formatCode = formatCode,
        barcodeType = barcodeType,
        rawBoardingPass = rawBoardingPass,
        expiryDate = expiryDate,
        numberOfLegs = numberOfLegsEncoded,
        passengerName = passengerName,
        electronicTicketIndicator = electronicTicketIndicator
            ?: throw MandatoryItemNotFoundException(Item.ELECTRONIC_TICKET_INDICATOR),
        legs = legs.map { leg ->
            Leg(
                legOrder = leg.legOrder
                    ?: throw MandatoryItemNotFoundException(Item.NUMBER_OF_LEGS_ENCODED),
                operatingCarrierPnrCode = leg.carrierPnrCode
                    ?: throw MandatoryItemNotFoundException(Item.OPERATING_CARRIER_PNR_CODE),
                originAirportCode = leg.originAirport
                    ?: throw MandatoryItemNotFoundException(Item.FROM_CITY_AIRPORT_CODE),
                destinationAirportCode = leg.destinationAirport
                    ?: throw MandatoryItemNotFoundException(Item.TO_CITY_AIRPORT_CODE),
                operatingCarrierDesignator = leg.carrierDesignator
                    ?: throw MandatoryItemNotFoundException(Item.OPERATING_CARRIER_DESIGNATOR),
                flightNumber = leg.flightNumber
                    ?: throw MandatoryItemNotFoundException(Item.FLIGHT_NUMBER),
                flightDate = leg.flightDate
                    ?: throw MandatoryItemNotFoundException(Item.DATE_OF_FLIGHT),
                compartmentCode = leg.compartmentCode
                    ?: throw MandatoryItemNotFoundException(Item.COMPARTMENT_CODE),
                seatNumber = leg.seatNumber
                    ?: throw MandatoryItemNotFoundException(Item.SEAT_NUMBER),
                checkInSequenceNumber = leg.sequenceNumber
                    ?: throw MandatoryItemNotFoundException(Item.CHECK_IN_SEQUENCE_NUMBER),
                passengerStatus = leg.passengerStatus
                    ?: throw MandatoryItemNotFoundException(Item.PASSENGER_STATUS),
                airlineNumericCode = leg.airlineNumericCode,
                serialNumber = leg.documentSerialNumber,
                frequentFlyerNumber = leg.frequentFlyerNumber,
                frequentFlyerAirlineDesignator = leg.frequentFlyerAirlineDesignator
            )
        }
    )
}
