/*
 * Factory overloads on the request's companion. Each takes a growing prefix of the fields in
 * declaration order and fills every later field with null. For example, object(expiryDate,
 * passportIssueCountry) yields a request whose passportNumber, icNumber and ic are null. To set
 * only a later field, the earlier ones must be passed explicitly, possibly as null.
 */
package com.lannotix.sso.models

/** Memberwise initializer **/
fun UpdateSolleBexRequest.Companion.`object`(): UpdateSolleBexRequest {
    // Equivalent to calling the constructor with no arguments, since every field already defaults
    // to null.
    return UpdateSolleBexRequest(
            expiryDate= null,
    passportIssueCountry= null,
    passportNumber= null,
    icNumber= null,
    ic= null)
}

fun UpdateSolleBexRequest.Companion.`object`(expiryDate: String?): UpdateSolleBexRequest {
    return UpdateSolleBexRequest(
            expiryDate= expiryDate,
    passportIssueCountry= null,
    passportNumber= null,
    icNumber= null,
    ic= null)
}

fun UpdateSolleBexRequest.Companion.`object`(expiryDate: String?, passportIssueCountry: String?): UpdateSolleBexRequest {
    return UpdateSolleBexRequest(
            expiryDate= expiryDate,
    passportIssueCountry= passportIssueCountry,
    passportNumber= null,
    icNumber= null,
    ic= null)
}

fun UpdateSolleBexRequest.Companion.`object`(expiryDate: String?, passportIssueCountry: String?, passportNumber: String?): UpdateSolleBexRequest {
    return UpdateSolleBexRequest(
            expiryDate= expiryDate,
    passportIssueCountry= passportIssueCountry,
    passportNumber= passportNumber,
    icNumber= null,
    ic= null)
}

fun UpdateSolleBexRequest.Companion.`object`(expiryDate: String?, passportIssueCountry: String?, passportNumber: String?, icNumber: String?): UpdateSolleBexRequest {
    return UpdateSolleBexRequest(
            expiryDate= expiryDate,
    passportIssueCountry= passportIssueCountry,
    passportNumber= passportNumber,
    icNumber= icNumber,
    ic= null)
}

/**
 * Full form that passes all five values through unchanged, matching the primary constructor.
 */
fun UpdateSolleBexRequest.Companion.`object`(expiryDate: String?, passportIssueCountry: String?, passportNumber: String?, icNumber: String?, ic: NationalIdData?): UpdateSolleBexRequest {
    return UpdateSolleBexRequest(
            expiryDate= expiryDate,
    passportIssueCountry= passportIssueCountry,
    passportNumber= passportNumber,
    icNumber= icNumber,
    ic= ic)
}
