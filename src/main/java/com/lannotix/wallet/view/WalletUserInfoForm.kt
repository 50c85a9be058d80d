/*
 * Holds the editable wallet profile fields and derives the form's validation state from them.
 * profileData builds a form from UserData, splitting the stored mobile number into dial code and
 * local number, and records a snapshot of itself in initialValue. Later copies made with copy keep
 * that snapshot, so the changed-checks compare the current email and mobile number against the
 * loaded values. Email status codes drive whether Save is enabled, the end icon and the error
 * text.
 */
package com.lannotix.wallet.view

import android.content.Context
import androidx.annotation.Keep
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.isValidEmail
import com.lannotix.sso.R
import com.lannotix.wallet.data.UserData

@Keep
data class WalletUserInfoForm constructor(
    val nickName: String? = null,
    val fullName: String? = null,
    val countryCode: String? = null,
    val email: String? = null,
    val countryName: String? = null,
    val identificationNumber: String? = null,
    val mobileNumber: String? = null,
    val dialCode: String? = null,
    val profileId: String? = null,
    var initialValue: WalletUserInfoForm? = null,
    val dateOfBirth: String? = null
) {
    companion object {
        /**
         * Matches the status code that getEmailStatus returns for an address that passes
         * isValidEmail.
         */
        private const val EMAIL_VALID = 1

        @JvmStatic
        fun profileData(userData: UserData?): WalletUserInfoForm {
            return if (userData != null) {
                // The first element of the parsed pair becomes dialCode and the second becomes
                // mobileNumber; a null result leaves both null.
                val parsedNumber = CoreUtils.parseInternationalNumber(userData.mobileNo)
                WalletUserInfoForm(
                    nickName = userData.nickName,
                    fullName = userData.fullName,
                    countryCode = userData.mobileNoCountryCode,
                    email = userData.email,
                    countryName = userData.nationalityCountryCode,
                    identificationNumber = userData.identificationNo,
                    mobileNumber = parsedNumber?.second,
                    dialCode = parsedNumber?.first,
                    profileId = userData.id,
                    dateOfBirth = userData.dateOfBirth
                ).apply {
                    // The snapshot is taken after construction, so its own initialValue is null.
                    // Copies made later with copy(email = ...) carry this same snapshot forward.
                    initialValue = copy()
                }
            } else WalletUserInfoForm()
        }
    }

    // initialValue and dateOfBirth take no part in equality
    override fun equals(other: Any?): Boolean {
        return if (other is WalletUserInfoForm) {
            (nickName == other.nickName) && (fullName == other.fullName) && (countryCode == other.countryCode) && (email == other.email)
                    && (countryName == other.countryName) && (identificationNumber == other.identificationNumber)
                    && (mobileNumber == other.mobileNumber) && (dialCode == other.dialCode)
                    && (profileId == other.profileId)
        } else false
    }

    /**
     * Save is enabled only for a changed and valid email; a changed mobile number alone never
     * enables it.
     */
    fun isSaveButtonEnabled() = isEmailChanged() && (getEmailStatus() == EMAIL_VALID)
    /**
     * For a form built from null UserData, initialValue is null, so any non-null email counts as
     * changed.
     */
    fun isEmailChanged() = (email != initialValue?.email)
    fun setCountryCode(context: Context): String {
        // Falls back to the remote dialing_code string when isSet rejects countryCode, and to ""
        // if the chosen value is null.
        return (if (!countryCode.isSet()) context.getRemoteString(
            R.string.dialing_code
        ) else countryCode) ?: ""
    }

    fun shouldShowEmailEndIcon() = (getEmailStatus() == EMAIL_VALID)
    /**
     * Status codes are 0 for null, -1 for empty, 1 for valid and -2 for non-empty invalid text.
     */
    private fun getEmailStatus() = when {
        (email == null) -> 0
        email.isEmpty() -> -1
        email.isValidEmail() -> 1
        else -> -2
    }

    fun isMobileNumberChanged() = (mobileNumber != initialValue?.mobileNumber)
    fun isMobileNumberValid() = !mobileNumber.isNullOrEmpty()
    fun getDialCodeForDisplay(): String = dialCode?.let { "+$it" } ?: ""

    /**
     * An empty email yields a single space, while null and valid email both yield an empty string.
     */
    fun getEmailErrorMessage(context: Context) = when (getEmailStatus()) {
        -1 -> " "
        1 -> ""
        -2 -> context.getRemoteString(R.string.error_invalid_email)
        else -> ""
    }

    /**
     * A null number gives "" because the comparison with true fails; "" or whitespace-only text
     * gives the error.
     */
    fun getMobileNumberErrorMessage(context: Context) =
        if (mobileNumber?.isBlank() == true) context.getRemoteString(
            R.string.error_enter_valid_number
        ) else ""

    fun shouldShowMobileNumberEndIcon() = !mobileNumber.isNullOrBlank()
}
