/*
 * Holds the state of a shipping-address entry form and derives per-field validation, error text
 * and button states from it. fromShippingAddress builds an edit-mode form from a stored address
 * and keeps a snapshot in initialValue; toShippingAddress turns the form back into a
 * ShippingAddress. Each private status method returns DEFAULT for null, INVALID for a length
 * breach, VALID when non-empty and the matching apiError code is absent, and INVALID_SPACE
 * otherwise. The public error-message and end-icon methods translate those statuses for the view,
 * and isFormValid and isSaveButtonEnabled combine them with checks on state, dial code and
 * country.
 */
package com.lannotix.sso.account.addresses

import android.content.Context
import androidx.annotation.Keep
import com.lannotix.core.utils.CoreUtils
import com.lannotix.sso.R
import com.lannotix.sso.userInfo.model.ShippingAddress

/**
 * A null field means it has not been entered yet, so its status stays DEFAULT and no error is
 * shown.
 */
@Keep
data class AddressForm(
    val addressId: String? = null,
    val label: String? = null,
    val contactName: String? = null,
    val dialCode: String? = null,
    val mobileNumber: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val addressLine: String? = null,
    val postCode: String? = null,
    val city: String? = null,
    val state: String? = null,
    var isPreferred: Boolean = false,
    val inEditMode: Boolean = false,
    var hasChanges: Boolean = false,
    var initialValue: AddressForm? = null,
    val apiError: String? = null
) {

    companion object {
        @JvmStatic
        fun fromShippingAddress(shippingAddress: ShippingAddress?): AddressForm {
            // A null address yields an empty form with inEditMode false, so isSaveButtonEnabled
            // then depends only on isFormValid.
            return shippingAddress?.let {
                // The pair's first value becomes the dial code and its second the mobile number; a
                // null result leaves both fields null.
                val pair = CoreUtils.parseInternationalNumber(it.contactNumber)
                AddressForm(
                    addressId = it.id,
                    label = it.label,
                    contactName = it.contactName,
                    dialCode = pair?.first,
                    mobileNumber = pair?.second,
                    countryCode = it.countryCode,
                    countryName = it.country,
                    addressLine = it.place,
                    postCode = it.postalCode,
                    city = it.city,
                    state = it.state,
                    inEditMode = true,
                    isPreferred = it.isPreferred
                ).also {
                    // copy() runs before initialValue is set, so the snapshot's own initialValue
                    // is null; isSaveButtonEnabled later compares the form against this snapshot.
                    it.initialValue = it.copy()
                }
            } ?: AddressForm()
        }
    }

    // Country code, edit mode, change flag, initial value and API error take no part in equality.
    override fun equals(other: Any?): Boolean {
        val form = other as? AddressForm ?: return false
        return addressId == form.addressId &&
                label == form.label &&
                contactName == form.contactName &&
                dialCode == form.dialCode &&
                mobileNumber == form.mobileNumber &&
                countryName == form.countryName &&
                addressLine == form.addressLine &&
                postCode == form.postCode &&
                city == form.city &&
                state == form.state &&
                isPreferred == form.isPreferred
    }

    /**
     * The id is always null, and the dial code and mobile number are joined with no separator,
     * e.g. "60" and "123456" give "60123456".
     */
    fun toShippingAddress(): ShippingAddress {
        return ShippingAddress(
            id = null,
            label = this.label,
            contactName = this.contactName,
            contactNumber = "${this.dialCode}${this.mobileNumber}",
            isPreferred = this.isPreferred,
            country = this.countryName,
            countryCode = this.countryCode,
            state = this.state,
            city = this.city,
            postalCode = this.postCode,
            place = this.addressLine
        )
    }

    /**
     * A label is accepted only at 3 to 20 characters. An empty label has length 0, so it gets
     * INVALID rather than INVALID_SPACE. INVALID_SPACE is reached only when apiError carries the
     * label code.
     */
    private fun getLabelStatus(): Status {
        return when {
            this.label == null -> Status.DEFAULT
            this.label.length > 20 || this.label.length < 3 -> Status.INVALID
            this.label.isNotEmpty() && this.apiError != "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL" -> Status.VALID
            else -> Status.INVALID_SPACE
        }
    }

    /**
     * An empty name is not over 32 characters and fails isNotEmpty, so it falls to INVALID_SPACE.
     */
    private fun getContactNameStatus(): Status {
        return when {
            this.contactName == null -> Status.DEFAULT
            this.contactName.length > 32 -> Status.INVALID
            this.contactName.isNotEmpty() && this.apiError != "SHIPPING_ADDRESS_INVALID_CONTACT_NAME" -> Status.VALID
            else -> Status.INVALID_SPACE
        }
    }

    /**
     * There is no length check here, so this method never returns INVALID.
     */
    private fun getMobileNumberStatus(): Status {
        return when {
            this.mobileNumber == null -> Status.DEFAULT
            this.mobileNumber.isNotEmpty() && this.apiError != "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER" -> Status.VALID
            else -> Status.INVALID_SPACE
        }
    }

    /**
     * The address line, post code and city follow the contact-name pattern with limits of 255, 10
     * and 255 characters.
     */
    private fun getAddressLineStatus(): Status {
        return when {
            this.addressLine == null -> Status.DEFAULT
            this.addressLine.length > 255 -> Status.INVALID
            this.addressLine.isNotEmpty() && this.apiError != "SHIPPING_ADDRESS_INVALID_PLACE" -> Status.VALID
            else -> Status.INVALID_SPACE
        }
    }

    private fun getPostCodeStatus(): Status {
        return when {
            this.postCode == null -> Status.DEFAULT
            this.postCode.length > 10 -> Status.INVALID
            this.postCode.isNotEmpty() && this.apiError != "SHIPPING_ADDRESS_INVALID_POSTAL_CODE" -> Status.VALID
            else -> Status.INVALID_SPACE
        }
    }

    private fun getCityStatus(): Status {
        return when {
            this.city == null -> Status.DEFAULT
            this.city.length > 255 -> Status.INVALID
            this.city.isNotEmpty() && this.apiError != "SHIPPING_ADDRESS_INVALID_AREA" -> Status.VALID
            else -> Status.INVALID_SPACE
        }
    }

    // INVALID marks a length violation, INVALID_SPACE any other failed check.
    enum class Status {
        DEFAULT,
        VALID,
        INVALID,
        INVALID_SPACE
    }

    /**
     * INVALID_SPACE maps to a single space, a non-empty result with no visible text, while DEFAULT
     * and VALID map to the empty string.
     */
    fun getLabelErrorMessage(context: Context): String {
        return when (getLabelStatus()) {
            Status.DEFAULT -> ""
            Status.VALID -> ""
            // Arguments are the field name, then the minimum and maximum length, e.g. a two-letter
            // label gives the hint_label text with 3 and 20.
            Status.INVALID -> context.getString(R.string.error_address_length,
                context.getString(R.string.hint_label),
                3,
                20)
            Status.INVALID_SPACE ->" "
        }
    }

    fun getContactNameErrorMessage(context: Context): String {
        return when (getContactNameStatus()) {
            Status.DEFAULT -> ""
            Status.VALID -> ""
            // The minimum passed is 1, although the status checks only the upper bound; an empty
            // name is reported as INVALID_SPACE instead.
            Status.INVALID -> context.getString(R.string.error_address_length,
                context.getString(R.string.sso_address_details_text_contact_name),
                1,
                32)
            Status.INVALID_SPACE ->" "
        }
    }

    fun getMobileNumberErrorMessage(context: Context): String {
        return when (getMobileNumberStatus()) {
            Status.DEFAULT -> ""
            Status.VALID -> ""
            // INVALID cannot occur for the mobile number, so only INVALID_SPACE produces a
            // message.
            Status.INVALID -> ""
            Status.INVALID_SPACE -> context.getString(R.string.error_enter_valid_number)
        }
    }

    fun getAddressLineErrorMessage(context: Context): String {
        return when (getAddressLineStatus()) {
            Status.DEFAULT -> ""
            Status.VALID -> ""
            Status.INVALID -> context.getString(R.string.error_address_length,
                context.getString(R.string.address_line),
                1,
                255)
            Status.INVALID_SPACE ->" "
        }
    }

    fun getPostCodeErrorMessage(context: Context): String {
        return when (getPostCodeStatus()) {
            Status.DEFAULT -> ""
            Status.VALID -> ""
            Status.INVALID -> context.getString(R.string.error_address_length,
                context.getString(R.string.post_code),
                1,
                10)
            Status.INVALID_SPACE ->" "
        }
    }

    /**
     * Only an empty string is flagged; null counts as not yet entered.
     */
    fun getStateErrorMessage(): String {
        return if (this.state != null && this.state.isEmpty())
            " "
        else
            ""
    }

    fun getCityErrorMessages(context: Context): String {
        return when (getCityStatus()) {
            Status.DEFAULT -> ""
            Status.VALID -> ""
            Status.INVALID -> context.getString(R.string.error_address_length,
                context.getString(R.string.city),
                1,
                255)
            Status.INVALID_SPACE ->" "
        }
    }

    /**
     * Same rule as for state: only an empty dial code is flagged.
     */
    fun getDialCodeErrorMessage(): String {
        return if (this.dialCode != null && this.dialCode.isEmpty())
            " "
        else
            ""
    }

    /**
     * Prepends a plus sign, e.g. "60" shows as "+60".
     */
    fun getDialCodeForDisplay(): String {
        return if (this.dialCode != null)
            "+${this.dialCode}"
        else
            ""
    }

    /**
     * Same rule as for state: only an empty country name is flagged.
     */
    fun getCountryErrorMessage(): String {
        return if (this.countryName != null && this.countryName.isEmpty())
            " "
        else
            ""
    }

    /**
     * End icons appear only for VALID, so an untouched (DEFAULT) field shows none.
     */
    fun shouldShowContactNameEndIcon(): Boolean {
        return getContactNameStatus() == Status.VALID
    }

    fun shouldShowLabelEndIcon(): Boolean {
        return getLabelStatus() == Status.VALID
    }

    fun shouldShowMobileNumberEndIcon(): Boolean {
        return getMobileNumberStatus() == Status.VALID
    }

    fun shouldShowAddressLineEndIcon(): Boolean {
        return getAddressLineStatus() == Status.VALID
    }

    fun shouldShowPostCodeEndIcon(): Boolean {
        return getPostCodeStatus() == Status.VALID
    }

    fun shouldShowCityEndIcon(): Boolean {
        return getCityStatus() == Status.VALID
    }

    /**
     * In edit mode the form must also differ from its snapshot under the custom equals. Changing
     * only countryCode therefore leaves the button disabled.
     */
    fun isSaveButtonEnabled(): Boolean {
        return if (!this.inEditMode) {
            isFormValid()
        } else {
            // If initialValue is null, this comparison is true for any form, so validity alone
            // decides.
            isFormValid() && this.initialValue != this
        }
    }

    // Enabled in edit mode or once any field has been set.
    fun isActionButtonEnabled(): Boolean {
        return inEditMode ||
                label != null ||
                contactName != null ||
                dialCode != null ||
                mobileNumber != null ||
                countryName != null ||
                addressLine != null ||
                postCode != null ||
                city != null ||
                state != null
    }

    /**
     * Dial code, country and state have no status method, so they are checked here for non-empty
     * values; countryCode is not checked at all.
     */
    fun isFormValid(): Boolean {
        return getLabelStatus() == Status.VALID &&
                getContactNameStatus() == Status.VALID &&
                (this.dialCode != null && this.dialCode.isNotEmpty() &&
                        getMobileNumberStatus() == Status.VALID) &&
                (this.countryName != null && this.countryName.isNotEmpty() &&
                        getAddressLineStatus() == Status.VALID &&
                        getPostCodeStatus() == Status.VALID &&
                        getCityStatus() == Status.VALID &&
                        this.state != null && this.state.isNotEmpty())
    }


}
