/*
 * Gathers optional Customer values through chained setter calls and turns them into a Customer on
 * build. Each setter stores its argument in a private nullable field and returns the same builder.
 * build reads all eleven fields when it is called, so it can be called more than once and reflects
 * any later setter calls.
 */
package com.lannotix.avalon.models

/**
 * Builder for [Customer].
 */
class CustomerBuilder {
    /**
     * Every field starts null, and build passes them to Customer by position in its own order,
     * starting with ssoUserId, so a new field must be placed to match the constructor.
     */
    private var _dialingCode: String? = null
    private var _email: String? = null
    private var _firstName: String? = null
    private var _fullName: String? = null
    private var _lastName: String? = null
    private var _loyaltyId: String? = null
    private var _middleName: String? = null
    private var _navitaireId: String? = null
    private var _passengerNumber: String? = null
    private var _phoneNo: String? = null
    private var _ssoUserId: String? = null

    /**
     * Creates [Customer] instance based on builder property.
     */
    fun build() = Customer(
        _ssoUserId,
        _navitaireId,
        _loyaltyId,
        _email,
        _firstName,
        _middleName,
        _lastName,
        _fullName,
        _dialingCode,
        _phoneNo,
        _passengerNumber
    )

    /**
     * Each setter returns this so calls can be chained; passing null clears a value set earlier.
     */
    fun dialingCode(dialingCode: String?): CustomerBuilder {
        _dialingCode = dialingCode
        return this
    }

    fun email(email: String?): CustomerBuilder {
        _email = email
        return this
    }

    fun firstName(firstName: String?): CustomerBuilder {
        _firstName = firstName
        return this
    }

    fun fullName(fullName: String?): CustomerBuilder {
        _fullName = fullName
        return this
    }

    fun lastName(lastName: String?): CustomerBuilder {
        _lastName = lastName
        return this
    }

    fun loyaltyId(loyaltyId: String?): CustomerBuilder {
        _loyaltyId = loyaltyId
        return this
    }

    fun middleName(middleName: String?): CustomerBuilder {
        _middleName = middleName
        return this
    }

    fun navitaireId(navitaireId: String?): CustomerBuilder {
        _navitaireId = navitaireId
        return this
    }

    fun passengerNumber(passengerNumber: String?): CustomerBuilder {
        _passengerNumber = passengerNumber
        return this
    }

    fun phoneNo(phoneNo: String?): CustomerBuilder {
        _phoneNo = phoneNo
        return this
    }

    fun ssoUserId(ssoUserId: String?): CustomerBuilder {
        _ssoUserId = ssoUserId
        return this
    }

    companion object {
        /**
         * JvmStatic lets Java callers write CustomerBuilder.builder() without going through
         * Companion.
         */
        @JvmStatic
        fun builder() = CustomerBuilder()
    }
}
