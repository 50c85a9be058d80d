/*
 * Collects address fields through chained setters, each of which stores its value and returns this
 * same builder via apply; build then copies the current values into a new Address, and any field
 * never set stays null.
 */
package com.lannotix.avalon.models

class AddressBuilder {
  private var _country: String? = null
  private var _address: String? = null
  private var _city: String? = null
  private var _countryCode: String? = null
  private var _postcode: String? = null
  private var _state: String? = null

  companion object {
    @JvmStatic
    fun builder() = AddressBuilder()
  }

  fun country(country: String?) = apply {
    _country = country
  }

  fun address(address: String?) = apply {
    _address = address
  }

  fun city(city: String?) = apply {
    _city = city
  }

  fun countryCode(countryCode: String?) = apply {
    _countryCode = countryCode
  }

  fun postcode(postcode: String?) = apply {
    _postcode = postcode
  }

  fun state(state: String?) = apply {
    _state = state
  }

  /**
   * Can be called more than once, and each call returns a separate Address holding the values set
   * so far.
   */
  fun build() = Address(
      country = _country,
      address = _address,
      city = _city,
      countryCode = _countryCode,
      postcode = _postcode,
      state = _state
  )
}
