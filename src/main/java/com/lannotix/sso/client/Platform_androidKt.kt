/*
 * Validates phone numbers with libphonenumber and reuses one lazily created PhoneNumberUtil. Any
 * exception thrown during validation yields false instead of propagating.
 */
package com.lannotix.sso.client

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

private val phoneNumberUtil by lazy {
    PhoneNumberUtil.getInstance()
}

internal fun isValidPhoneNumber(
    countryCode: Int,
    nationalNumber: Long,
): Boolean = runCatching {
    phoneNumberUtil.isValidNumber(
        Phonenumber.PhoneNumber().apply {
            this.countryCode = countryCode
            this.nationalNumber = nationalNumber
        },
    )
}.getOrDefault(false)
