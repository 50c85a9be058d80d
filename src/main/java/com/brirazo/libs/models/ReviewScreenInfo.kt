/*
 * Immutable state for a review form: a nullable Int error per field, notification style, title and
 * link, the entered personal details, gender and a country list. Every property has a default, so
 * a blank instance can be created and fields replaced later with copy.
 */
package com.brirazo.libs.models

import com.brirazo.libs.ui.components.NotificationView.Style
import com.tallevel.litecore.models.Gender
import com.tallevel.litecore.models.domain.Country

data class ReviewScreenInfo(
    val nameError: Int? = null,
    val dobError: Int? = null,
    val nationalityError: Int? = null,
    val passportNoError: Int? = null,
    val passportExpiryError: Int? = null,
    val icError: Int? = null,
    val emailError: Int? = null,
    val malaysian: Boolean = false,
    val notificationType: Style = Style.INFO,
    val notificationTitle: Int? = null,
    val notificationLink: Int? = null,
    val gender: Gender = Gender.Male,
    val name: String? = null,
    val dob: String? = null,
    val email: String? = null,
    val nationality: String? = null,
    val nationalityId: String? = null,
    val passportNo: String? = null,
    val passportExpiry: String? = null,
    val icNo: String? = null,
    val consentBriraZoInfoSharing: Boolean? = null,
    val acceptTermsAndPolicies: Boolean? = null,
    val countryList: List<Country> = listOf()
) {
    /**
     * Only name, date of birth, nationality and email are checked; passport, IC and consent fields
     * are ignored, and an empty string counts as missing just as null does.
     */
    val isAllFilled get() = !name.isNullOrEmpty() && !dob.isNullOrEmpty() && !nationality.isNullOrEmpty() && !email.isNullOrEmpty()
}
