/*
 * Collects the values for a UserUpdateRequestBody one at a time and then creates it in a single
 * call. The two booleans are fixed when the builder is made, either through the constructor or the
 * companion builder factory. Every other field starts as null and is set by a chainable method of
 * the same name. build reads whatever the fields hold at that moment, so setters must run before
 * it, and setters called afterwards only affect later builds.
 */
package com.lannotix.sso.models

/**
 * Both flags are required and have no setters, so their values cannot change after construction.
 * Each build call reuses them.
 */
class UserUpdateRequestBodyBuilder(
    private val _notificationPreference: Boolean,
    private val _isInsured: Boolean
) {
    /**
     * None of the optional fields below is set by default; a field never touched reaches the built
     * body as null.
     */
    private var _addressLine1: String? = null
    private var _addressLine2: String? = null
    private var _addressLine3: String? = null
    private var _city: String? = null
    private var _country: String? = null
    private var _dateOfBirth: String? = null
    private var _firstName: String? = null
    private var _lastName: String? = null
    private var _gender: String? = null
    private var _mobilePhone: String? = null
    private var _nationality: String? = null
    private var _postalCode: String? = null
    private var _cultureCode: String? = null
    private var _state: String? = null
    private var _title: String? = null
    /**
     * Holds an array reference rather than a list, and is filled by either newsletterIds or
     * newsletterIdsList, whichever was called last.
     */
    private var _newsletterIds: Array<String>? = null
    private var _parentGuardian: String? = null
    private var _parentGuardianDocNumber: String? = null
    private var _parentGuardianEmail: String? = null
    private var _parentGuardianFullName: String? = null
    private var _emergencyRelationship: String? = null
    private var _emergencyDialingCode: String? = null
    private var _emergencyPhoneNumber: String? = null
    private var _emergencyLastName: String? = null
    private var _emergencyFirstName: String? = null
    private var _baggageTypeId: String? = null
    private var _walletId: String? = null

    /**
     * Every setter follows this pattern: it overwrites the field, so a repeated call keeps only
     * the last value, and passing null clears a value set earlier. It returns the same builder,
     * which allows calls to be chained in any order.
     */
    fun addressLine1(addressLine1: String?): UserUpdateRequestBodyBuilder {
        this._addressLine1 = addressLine1
        return this
    }

    fun addressLine2(addressLine2: String?): UserUpdateRequestBodyBuilder {
        this._addressLine2 = addressLine2
        return this
    }

    fun addressLine3(addressLine3: String?): UserUpdateRequestBodyBuilder {
        this._addressLine3 = addressLine3
        return this
    }

    fun baggageTypeId(baggageTypeId: String?): UserUpdateRequestBodyBuilder {
        this._baggageTypeId = baggageTypeId
        return this
    }

    /**
     * Each call creates a new body from the current field values, so the builder can be adjusted
     * and built again.
     */
    fun build(): UserUpdateRequestBody {
        // The arguments are positional, so this order must match the parameter order of
        // UserUpdateRequestBody's constructor. Note that the notification flag sits between
        // postalCode and cultureCode, and the insured flag sits between baggageTypeId and
        // walletId. Moving a line would silently put a value into the wrong field whenever the
        // neighbouring types match.
        return UserUpdateRequestBody(
            _addressLine1,
            _addressLine2,
            _addressLine3,
            _city,
            _country,
            _dateOfBirth,
            _firstName,
            _lastName,
            _gender,
            _mobilePhone,
            _nationality,
            _postalCode,
            _notificationPreference,
            _cultureCode,
            _state,
            _title,
            _newsletterIds,
            _parentGuardian,
            _parentGuardianDocNumber,
            _parentGuardianEmail,
            _parentGuardianFullName,
            _emergencyRelationship,
            _emergencyDialingCode,
            _emergencyPhoneNumber,
            _emergencyLastName,
            _emergencyFirstName,
            _baggageTypeId,
            _isInsured,
            _walletId,
        )
    }

    fun city(city: String?): UserUpdateRequestBodyBuilder {
        this._city = city
        return this
    }

    fun country(country: String?): UserUpdateRequestBodyBuilder {
        this._country = country
        return this
    }

    fun cultureCode(cultureCode: String?): UserUpdateRequestBodyBuilder {
        this._cultureCode = cultureCode
        return this
    }

    fun dateOfBirth(dateOfBirth: String?): UserUpdateRequestBodyBuilder {
        this._dateOfBirth = dateOfBirth
        return this
    }

    fun emergencyDialingCode(emergencyDialingCode: String?): UserUpdateRequestBodyBuilder {
        this._emergencyDialingCode = emergencyDialingCode
        return this
    }

    fun emergencyFirstName(emergencyFirstName: String?): UserUpdateRequestBodyBuilder {
        this._emergencyFirstName = emergencyFirstName
        return this
    }

    fun emergencyLastName(emergencyLastName: String?): UserUpdateRequestBodyBuilder {
        this._emergencyLastName = emergencyLastName
        return this
    }

    fun emergencyPhoneNumber(emergencyPhoneNumber: String?): UserUpdateRequestBodyBuilder {
        this._emergencyPhoneNumber = emergencyPhoneNumber
        return this
    }

    fun emergencyRelationship(emergencyRelationship: String?): UserUpdateRequestBodyBuilder {
        this._emergencyRelationship = emergencyRelationship
        return this
    }

    fun firstName(firstName: String?): UserUpdateRequestBodyBuilder {
        this._firstName = firstName
        return this
    }

    fun gender(gender: String?): UserUpdateRequestBodyBuilder {
        this._gender = gender
        return this
    }

    fun lastName(lastName: String?): UserUpdateRequestBodyBuilder {
        this._lastName = lastName
        return this
    }

    fun mobilePhone(mobilePhone: String?): UserUpdateRequestBodyBuilder {
        this._mobilePhone = mobilePhone
        return this
    }

    fun nationality(nationality: String?): UserUpdateRequestBodyBuilder {
        this._nationality = nationality
        return this
    }

    /**
     * Stores the caller's array object itself, so a later change to that array is seen by the next
     * build and by bodies already built from it.
     */
    fun newsletterIds(newsletterIds: Array<String>?): UserUpdateRequestBodyBuilder {
        this._newsletterIds = newsletterIds
        return this
    }

    /**
     * toTypedArray creates a new array from the list, so later changes to the list do not reach
     * the builder. A null list clears the field, and an empty list yields an empty array rather
     * than null.
     */
    fun newsletterIdsList(newsletterIds: List<String>?): UserUpdateRequestBodyBuilder {
        this._newsletterIds = newsletterIds?.toTypedArray()
        return this
    }

    companion object {
        /**
         * Exposes the factory as a static method to Java callers, so they can write
         * UserUpdateRequestBodyBuilder.builder(...) without going through Companion.
         */
        @JvmStatic
        fun builder(
            notificationPreference: Boolean,
            isInsured: Boolean
        ): UserUpdateRequestBodyBuilder {
            return UserUpdateRequestBodyBuilder(
                notificationPreference,
                isInsured
            )
        }
    }

    fun parentGuardian(parentGuardian: String?): UserUpdateRequestBodyBuilder {
        this._parentGuardian = parentGuardian
        return this
    }

    fun parentGuardianDocNumber(parentGuardianDocNumber: String?): UserUpdateRequestBodyBuilder {
        this._parentGuardianDocNumber = parentGuardianDocNumber
        return this
    }

    fun parentGuardianEmail(parentGuardianEmail: String?): UserUpdateRequestBodyBuilder {
        this._parentGuardianEmail = parentGuardianEmail
        return this
    }

    fun parentGuardianFullName(parentGuardianFullName: String?): UserUpdateRequestBodyBuilder {
        this._parentGuardianFullName = parentGuardianFullName
        return this
    }

    fun postalCode(postalCode: String?): UserUpdateRequestBodyBuilder {
        this._postalCode = postalCode
        return this
    }

    fun state(state: String?): UserUpdateRequestBodyBuilder {
        this._state = state
        return this
    }

    fun title(title: String?): UserUpdateRequestBodyBuilder {
        this._title = title
        return this
    }

    /**
     * Like the other setters, this returns the builder, so the chain usually ends with build.
     */
    fun walletId(walletId: String?): UserUpdateRequestBodyBuilder {
        this._walletId = walletId
        return this
    }
}
