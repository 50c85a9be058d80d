/*
 * Turns a boarding pass result code into the string resource for its error text. Any code not
 * listed falls back to the general feature error.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.mapper

import com.tallenix.mobileid.sdk.enrolment.R

/**
 * The scan (3xx) and parse (4xx) codes of one outcome share a text, as in getBoardingPassLogName.
 */
class BoardingPassErrorMapper : IBoardingPassErrorMapper {

    override fun getErrorDescription(errorCode: Int): Int =
        when (errorCode) {
            // 301 has no parse-side counterpart and has its own text.
            301 -> R.string.error_boarding_pass_error_scan_failed_sdk_enrolment
            302, 401 -> R.string.error_config_not_found_error_sdk_enrolment
            303, 402 -> R.string.error_boarding_pass_error_format_not_supported_sdk_enrolment
            304, 403 -> R.string.error_boarding_pass_error_parser_sdk_enrolment
            305, 404 -> R.string.error_boarding_pass_error_not_valid_sdk_enrolment
            306, 405 -> R.string.error_failed_register_transaction_error_sdk_enrolment
            // 312 shares the permission text with 307 and 406.
            307, 406, 312 -> R.string.error_permission_not_granted_error_sdk_enrolment
            309, 408 -> R.string.error_boarding_pass_error_terms_and_conditions_rejected_sdk_enrolment
            311, 410 -> R.string.error_boarding_pass_error_barcode_empty_sdk_enrolment
            else -> R.string.feature_error_general_sdk_enrolment
        }
}
