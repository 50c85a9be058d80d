/*
 * Error returned by fromRawData when the barcode's raw text is empty.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass

object BoardingPassBarcodeEmptyError : BoardingPassError()
