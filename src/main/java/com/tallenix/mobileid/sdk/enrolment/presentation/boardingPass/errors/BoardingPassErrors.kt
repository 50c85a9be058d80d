/*
 * Maps boarding pass result codes to a log name and a readable description using two parallel when
 * tables. Most failures have a 3xx and a 4xx code that share one entry, plus the Activity cancel
 * and OK constants. Codes missing from both tables fall to a generic unknown value.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.errors

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK

/**
 * For example 404 and 305 both give "RESULT_BOARDING_PASS_NOT_VALID", while 308 or 407 match no
 * branch and return "UNKNOWN".
 */
internal fun getBoardingPassLogName(resultCode: Int): String =
    when (resultCode) {
        RESULT_CANCELED -> "RESULT_CANCELED"
        301 -> "RESULT_BARCODE_SCAN_FAILED"
        302, 401 -> "RESULT_CONFIG_ERROR"
        303, 402 -> "RESULT_BARCODE_FORMAT_NOT_SUPPORTED"
        304, 403 -> "RESULT_BOARDING_PASS_ITEM_PARSER_ERROR"
        305, 404 -> "RESULT_BOARDING_PASS_NOT_VALID"
        306, 405 -> "RESULT_TRANSACTION_FAILED"
        307 -> "RESULT_PERMISSION_NOT_GRANTED"
        // Gets the same name as 307 through a separate branch; 310 and 409 differ, one for scan
        // and one for parse.
        406 -> "RESULT_PERMISSION_NOT_GRANTED"
        309, 408 -> "RESULT_TERMS_CONDITIONS_NOT_ACCEPTED"
        310 -> "RESULT_BOARDING_PASS_IS_NULL_ON_SCAN"
        409 -> "RESULT_BOARDING_PASS_IS_NULL_ON_PARSE"
        311, 410 -> "RESULT_BARCODE_EMPTY"
        312 -> "RESULT_CAMERA_PERMISSION_NOT_GRANTED"
        300, 400 -> "RESULT_REPEAT"
        RESULT_OK -> "OK"
        else -> "UNKNOWN"
    }

/**
 * Mirrors the branches of getBoardingPassLogName, so a code added there needs a matching branch
 * here.
 */
internal fun getBoardingPassLogDescription(resultCode: Int): String =
    when (resultCode) {
        RESULT_CANCELED -> "Boarding Pass user cancelled scan"
        301 -> "Boarding Pass error scanning"
        302, 401 -> "Boarding Pass configuration has error"
        303, 402 -> "Boarding Pass format not supported"
        304, 403 -> "Boarding Pass parser error"
        305, 404 -> "Boarding Pass not valid"
        306, 405 -> "Boarding Pass Transaction service failed"
        307 -> "Permission not granted for Boarding Pass feature"
        406 -> "Permission not granted for Boarding Pass feature"
        309, 408 -> "Boarding Pass user rejected terms and conditions"
        310 -> "Boarding Pass Parser boarding pass is null"
        // Shares the description with 310 even though the two codes have different log names.
        409 -> "Boarding Pass Parser boarding pass is null"
        311, 410 -> "Boarding Pass barcode is empty"
        312 -> "Camera permission was NOT granted by the user"
        300, 400 -> "Boarding Pass scan repeat"
        RESULT_OK -> "OK"
        else -> "Unknown Boarding Pass Error"
    }
