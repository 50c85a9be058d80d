/*
 * Lets JavaScript request a flight JWT: the view model fetches it with the flight channel hash and
 * key, then the stored token is returned through a React callback. Dependencies come from Koin
 * when the module is constructed, so Koin must be started first.
 */
package com.lannotix.rn

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.rn.jwt.JwtTokenViewModel
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import org.koin.java.KoinJavaComponent

class NativeFlightModule(
    val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript looks this module up by this name.
     */
    override fun getName(): String = "NativeFlightModule"
    val analyticsWrapper : AnalyticsWrapper =
        KoinJavaComponent.get(AnalyticsWrapper::class.java)
    private val jwtTokenViewModel: JwtTokenViewModel =
        KoinJavaComponent.get(JwtTokenViewModel::class.java)
    private val iPreferenceHelper: IPreferenceHelper =
        KoinJavaComponent.get(IPreferenceHelper::class.java)


    @ReactMethod
    fun getFlightJwtToken(
        apiCallback: Callback,
    ) {
        jwtTokenViewModel.fetchEncryptedJWTTokenData(
            SecretsHolder.flightChannelHash,
            SecretsHolder.flightJwtKey,
            iPreferenceHelper
        ) {
            // The token is read from preferences after the fetch lambda runs. With an empty
            // suffix, only a leading "Bearer " is stripped, e.g. "Bearer abc" becomes "abc", and
            // other strings pass through unchanged.
            apiCallback.invoke(iPreferenceHelper.bookingJwtToken.removeSurrounding(
                prefix = "Bearer ",
                suffix = ""
            ))
        }
    }

}
