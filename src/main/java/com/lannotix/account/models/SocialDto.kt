/*
 * Returns "DD-MM" for a null or empty birth date; otherwise calls getDateFormatter with the
 * patterns ddMMyyyy and dd MMMM.
 */
package com.lannotix.account.models

import com.lannotix.core.utils.getDateFormatter

fun String?.formatBirthDate(): String {
    return if (isNullOrEmpty()) "DD-MM" else getDateFormatter("ddMMyyyy", "dd MMMM")
}
