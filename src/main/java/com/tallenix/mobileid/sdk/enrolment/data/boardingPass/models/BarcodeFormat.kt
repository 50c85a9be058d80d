/*
 * Barcode symbologies, each with a string value separate from its enum name.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.models

@Suppress("unused")
enum class BarcodeFormat(val value: String) {
    AZTEC("AZTECCODE"),
    PDF417("PDF417"),
    QR_CODE("QR_CODE"),
    DATA_MATRIX("DataMatrix")
}
