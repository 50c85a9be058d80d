/*
 * Collects shipping address fields one setter at a time and hands them to ShippingAddress in a
 * single build call. Each setter stores its value and returns the same builder, so calls chain in
 * any order; fields never set stay null.
 */
package com.lannotix.sso.models

class ShippingAddressBuilder {
    private var _shippingAddressId : String? = null
    private var _contactName : String? = null
    private var _contactNumber : String? = null
    private var _isPreferred : Boolean? = null
    private var _label : String? = null
    private var _dialingCode : String? = null
    private var _phoneNumber : String? = null
    private var _place : String? = null
    private var _state : String? = null
    private var _area : String? = null
    private var _countryCode : String? = null
    private var _country : String? = null
    private var _postalCode : String? = null

    companion object {
        @JvmStatic
        fun builder() = ShippingAddressBuilder()
    }
    /**
     * apply returns this builder, which is what lets the setters chain.
     */
    fun area(area: String?) = apply { _area = area }
    /**
     * Arguments go by position, so this order must follow the ShippingAddress constructor's order;
     * the builder stays usable, and each call makes a new address from the current values.
     */
    fun build() = ShippingAddress(_area, _label, _contactName, _contactNumber, _isPreferred, _country, _countryCode, _state, _shippingAddressId, _postalCode, _place, _dialingCode, _phoneNumber)
    fun contactName(contactName: String?) = apply { _contactName = contactName }
    fun contactNumber(contactNumber: String?) = apply { _contactNumber = contactNumber }
    fun country(country: String?) = apply { _country = country }
    fun countryCode(countryCode: String?) = apply { _countryCode = countryCode }
    fun dialingCode(dialingCode: String?) = apply { _dialingCode = dialingCode }
    fun isPreferred(isPreferred: Boolean?) = apply { _isPreferred = isPreferred }
    fun label(label: String?) = apply { _label = label }
    fun phoneNumber(phoneNumber: String?) = apply { _phoneNumber = phoneNumber }
    fun place(place: String?) = apply { _place = place }
    fun postalCode(postalCode: String?) = apply { _postalCode = postalCode }
    fun shippingAddressId(shippingAddressId: String?) = apply { _shippingAddressId = shippingAddressId }
    fun state(state: String?) = apply { _state = state }
}
