/*
 * Enumerates the two OTP choices, EMAIL and SMS, as constants.
 */
package com.lannotix.sso.models

enum class OtpOptions {
    EMAIL, SMS
}
