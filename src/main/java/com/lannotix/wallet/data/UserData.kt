/*
 * Holds a user's profile as mutable, nullable fields, so a caller can fill in any subset. Every
 * field starts as null unless given, except the two flags showKycVerifiedMessage and
 * isMobileUpdateFlow, which start as false.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class UserData(
    var fullName: String? = null,
    var nickName: String? = null,
    var identificationNo: String? = null,
    var id: String? = null,
    var nationalityCountryCode: String? = null,
    var mobileNo: String? = null,
    var mobileNoCountryCode: String? = null,
    var email: String? = null,
    var isVerified: Boolean? = null,
    var dateOfBirth: String? = null,
    var profileUpdated: Boolean? = null,
    var showKycVerifiedMessage: Boolean? = false,
    var isMobileUpdateFlow : Boolean? = false,
    var recevierWalletId: String? = null,
    var qrCode: String? = null
)
{
    /**
     * Prints all fifteen fields in declaration order, including identification and contact values.
     */
    override fun toString(): String {
        return "UserData(fullName=$fullName, nickName=$nickName, identificationNo=$identificationNo, id=$id, nationalityCountryCode=$nationalityCountryCode, mobileNo=$mobileNo, mobileNoCountryCode=$mobileNoCountryCode, email=$email, isVerified=$isVerified, dateOfBirth=$dateOfBirth, profileUpdated=$profileUpdated, showKycVerifiedMessage=$showKycVerifiedMessage, isMobileUpdateFlow=$isMobileUpdateFlow, recevierWalletId=$recevierWalletId, qrCode=$qrCode)"
    }
}
