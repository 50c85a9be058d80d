/*
 * Declares a Moshi model holding one nullable memberId and maps an UpdateFavouriteMemberResponse
 * onto it by copying its memberId.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.lannotix.sso.models.UpdateFavouriteMemberResponse
import com.squareup.moshi.JsonClass

/**
 * Model for Favourite member
 */
@JsonClass(generateAdapter = true)
@Keep
data class UpdateValleLiaResponse(val memberId: String?)

fun UpdateFavouriteMemberResponse.toUpdateValleLiaResponse(): UpdateValleLiaResponse {
  return UpdateValleLiaResponse(memberId = memberId)
}
