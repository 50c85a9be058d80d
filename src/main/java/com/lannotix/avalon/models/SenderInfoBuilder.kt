/*
 * Collects optional sender fields through chained setters that each return this same builder, then
 * build() copies the current values into a new SenderInfo, leaving unset fields null.
 */
package com.lannotix.avalon.models

class SenderInfoBuilder {
	companion object {
		@JvmStatic
		fun builder() = SenderInfoBuilder()
	}

	private var _phoneCountryCode: String? = null
	private var _fullName: String? = null
	private var _email: String? = null
	private var _phoneNo: String? = null

    fun phoneCountryCode(phoneCountryCode: String?) = apply { _phoneCountryCode = phoneCountryCode }
    fun fullName(fullName: String?) = apply { _fullName = fullName }
    fun email(email: String?) = apply { _email = email }
    fun phoneNo(phoneNo: String?) = apply { _phoneNo = phoneNo }

    /**
     * Each call makes a fresh SenderInfo, so one builder can be reused or changed after building.
     */
    fun build(): SenderInfo = SenderInfo(
        phoneCountryCode = _phoneCountryCode,
        fullName = _fullName,
        email = _email,
        phoneNo = _phoneNo
    )
}
