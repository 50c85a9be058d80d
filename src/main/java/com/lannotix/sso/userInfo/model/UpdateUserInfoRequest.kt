/*
 * Carries the optional fields of a user profile update. A generated Moshi adapter serialises it,
 * and it can be converted into the models package's UserUpdateRequestBody. Every field defaults to
 * null, so a caller can name only the fields it supplies and leave the rest null.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.lannotix.sso.models.UserUpdateRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * In JSON, parentGuardianRelationship uses the key parentGuardian instead of its property name.
 */
@Keep
@JsonClass(generateAdapter = true)
data class UpdateUserInfoRequest(
    val firstName:String?           = null,
    val lastName:String?            = null,
    val gender:String?              = null,
    val dateOfBirth:String?         = null,
    val username:String?            = null,
    val parentGuardianFullName:String? = null,
    val parentGuardianEmail:String?     = null,
    val parentGuardianDocNumber:String?    = null,
    @Json(name = "parentGuardian") val parentGuardianRelationship:String? = null,
    val emergencyFirstName: String? = null,
    val emergencyLastName: String? = null,
    val emergencyRelationship: String? = null,
    val emergencyDialingCode: String? = null,
    val emergencyPhoneNumber: String? = null,
    val walletId : String? = null,
    val mobilePhone: String? = null,
    val cultureCode: String? = null
){
    /**
     * Copies fields one by one, by name, into UserUpdateRequestBody, and nulls pass through
     * unchanged. username and parentGuardianRelationship are not passed on, so they exist only in
     * this class and in its JSON.
     */
    fun toUserUpdateRequestBody(): UserUpdateRequestBody {
        return UserUpdateRequestBody(
            dateOfBirth = dateOfBirth,
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            mobilePhone = mobilePhone,
            cultureCode = cultureCode,
            parentGuardianDocNumber = parentGuardianDocNumber,
            parentGuardianEmail = parentGuardianEmail,
            parentGuardianFullName = parentGuardianFullName,
            emergencyRelationship = emergencyRelationship,
            emergencyDialingCode = emergencyDialingCode,
            emergencyPhoneNumber = emergencyPhoneNumber,
            emergencyLastName = emergencyLastName,
            emergencyFirstName = emergencyFirstName,
            walletId = walletId
        )
    }
}
