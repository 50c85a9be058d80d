/*
 * Collects optional User properties one at a time in mutable fields, then turns them into a User
 * with a single constructor call. Each setter stores its argument and returns the same builder, so
 * calls chain in any order. A later call for the same property replaces the earlier value,
 * including when the new value is null. Properties never set stay null and reach User as null.
 * build reads the current fields without clearing them, so one builder can produce several Users,
 * each reflecting the values set up to that call.
 */
package com.lannotix.sso.models

class UserBuilder {
    /**
     * Every field starts as null and is written only by its matching setter; null is what build
     * passes for any property the caller skipped.
     */
    private var _activatedAt: String? = null
    private var _addressLine1: String? = null
    private var _addressLine2: String? = null
    private var _addressLine3: String? = null
    private var _baggageTypeId: String? = null
    private var _bigMemberId: String? = null
    private var _brirazoId: String? = null
    private var _brirazoLinkExpiresAt: String? = null
    private var _city: String? = null
    private var _cityPreference: String? = null
    private var _clientId: String? = null
    private var _country: String? = null
    private var _countryCode: String? = null
    private var _createdAt: String? = null
    private var _createdBySocial: String? = null
    private var _cultureCode: String? = null
    private var _dateOfBirth: String? = null
    private var _dialingCode: String? = null
    private var _email: String? = null
    private var _emergencyDialingCode: String? = null
    private var _emergencyFirstName: String? = null
    private var _emergencyLastName: String? = null
    private var _emergencyPhoneNumber: String? = null
    private var _emergencyRelationship: String? = null
    private var _faceId: String? = null
    /**
     * Holds a FaceProfile object rather than a string, and build passes it to User as given.
     */
    private var _faceProfile: FaceProfile? = null
    private var _firstLastNameChangeAt: String? = null
    private var _firstName: String? = null
    private var _gender: String? = null
    private var _id: String? = null
    private var _ipAddress: String? = null
    /**
     * A nullable Boolean keeps three states: true, false, and null when never set, so an unset
     * flag is not turned into false here.
     */
    private var _isInsured: Boolean? = null
    private var _lastName: String? = null
    private var _lastUpdatePwdDate: String? = null
    private var _loyaltyId: String? = null
    private var _loyaltyTier: String? = null
    private var _mobilePhone: String? = null
    private var _nationality: String? = null
    private var _navitaireCustomerNumber: String? = null
    private var _navitaireRegistrationCompletedAt: String? = null
    /**
     * Both newsletterIds and newsletterIdsList write this one field, and build hands it to User as
     * an array.
     */
    private var _newsletterIds: Array<String>? = null
    private var _notificationPreference: Boolean? = null
    private var _otp: String? = null
    private var _parentGuardian: String? = null
    private var _parentGuardianDocNumber: String? = null
    private var _parentGuardianEmail: String? = null
    private var _parentGuardianFullName: String? = null
    private var _parentGuardianRelationship: String? = null
    private var _paxType: String? = null
    private var _phoneNumber: String? = null
    private var _phoneNumberVerified: Boolean? = null
    private var _postalCode: String? = null
    private var _state: String? = null
    private var _status: String? = null
    private var _title: String? = null
    /**
     * The counters are Int? so that an unset counter (null) stays distinct from an explicit 0 when
     * it reaches User.
     */
    private var _updateMobilePhoneCount: Int? = null
    private var _updateNamesCount: Int? = null
    private var _updateUsernameCount: Int? = null
    private var _updatedBy: String? = null
    private var _username: String? = null
    private var _walletId: String? = null

    /**
     * Every setter below follows this pattern: apply runs the assignment on this builder and
     * returns it, so builder().firstName("A").lastName("B") sets both fields and yields the same
     * instance for further calls, while passing null erases an earlier value.
     */
    fun activatedAt(activatedAt: String?) = apply { _activatedAt = activatedAt }
    fun addressLine1(addressLine1: String?) = apply { _addressLine1 = addressLine1 }
    fun addressLine2(addressLine2: String?) = apply { _addressLine2 = addressLine2 }
    fun addressLine3(addressLine3: String?) = apply { _addressLine3 = addressLine3 }
    fun baggageTypeId(baggageTypeId: String?) = apply { _baggageTypeId = baggageTypeId }
    fun bigMemberId(bigMemberId: String?) = apply { _bigMemberId = bigMemberId }
    fun brirazoId(brirazoId: String?) = apply { _brirazoId = brirazoId }
    fun brirazoLinkExpiresAt(brirazoLinkExpiresAt: String?) = apply { _brirazoLinkExpiresAt = brirazoLinkExpiresAt }
    /**
     * The arguments are positional, so their order must follow User's constructor parameters, not
     * the alphabetical order of the fields. Each field is passed exactly once here. Swapping two
     * same-typed entries, such as two Strings, would still compile but would put values into the
     * wrong properties. Adding a property means a new field, a setter, and an argument at its
     * matching position in this call.
     */
    fun build(): User = User(_username, _gender, _notificationPreference, _isInsured, _cultureCode, _dialingCode, _mobilePhone, _status, _lastName, _phoneNumberVerified, _updateNamesCount, _phoneNumber, _paxType, _firstName, _title, _loyaltyTier, _id, _loyaltyId, _navitaireRegistrationCompletedAt, _dateOfBirth, _city, _country, _countryCode, _state, _clientId, _navitaireCustomerNumber, _addressLine1, _addressLine2, _addressLine3, _nationality, _postalCode, _emergencyRelationship, _emergencyPhoneNumber, _emergencyFirstName, _emergencyLastName, _emergencyDialingCode, _bigMemberId, _parentGuardian, _parentGuardianFullName, _parentGuardianEmail, _parentGuardianDocNumber, _parentGuardianRelationship, _ipAddress, _walletId, _activatedAt, _createdAt, _createdBySocial, _firstLastNameChangeAt, _lastUpdatePwdDate, _updatedBy, _updateUsernameCount, _baggageTypeId, _email, _cityPreference, _newsletterIds, _otp, _faceId, _faceProfile, _brirazoId, _brirazoLinkExpiresAt, _updateMobilePhoneCount)
    fun city(city: String?) = apply { _city = city }
    fun cityPreference(cityPreference: String?) = apply { _cityPreference = cityPreference }
    fun clientId(clientId: String?) = apply { _clientId = clientId }
    fun country(country: String?) = apply { _country = country }
    fun countryCode(countryCode: String?) = apply { _countryCode = countryCode }
    /**
     * Timestamps and dates such as this one are kept as plain Strings; the builder does no parsing
     * or format check, so whatever text is given passes to build unchanged.
     */
    fun createdAt(createdAt: String?) = apply { _createdAt = createdAt }
    fun createdBySocial(createdBySocial: String?) = apply { _createdBySocial = createdBySocial }
    fun cultureCode(cultureCode: String?) = apply { _cultureCode = cultureCode }
    fun dateOfBirth(dateOfBirth: String?) = apply { _dateOfBirth = dateOfBirth }
    fun dialingCode(dialingCode: String?) = apply { _dialingCode = dialingCode }
    fun email(email: String?) = apply { _email = email }
    fun emergencyDialingCode(emergencyDialingCode: String?) = apply { _emergencyDialingCode = emergencyDialingCode }
    fun emergencyFirstName(emergencyFirstName: String?) = apply { _emergencyFirstName = emergencyFirstName }
    fun emergencyLastName(emergencyLastName: String?) = apply { _emergencyLastName = emergencyLastName }
    fun emergencyPhoneNumber(emergencyPhoneNumber: String?) = apply { _emergencyPhoneNumber = emergencyPhoneNumber }
    fun emergencyRelationship(emergencyRelationship: String?) = apply { _emergencyRelationship = emergencyRelationship }
    fun faceId(faceId: String?) = apply { _faceId = faceId }
    fun faceProfile(faceProfile: FaceProfile?) = apply { _faceProfile = faceProfile }
    fun firstLastNameChangeAt(firstLastNameChangeAt: String?) = apply { _firstLastNameChangeAt = firstLastNameChangeAt }
    fun firstName(firstName: String?) = apply { _firstName = firstName }
    fun gender(gender: String?) = apply { _gender = gender }
    fun id(id: String?) = apply { _id = id }
    fun ipAddress(ipAddress: String?) = apply { _ipAddress = ipAddress }
    fun isInsured(isInsured: Boolean?) = apply { _isInsured = isInsured }
    fun lastName(lastName: String?) = apply { _lastName = lastName }
    fun lastUpdatePwdDate(lastUpdatePwdDate: String?) = apply { _lastUpdatePwdDate = lastUpdatePwdDate }
    fun loyaltyId(loyaltyId: String?) = apply { _loyaltyId = loyaltyId }
    fun loyaltyTier(loyaltyTier: String?) = apply { _loyaltyTier = loyaltyTier }
    fun mobilePhone(mobilePhone: String?) = apply { _mobilePhone = mobilePhone }
    fun nationality(nationality: String?) = apply { _nationality = nationality }
    fun navitaireCustomerNumber(navitaireCustomerNumber: String?) = apply { _navitaireCustomerNumber = navitaireCustomerNumber }
    fun navitaireRegistrationCompletedAt(navitaireRegistrationCompletedAt: String?) = apply { _navitaireRegistrationCompletedAt = navitaireRegistrationCompletedAt }
    /**
     * Stores the caller's array itself rather than a copy, so changes the caller makes to its
     * elements before build are seen by build.
     */
    fun newsletterIds(newsletterIds: Array<String>?) = apply { _newsletterIds = newsletterIds }
    /**
     * Accepts a List for callers that hold one: toTypedArray copies the elements into a new array,
     * so listOf("a", "b") becomes an array of those two strings, an empty list gives an empty
     * array rather than null, and a null list leaves the field null through the safe call.
     */
    fun newsletterIdsList(newsletterIds: List<String>?) = apply { _newsletterIds = newsletterIds?.toTypedArray() }
    fun notificationPreference(notificationPreference: Boolean?) = apply { _notificationPreference = notificationPreference }
    fun otp(otp: String?) = apply { _otp = otp }
    fun parentGuardian(parentGuardian: String?) = apply { _parentGuardian = parentGuardian }
    fun parentGuardianDocNumber(parentGuardianDocNumber: String?) = apply { _parentGuardianDocNumber = parentGuardianDocNumber }
    fun parentGuardianEmail(parentGuardianEmail: String?) = apply { _parentGuardianEmail = parentGuardianEmail }
    fun parentGuardianFullName(parentGuardianFullName: String?) = apply { _parentGuardianFullName = parentGuardianFullName }
    fun parentGuardianRelationship(parentGuardianRelationship: String?) = apply { _parentGuardianRelationship = parentGuardianRelationship }
    fun paxType(paxType: String?) = apply { _paxType = paxType }
    fun phoneNumber(phoneNumber: String?) = apply { _phoneNumber = phoneNumber }
    fun phoneNumberVerified(phoneNumberVerified: Boolean?) = apply { _phoneNumberVerified = phoneNumberVerified }
    fun postalCode(postalCode: String?) = apply { _postalCode = postalCode }
    fun state(state: String?) = apply { _state = state }
    fun status(status: String?) = apply { _status = status }
    fun title(title: String?) = apply { _title = title }
    fun updateMobilePhoneCount(updateMobilePhoneCount: Int?) = apply { _updateMobilePhoneCount = updateMobilePhoneCount }
    fun updateNamesCount(updateNamesCount: Int?) = apply { _updateNamesCount = updateNamesCount }
    fun updateUsernameCount(updateUsernameCount: Int?) = apply { _updateUsernameCount = updateUsernameCount }
    fun updatedBy(updatedBy: String?) = apply { _updatedBy = updatedBy }
    fun username(username: String?) = apply { _username = username }
    fun walletId(walletId: String?) = apply { _walletId = walletId }

    companion object {
        @JvmStatic
        fun builder(): UserBuilder = UserBuilder()
    }
}
