/*
 * Holds the dialing code, number and country from a phone form, and derives validity, end-icon
 * visibility and error text from them.
 */
package com.lannotix.wallet.data

import android.content.Context
import androidx.annotation.Keep
import com.lannotix.core.utils.getRemoteString
import com.lannotix.sso.R

@Keep
data class OtpFormModel(
        val dialingCode: String? = null,
        val mobileNumber: String? = null,
        val countryCode: String? = null,
        val countryName: String? = null

) {


    fun shouldShowMobileNumberEndIcon(): Boolean =
            mobileNumber.isNullOrBlank().not()

    /**
     * Needs a non-empty dialing code and a number containing non-whitespace, so a number of only
     * spaces fails.
     */
    fun isFormValid() =
            (dialingCode.isNullOrEmpty().not() && mobileNumber.isNullOrBlank().not())

    /**
     * A null number yields no error text; only a present but blank number does.
     */
    fun getMobileNumberErrorMessage(context: Context): String =
            if (mobileNumber?.isBlank() == true)
                context.getRemoteString(R.string.error_enter_valid_number)
            else ""

    val dialCodeErrorMessage: String
            get() = if (dialingCode?.isEmpty() == true) " " else ""
    
    val dialCodeForDisplay: String get() = dialingCode?.let { "+$it" } ?: ""
}
