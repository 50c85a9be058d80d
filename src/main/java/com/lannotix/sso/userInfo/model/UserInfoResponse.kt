/*
 * Holds the user profile that arrives as JSON and turns it into the app's UserInfo model. Moshi
 * parses the JSON into UserInfoResponse through a generated adapter. A caller then invokes toModel
 * to get the domain object. That call copies each mapped field across unchanged and converts the
 * nested face profile through its own toModel. Every property is nullable and nothing is
 * validated, so code reading the resulting UserInfo must expect absent values.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.lannotix.sso.account.models.UserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property has a default, so a key missing from the JSON takes that default instead of
 * failing the parse: the three Boolean flags become false and everything else becomes null. A key
 * sent with an explicit null still yields null, even for the flags, because their types allow it.
 * For example, {} gives isInsured false, while {"isInsured": null} gives null. Keep stops code
 * shrinking from removing or renaming the class. Long values such as createdAt are passed through
 * as received, with no conversion.
 */
@Keep
@JsonClass(generateAdapter = true)
data class UserInfoResponse(val isInsured: Boolean? = false, val loyaltyId: String? = null, val lastName: String? = null, val gender: String? = null, val city: String? = null, val country: String? = null, val countryCode: String? = null, val state: String? = null, val notificationPreference: Boolean? = false, val faceProfile: FaceProfileResponse? = null, val title: String? = null, val id: String? = null, val cultureCode: String? = null, val clientId: String? = null, val loyaltyTier: String? = null, val dateOfBirth: String? = null, val navitaireCustomerNumber: String? = null, val firstName: String? = null, val mobilePhone: String? = null, val username: String? = null, val addressLine1: String? = null, val addressLine2: String? = null, val nationality: String? = null, val postalCode: String? = null, val emergencyRelationship: String? = null, val emergencyPhoneNumber: String? = null, val emergencyFirstName: String? = null, val emergencyLastName: String? = null, val emergencyDialingCode: String? = null, val bigMemberId: String? = null, val phoneNumberVerified: Boolean? = false, val dialingCode: String? = null, val parentGuardianFullName: String? = null, val parentGuardianEmail: String? = null, val parentGuardianDocNumber: String? = null, @Json(name = "parentGuardian") val parentGuardianRelationship: String? = null, val paxType: String? = null, val status: String? = null, val phoneNumber: String? = null, val ipAddress: String? = null, val walletId: String? = null,
                            val activatedAt: Long? = null, val createdAt: Long? = null, val createdBySocial: String? = null, val brirazoId: String? = null, val brirazoLinkExpiresAt: Long? = null,
                            val updateNamesCount: Int? = null, val updateUsernameCount: Int? = null, val updateMobilePhoneCount: Int? = null
) {
    // Builds a new UserInfo on each call and transforms no value except the face profile. The
    // arguments are named, so their order here need not match the constructor. Adding a property
    // means declaring it above, adding it to the UserInfo constructor and naming it in this call.
    // Without a default it would become required when parsing.
    fun toModel(): UserInfo {
        // parentGuardianRelationship is read from the JSON key "parentGuardian". Renaming the
        // property breaks the mapping silently, because nothing else ties the names together. A
        // missing faceProfile stays null instead of being converted.
        return UserInfo(
                isInsured = isInsured,
                loyaltyId = loyaltyId,
                lastName = lastName,
                gender = gender,
                city = city,
                country = country,
                countryCode = countryCode,
                state = state,
                notificationPreference = notificationPreference,
                faceProfile = faceProfile?.toModel(),
                title = title,
                id = id,
                cultureCode = cultureCode,
                clientId = clientId,
                loyaltyTier = loyaltyTier,
                dateOfBirth = dateOfBirth,
                navitaireCustomerNumber = navitaireCustomerNumber,
                firstName = firstName,
                mobilePhone = mobilePhone,
                username = username,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                nationality = nationality,
                postalCode = postalCode,
                emergencyRelationship = emergencyRelationship,
                emergencyPhoneNumber = emergencyPhoneNumber,
                emergencyFirstName = emergencyFirstName,
                emergencyLastName = emergencyLastName,
                emergencyDialingCode = emergencyDialingCode,
                bigMemberId = bigMemberId,
                phoneNumberVerified = phoneNumberVerified,
                dialingCode = dialingCode,
                parentGuardianFullName = parentGuardianFullName,
                parentGuardianEmail = parentGuardianEmail,
                parentGuardianDocNumber = parentGuardianDocNumber,
                parentGuardianRelationship = parentGuardianRelationship,
                ipAddress = ipAddress,
                walletId = walletId,
                activatedAt = activatedAt,
                createdAt = createdAt,
                createdBySocial = createdBySocial,
                brirazoId = brirazoId,
                brirazoLinkExpiresAt = brirazoLinkExpiresAt,
                updateNamesCount = updateNamesCount,
                phoneNumber = phoneNumber,
                updateMobilePhoneCount = updateMobilePhoneCount,
                updateUsernameCount = updateUsernameCount
        )
    }
}
