/*
 * Builds a deep-link request from a flight search and passes it to the injected view model, which
 * reports back through the supplied callback. Before the request is built, the search origin and
 * destination are saved to shared preferences. A login flag in the same preferences decides
 * whether session fields are added. A set snap provider switches both the requested page and the
 * channel hash.
 */
package com.lannotix.rn

import android.content.SharedPreferences
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.isSet
import com.lannotix.rn.models.PWADeepLinkParamModel
import com.lannotix.rn.models.PWADeepLinkRequestModel
import com.lannotix.rn.models.SearchFlight
import app.dispatch6.TaggedCallbackDispatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FlightsUtil : KoinComponent {
    /**
     * Both properties are resolved lazily through Koin on first access, so Koin must already
     * provide them when openPWADeepLinkURL first runs.
     */
    val pwaDeepLinkViewModel : PWADeepLinkViewModel by inject()
    val prefs : SharedPreferences by inject()

    fun openPWADeepLinkURL(searchFlight: SearchFlight, callBack : DeepLinkAPICallBack.GetCallBack)
    {
        // The culture code falls back to "en/gb" when the bridge is null or returns null.
        val cultureCode = RnHelper.bridge?.getCultureCodeForPWA() ?: "en/gb"
        // The stored preferred currency, defaulting to "MYR", is kept apart from the search
        // metadata currency placed in the param model.
        val ciCurrency = prefs.getString("currencyPrefer", "MYR")
        // Each key is written with its own apply, and a null from or to value removes the key.
        prefs.edit().putString("savedSearchDepartureKey",searchFlight.searchParams?.from)
            .apply()
        prefs.edit().putString("savedSearchArrivalKey",searchFlight.searchParams?.to)
            .apply()
        val mobileDetails = RnHelper.bridge?.getMobileDetailsForGTMTrackingInBookingAndMMBPaymentWeb()
        // When logged out, the token and user id are empty strings.
        var pwaDeepLinkParamModel = PWADeepLinkParamModel(searchFlight.searchMetadata?.currency, "", "", mobileDetails)

        // The stored refresh token and user id are included only when the login flag is true, and
        // missing values become empty strings.
        if(prefs.getBoolean("IS_LOGIN_V2",false))
            pwaDeepLinkParamModel = PWADeepLinkParamModel(searchFlight.searchMetadata?.currency,
                prefs.getString("refresh_token", ""),
                prefs.getString("user_id", ""),
                mobileDetails
                )
        val request  = PWADeepLinkRequestModel(
            cultureCode,
            searchFlight.searchParams?.from,
            searchFlight.searchParams?.to,
            searchFlight.searchParams?.departDate,
            searchFlight.searchParams?.returnDate,
            searchFlight.searchParams?.adult ?: 1,
            searchFlight.searchParams?.child ?: 0,
            searchFlight.searchParams?.infant ?: 0,
            0,
            ciCurrency,
            searchFlight.searchParams?.tripType,
            searchFlight.searchMetadata?.sortType,
            searchFlight.searchParams?.promocode,
            pwaDeepLinkParamModel,
            null,
            searchFlight.searchParams?.isBigLoyaltyRedemptionEnabled,
        )
        // Passenger counts above default to 1 adult, 0 children and 0 infants. A snap search also
        // sets the page to "snap_select" and adds young adults, defaulting to 0.
        if (searchFlight.searchMetadata?.snapProvider?.isSet() == true) {
            request.page="snap_select"
            request.totalYoungAdult = searchFlight.searchParams?.youngAdult ?: 0
        }
        // The channel hash follows the same snap test as the page, so page and hash always change
        // together.
        val channelHash : String? =
            if(searchFlight.searchMetadata?.snapProvider?.isSet() == true) SecretsHolder.snapChannelHash
            else SecretsHolder.flightChannelHash

        // Nothing is returned; any result reaches the caller only through callBack wrapped in the
        // dispatcher.
        pwaDeepLinkViewModel.connGetPWADeepLinkURL(channelHash, request, TaggedCallbackDispatcher(callBack,
            8))
    }
}
