package com.lannotix.fragment

/**
 * Names of the analytics events that the sign-up screens report.
 */
object AnalyticsConstants {
    const val SIGN_IN_ACCOUNT_DEACTIVATION_POPUP = "sign_in_account_deactivation_popup"
}
