/*
 * Collects sign-up fields in a fluent builder and hands them to SignUpRequestBody in one build
 * call. Username and password are fixed at construction, while every other field starts null and
 * is set by a setter that returns the same builder, so setters chain in any order. Each build()
 * call creates a new body from the current field values, and setters called afterwards do not
 * change bodies already built.
 */
package com.lannotix.sso.models

/**
 * Username and password are the only required inputs, and as private vals no setter can replace
 * them once the builder exists.
 */
class SignUpRequestBodyBuilder(private val _username: String,
                                                private val _password: String) {

    /**
     * Each optional field stays null until its setter runs, and build() passes it through
     * unchanged, so an unset field reaches SignUpRequestBody as null; calling a setter twice keeps
     * only the last value, and passing null clears an earlier one.
     */
    private var _addressLine1: String? = null
    private var _city: String? = null
    private var _country: String? = null
    private var _cultureCode: String? = null
    private var _dateOfBirth: String? = null
    private var _dialingCode: String? = null
    private var _firstName: String? = null
    private var _gender: String? = null
    private var _lastName: String? = null
    private var _loyaltyId: String? = null
    private var _loyaltyTier: String? = null
    private var _mobilePhone: String? = null
    private var _nationality: String? = null
    private var _navitaireCustomerNumber: String? = null
    private var _notificationPreference: Boolean? = null
    private var _parentGuardian: String? = null
    private var _parentGuardianDocNumber: String? = null
    private var _parentGuardianEmail: String? = null
    private var _parentGuardianFullName: String? = null
    private var _paxType: String? = null
    private var _phoneNumber: String? = null
    private var _postalCode: String? = null
    private var _sendEmail: Boolean? = null
    private var _state: String? = null
    private var _title: String? = null

    /**
     * apply assigns the field and returns this builder, which lets calls chain, e.g. builder("u",
     * "p").city("x").title("y").build() sets two fields and leaves the rest null.
     */
    fun addressLine1(addressLine1: String?) = apply { _addressLine1 = addressLine1 }

    /**
     * Each field goes to its matching named argument, so the mapping stays correct even though the
     * order here differs from the field declarations; a field added to the builder only reaches
     * the body once it is also passed here.
     */
    fun build(): SignUpRequestBody {
        return SignUpRequestBody(
            username = _username,
            password = _password,
            addressLine1 = _addressLine1,
            navitaireCustomerNumber = _navitaireCustomerNumber,
            city = _city,
            country = _country,
            dateOfBirth = _dateOfBirth,
            firstName = _firstName,
            lastName = _lastName,
            gender = _gender,
            dialingCode = _dialingCode,
            phoneNumber = _phoneNumber,
            mobilePhone = _mobilePhone,
            nationality = _nationality,
            postalCode = _postalCode,
            notificationPreference = _notificationPreference,
            cultureCode = _cultureCode,
            state = _state,
            title = _title,
            parentGuardian = _parentGuardian,
            parentGuardianDocNumber = _parentGuardianDocNumber,
            parentGuardianEmail = _parentGuardianEmail,
            parentGuardianFullName = _parentGuardianFullName,
            loyaltyId = _loyaltyId,
            loyaltyTier = _loyaltyTier,
            paxType = _paxType,
            sendEmail = _sendEmail
        )
    }

    fun city(city: String?) = apply { _city = city }

    fun country(country: String?) = apply { _country = country }

    fun cultureCode(cultureCode: String?) = apply { _cultureCode = cultureCode }

    fun dateOfBirth(dateOfBirth: String?) = apply { _dateOfBirth = dateOfBirth }

    fun dialingCode(dialingCode: String?) = apply { _dialingCode = dialingCode }

    fun firstName(firstName: String?) = apply { _firstName = firstName }

    fun gender(gender: String?) = apply { _gender = gender }

    fun lastName(lastName: String?) = apply { _lastName = lastName }

    fun loyaltyId(loyaltyId: String?) = apply { _loyaltyId = loyaltyId }

    fun loyaltyTier(loyaltyTier: String?) = apply { _loyaltyTier = loyaltyTier }

    fun mobilePhone(mobilePhone: String?) = apply { _mobilePhone = mobilePhone }

    fun nationality(nationality: String?) = apply { _nationality = nationality }

    fun navitaireCustomerNumber(navitaireCustomerNumber: String?) = apply { _navitaireCustomerNumber = navitaireCustomerNumber }

    /**
     * Boolean? rather than Boolean, so when left unset it is sent as null, not false.
     */
    fun notificationPreference(notificationPreference: Boolean?) = apply { _notificationPreference = notificationPreference }

    fun parentGuardian(parentGuardian: String?) = apply { _parentGuardian = parentGuardian }

    fun parentGuardianDocNumber(parentGuardianDocNumber: String?) = apply { _parentGuardianDocNumber = parentGuardianDocNumber }

    fun parentGuardianEmail(parentGuardianEmail: String?) = apply { _parentGuardianEmail = parentGuardianEmail }

    fun parentGuardianFullName(parentGuardianFullName: String?) = apply { _parentGuardianFullName = parentGuardianFullName }

    fun paxType(paxType: String?) = apply { _paxType = paxType }

    fun phoneNumber(phoneNumber: String?) = apply { _phoneNumber = phoneNumber }

    fun postalCode(postalCode: String?) = apply { _postalCode = postalCode }

    fun sendEmail(sendEmail: Boolean?) = apply { _sendEmail = sendEmail }

    fun state(state: String?) = apply { _state = state }

    fun title(title: String?) = apply { _title = title }

    companion object {
        @JvmStatic
        fun builder(username: String, password: String): SignUpRequestBodyBuilder {
            return SignUpRequestBodyBuilder(username, password)
        }
    }
}
