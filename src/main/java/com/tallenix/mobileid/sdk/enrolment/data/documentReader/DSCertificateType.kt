/*
 * Maps a file name's extension, ignoring case, to one of three certificate types, and maps each
 * type to a fixed integer code through toPKDType.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

enum class DSCertificateType {
    ML,
    LDIF,
    CER;

    companion object {
        @Throws(IllegalArgumentException::class)
        fun getType(fileName: String): DSCertificateType {
            // A name without a dot yields a one-element list, so the whole name is matched, e.g.
            // "cer" gives CER and "a.CER" also gives CER.
            val fileParts = fileName.split(".")
            if (fileParts.isEmpty()) throw IllegalArgumentException()

            // The file extension decides the certificate type
            return when (fileParts.last().lowercase()) {
                "ml" -> ML
                "ldif" -> LDIF
                "cer" -> CER
                else -> throw IllegalArgumentException()
            }
        }
    }

    /**
     * Codes are fixed per type: CER 0, LDIF 2, ML 4; the when is exhaustive, so adding a type
     * needs a new branch here.
     */
    fun toPKDType(): Int {
        return when (this) {
            CER -> 0
            LDIF -> 2
            ML -> 4
        }
    }
}
