/*
 * Document categories, with UNKNOWN returned for any reader type code that has no mapping.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

enum class DocumentType {
    PASSPORT,
    VISA,
    ID_CARD,
    DRIVING_LICENSE,
    UNKNOWN
}
