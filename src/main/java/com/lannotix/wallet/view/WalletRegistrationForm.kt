/*
 * An immutable registration form model that turns each text field into a status code: 0 for null
 * (not yet entered), -1 for empty, 1 for accepted and -2 for an invalid email. Error-message
 * getters, end-icon checks and isFormValid all read these codes, so one field value drives its
 * error text, its end icon and overall validity together. The model is parcelled by hand with a
 * Creator that reads the fields back in constructor order.
 */
package com.lannotix.wallet.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isValidEmail
import com.lannotix.wallet.R

/**
 * Form model for Registration flow.
 * @param [nickName] nickName
 * @param [fullName] fullName
 * @param [email] email of the user
 * @param [countryName] country name
 * @param [countryCode] country code
 * @param [identificationNumber] identification text entered by user
 */
@Keep // Proguard: To prevent this class from getting removed by proguard.
@SuppressLint("ParcelClassLoader")
data class WalletRegistrationForm(
    val nickName: String? = null,
    val fullName: String? = null,
    val countryCode: String? = null,
    val email: String? = null,
    val countryName: String? = null,
    val identificationNumber: String? = null,
    val dateOfBirth: String? = null
) : Parcelable {
    /**
     * Any non-empty nickname gives 1, so the -2 branch is never returned here; fullName and
     * identificationNumber follow the same pattern.
     */
    private val nickNameStatus: Int
        get() {
            return when {
                nickName == null -> 0
                nickName.isEmpty() -> -1
                nickName.length > 0 -> 1
                else -> -2
            }
        }

    private val fullNameStatus: Int
        get() {
            return when {
                fullName == null -> 0
                fullName.isEmpty() -> -1
                fullName.length > 0 -> 1
                else -> -2
            }
        }

    private val identificationNumberStatus: Int
        get() {
            return when {
                identificationNumber == null -> 0
                identificationNumber.isEmpty() -> -1
                identificationNumber.isNotEmpty() -> 1
                else -> -2
            }
        }

    /**
     * Unlike the other fields, a non-empty email can give -2 when it fails isValidEmail.
     */
    private val emailStatus: Int
        get() {
            return when {
                email == null -> 0
                email.isEmpty() -> -1
                email.isValidEmail() -> 1
                else -> -2
            }
        }

    /**
     * An empty field gives a single space, which is not the same as the empty string returned when
     * there is no error; null (0) also gives the empty string, so an untouched field shows no
     * error.
     */
    fun getNickNameErrorMessage(context: Context): String {
        return when (nickNameStatus) {
            -1 -> " "
            else -> ""
        }
    }

    fun getFullNameErrorMessage(context: Context): String {
        return when (fullNameStatus) {
            -1 -> " "
            else -> ""
        }
    }

    /**
     * Only this getter has text for -2, the invalid-email message looked up through
     * getRemoteString.
     */
    fun getEmailErrorMessage(context: Context): String {
        return when (emailStatus) {
            -1 -> " "
            -2 -> context.getRemoteString(R.string.wallet_registration_text_err_invalid_email)
            else -> ""
        }
    }

    fun getIdentificationErrorMessage(context: Context): String {
        return when (identificationNumberStatus) {
            -1 -> " "
            else -> ""
        }
    }

    /**
     * Only an empty country name gives the single-space error; null gives "".
     */
    val countryErrorMessage: String
        get() {
            return if (countryName?.isEmpty() == true) " " else ""
        }

    /**
     * Always empty, so the date-of-birth end icon depends only on dateOfBirth.
     */
    val dateOfBirthError: String
        get() {
            return ""
        }


    fun shouldShowNickNameEndIcon(): Boolean {
        return nickNameStatus == 1
    }

    fun shouldShowFullNameEndIcon(): Boolean {
        return fullNameStatus == 1
    }

    fun shouldShowEmailEndIcon(): Boolean {
        return emailStatus == 1
    }

    fun shouldIdentificationErrorEndIcon(): Boolean {
        return identificationNumberStatus == 1
    }

    /**
     * Any non-null dateOfBirth shows the icon, including "", whereas isFormValid needs it to be
     * non-empty.
     */
    fun shouldShowDateOfBirthEndIcon(): Boolean {
        return dateOfBirthError.isEmpty() && dateOfBirth != null
    }


    /**
     * Needs every status to be 1 and both country name and date of birth non-empty; countryCode is
     * not checked. For example, a form that is complete except that email is null fails because
     * emailStatus is 0.
     */
    fun isFormValid(): Boolean {
        return nickNameStatus == 1
                && fullNameStatus == 1
                && countryName?.isNotEmpty() == true
                && emailStatus == 1
                && identificationNumberStatus == 1
                && dateOfBirth?.isNotEmpty() == true
    }

    /**
     * The write order must match the positional reads in createFromParcel, which follow the
     * constructor parameter order; swapping two writes would swap those fields on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickName)
        parcel.writeString(fullName)
        parcel.writeString(countryCode)
        parcel.writeString(email)
        parcel.writeString(countryName)
        parcel.writeString(identificationNumber)
        parcel.writeString(dateOfBirth)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads seven strings in the same order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<WalletRegistrationForm> {
        override fun createFromParcel(parcel: Parcel): WalletRegistrationForm {
            return WalletRegistrationForm(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletRegistrationForm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletRegistrationForm> = Creator()
    }
}
