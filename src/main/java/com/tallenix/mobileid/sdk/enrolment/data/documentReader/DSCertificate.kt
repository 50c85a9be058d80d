/*
 * Pairs raw certificate bytes with their type; generated equality compares the byte array by
 * identity, not content.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

data class DSCertificate(
    val bytes: ByteArray,
    val type: DSCertificateType
)
