/*
 * Declares the Retrofit suspend calls for user data, orders, promo-code redemptions, passes,
 * subscription checks, tokens and notify-me requests. Every method takes its endpoint through
 * @Url, so each caller supplies the address on every call instead of this interface fixing a path.
 * Bodies and responses are converted by whatever converter the Retrofit instance was built with.
 * Only the last three calls declare a nullable result.
 */
package com.lannotix.teltezo.remote

import com.lannotix.teltezo.model.AssignRedemptionResponse
import com.lannotix.teltezo.model.GetRedemptionResponse
import com.lannotix.teltezo.model.NotifyMeBody
import com.lannotix.teltezo.model.NotifyMeResponse
import com.lannotix.teltezo.model.OmsOrderBody
import com.lannotix.teltezo.model.OmsOrderResponse
import com.lannotix.teltezo.model.OnBoardingResponse
import com.lannotix.teltezo.model.TokenRequestBody
import com.lannotix.teltezo.model.TokenResponse
import com.lannotix.teltezo.model.UnlimitedRedemptionBody
import com.lannotix.teltezo.model.UnlimitedUserDataBody
import com.lannotix.teltezo.model.UnlimitedUserDataResponse
import com.lannotix.teltezo.model.UserActivePassesWithWidgetResponse
import com.lannotix.teltezo.model.UserSubscriptionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface TelteZoAPIService {
	/**
	 * Only this call and getActivePassesForUserV2 send the x-us-3369 header.
	 */
	@GET
	@Headers("x-us-3369: TRUE")
	suspend fun getUserDataV2(
		@Url url: String,
	): UnlimitedUserDataResponse
	
	@POST
	suspend fun setUserDataV2(
		@Url url: String,
		@Body body: UnlimitedUserDataBody,
	): UnlimitedUserDataResponse
	
	@POST
	suspend fun omsOrderNew(
		@Url url: String,
		@Body body: OmsOrderBody,
	): OmsOrderResponse
	
	@POST
	suspend fun assignPromoCodeToUserV2(
		@Url url: String,
		@Body body: UnlimitedRedemptionBody
	): AssignRedemptionResponse
	
	/**
	 * Both ids are sent as integer query values next to the country code.
	 */
	@GET
	suspend fun getLatestAssignedRedemptionV2(
		@Url url: String,
		@Query("offer_id") offerId: Int,
		@Query("pass_purchase_id") passPurchaseId: Int,
		@Query("country_code") countryCode: String,
	): GetRedemptionResponse
	
	/**
	 * beta is nullable, and Retrofit leaves a null query value out of the URL, so passing null
	 * drops beta entirely.
	 */
	@GET
	suspend fun getUnlimitedPassesForCountryNew(
		@Url url: String,
		@Query("country_code") countryCode: String,
		@Query("locale") locale: String,
		@Query("beta") beta: Boolean?
	): OnBoardingResponse
	
	/**
	 * The no-cache directive makes OkHttp revalidate with the server instead of serving a stored
	 * response for the active-passes list.
	 */
	@GET
	@Headers("Cache-Control: no-cache", "x-us-3369: TRUE")
	suspend fun getActivePassesForUserV2(
		@Url url: String,
		@Query("country_code") countryCode: String,
		@Query("geo_location") geoLocation: String
	): UserActivePassesWithWidgetResponse
	
	@GET
	suspend fun checkUserSubscriptionV2(
		@Url url: String,
		@Query("loyalty_id") loyaltyId: String
	): UserSubscriptionResponse?
	
	@POST
	suspend fun getTokenV2(
		@Url url: String,
		@Body body: TokenRequestBody
	): TokenResponse?
	
	@POST
	suspend fun notifyMeV2(
		@Url url: String,
		@Header(value = "Authorization") token: String,
		@Body body: NotifyMeBody
	): NotifyMeResponse?
}
