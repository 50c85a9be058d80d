/*
 * Accumulates the five RecipientInfo fields through chained setters that store the value and
 * return the same builder, and build() copies whatever is stored at that moment into a new
 * RecipientInfo. Fields never set, or set to null, reach the result as null. The builder keeps its
 * values after build(), so one builder can produce several instances.
 */
package com.lannotix.avalon.models

class RecipientInfoBuilder {

    private var _phoneCountryCode: String? = null
    private var _fullName: String? = null
    private var _remarks: String? = null
    private var _email: String? = null
    private var _phoneNo: String? = null

    companion object {
        @JvmStatic
        fun builder(): RecipientInfoBuilder {
            return RecipientInfoBuilder()
        }
    }

    fun build(): RecipientInfo {
        return RecipientInfo(
            phoneCountryCode = _phoneCountryCode,
            fullName = _fullName,
            remarks = _remarks,
            email = _email,
            phoneNo = _phoneNo
        )
    }

    fun phoneCountryCode(phoneCountryCode: String?): RecipientInfoBuilder {
        this._phoneCountryCode = phoneCountryCode
        return this
    }
    fun fullName(fullName: String?): RecipientInfoBuilder {
        this._fullName = fullName
        return this
    }
    fun remarks(remarks: String?): RecipientInfoBuilder {
        this._remarks = remarks
        return this
    }
    fun email(email: String?): RecipientInfoBuilder {
        this._email = email
        return this
    }
    fun phoneNo(phoneNo: String?): RecipientInfoBuilder {
        this._phoneNo = phoneNo
        return this
    }

}
