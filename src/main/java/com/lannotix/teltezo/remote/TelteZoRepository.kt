/*
 * Wraps the remote pass, redemption, user-data, order and notify endpoints as suspend calls. Each
 * call joins a base URL with a path, builds a request from its arguments and hands both to
 * TelteZoAPIService. The sheet fetch is the exception and goes through SuperPlusGsheetAPIService
 * instead. Stored preferences supply the fallback country code and the loyalty value that gates
 * the subscription check. The class keeps no mutable state of its own, so calls may run in any
 * order, though notifyMeNonLoggedInUser chains a login request before its notify request.
 */
package com.lannotix.teltezo.remote

import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.teltezo.model.AssignRedemptionResponse
import com.lannotix.teltezo.model.GetRedemptionResponse
import com.lannotix.teltezo.model.NotifyMeBody
import com.lannotix.teltezo.model.NotifyMeResponse
import com.lannotix.teltezo.model.OmsOrderBody
import com.lannotix.teltezo.model.OmsOrderResponse
import com.lannotix.teltezo.model.OnBoardingResponse
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.TokenRequestBody
import com.lannotix.teltezo.model.UnlimitedRedemptionBody
import com.lannotix.teltezo.model.UnlimitedUserDataBody
import com.lannotix.teltezo.model.UnlimitedUserDataResponse
import com.lannotix.teltezo.model.UserActivePassesWithWidgetResponse

/**
 * Every call builds its URL from ConstantHolder.getTelteZoURLNew() plus a fixed path. A
 * null countryCode falls back to the country code stored in preferences.
 */
class TelteZoRepository(
    private val api: TelteZoAPIService,
    private val apiStatic: SuperPlusGsheetAPIService,
    private val preferenceHelper: IPreferenceHelper) {

    // v2/api/passes/carousels
    suspend fun getOnBoardingDataAndAvailablePassesForCountry(locale: String,countryCode: String?,beta: Boolean?): OnBoardingResponse {
        // Locale and beta go to the API call unchanged; only countryCode gets the preference
        // fallback.
        val url = "${ConstantHolder.getTelteZoURLNew()}v2/api/passes/carousels"
        return api.getUnlimitedPassesForCountryNew(url,countryCode ?:
        preferenceHelper.countryCode,locale,beta)
    }

    // v2/api/user/%s/user_pass_purchases
    suspend fun getActivePassesForUser(
        locale: String,
        countryCode: String?,
        geoLocation: String?
    ): UserActivePassesWithWidgetResponse {
        val defaultCountryCode = preferenceHelper.countryCode
        // The locale fills the %s in the path, so locale "en" gives a URL ending in
        // v2/api/user/en/user_pass_purchases.
        val url = "${ConstantHolder.getTelteZoURLNew()}${"v2/api/user/%s/user_pass_purchases".format( locale)}"
        // geoLocation falls back to the stored country code, not to the countryCode argument: with
        // countryCode "AE" and geoLocation null, the geo value sent is the preference value rather
        // than "AE".
        return api.getActivePassesForUserV2(url, countryCode ?: defaultCountryCode, geoLocation ?: defaultCountryCode)
    }

    // v2/api/user/has_subscriptions
    suspend fun checkUserSubscription(): Boolean {
        val userLoyalty = preferenceHelper.userLoyalty.orEmpty()
        // Without a non-blank loyalty value no request is made and the user is treated as having
        // no subscription.
        if(userLoyalty.isBlank()) return false
        val url = "${ConstantHolder.getTelteZoURLNew()}v2/api/user/has_subscriptions"
        val response = api.checkUserSubscriptionV2(url, userLoyalty)
        // A null response and a null hasSubscriptions field both count as false.
        return response?.hasSubscriptions ?: false
    }

    // v2/api/offer_redemptions/flight_redemption
    suspend fun assignPromoCodeToUser(
        locale: String,
        offerId: Int,
        passPurchaseId: Int,
        countryCode: String?
    ): AssignRedemptionResponse {
        // Here the locale and the resolved country code travel in the request body rather than in
        // the URL.
        val body = UnlimitedRedemptionBody.build(
            offerId, passPurchaseId, countryCode ?: preferenceHelper.countryCode, locale
        )
        val url = "${ConstantHolder.getTelteZoURLNew()}v2/api/offer_redemptions/flight_redemption"
        return api.assignPromoCodeToUserV2(url, body)
    }

    // v2/api/redemption_code/%s/latest_redemption_code
    suspend fun getLatestAssignedRedemption(
        locale: String,
        offerId: Int,
        passPurchaseId: Int,
        countryCode: String?
    ): GetRedemptionResponse {
        // Only the locale goes into the path; the offer id, purchase id and country values are
        // handed to the API method separately.
        val url = "${ConstantHolder.getTelteZoURLNew()}${
            "v2/api/redemption_code/%s/latest_redemption_code".format( locale)
        }"
        return api.getLatestAssignedRedemptionV2(url, offerId, passPurchaseId, countryCode ?: preferenceHelper.countryCode)
    }

    // v2/api/promo_store_users/get_user_data
    suspend fun getUserData(): UnlimitedUserDataResponse {
        val url = "${ConstantHolder.getTelteZoURLNew()}v2/api/promo_store_users/get_user_data"
        return api.getUserDataV2(url)
    }

    // v2/api/promo_store_users/set_user_data
    suspend fun setUserData(
        firstName: String?,
        lastName: String?,
        countryCode: String?
    ): UnlimitedUserDataResponse {
        // Unlike the other calls, countryCode is passed on as given, with no fallback to
        // preferences.
        val body = UnlimitedUserDataBody.build(firstName, lastName, countryCode)
        val url = "${ConstantHolder.getTelteZoURLNew()}v2/api/promo_store_users/set_user_data"
        return api.setUserDataV2(url, body)
    }

    // v2/api/orders
    suspend fun omsOrder(request: OmsOrderBody): OmsOrderResponse {
        val url = "${ConstantHolder.getTelteZoURLNew()}v2/api/orders"
        return api.omsOrderNew(url, request)
    }

    // v2/api/clients/login + v2/api/notifies/notify_me
    suspend fun notifyMeNonLoggedInUser(
        requestBody: TokenRequestBody,
        locale: String,
        email: String
    ): NotifyMeResponse? {
        val tokenUrl = "${ConstantHolder.getTelteZoURLNew()}v2/api/clients/login"
        // The login must finish first because its token forms the notify header; if this call
        // throws, no notify request is sent.
        val token = api.getTokenV2(tokenUrl, requestBody)
        // The login token is passed on to the notify call as a bearer value
        val header = "Bearer ".plus(token?.token)
        val body = NotifyMeBody.build(email)
        val notifyUrl = "${ConstantHolder.getTelteZoURLNew()}v2/api/notifies/notify_me"
        return api.notifyMeV2(notifyUrl, header, body)
    }

    /**
     * No URL is built here; the static sheet service takes the locale and the resolved country
     * code as named arguments.
     */
    suspend fun fetchSuperPlusGsheet(locale: String, countryCode: String?): SuperPlusGsheetResponse? {
        return apiStatic.getSuperPlusGsheet(
            locale = locale,
            countryCode = countryCode?: preferenceHelper.countryCode
        )
    }
}
