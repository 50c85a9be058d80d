package com.lannotix.mobile

import com.facebook.react.bridge.BridgeReactContext
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.NativeFlightModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.pwa.PwaServer

/**
 * JWT for React Native: the flight screens' getFlightJwtToken (NativeFlightModule, as the app's package builds it)
 * fetches the flight channel's token from the SSR service (JwtTokenRepository joins and decodes its parts) and answers it
 * without its "Bearer " scheme.
 */
@RunWith(RobolectricTestRunner::class)
class RnFlightTokenJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            // The build's settings: the flight channel and the source its token is fetched and kept for.
            System.setProperty("lannotix.secret.flightChannelHash", "flight-channel")
            System.setProperty("lannotix.secret.flightJwtKey", "flights")
            System.setProperty("lannotix.secret.bookingSource", "flights")
            StartWalk.server()
            PwaServer.register()
        }
    }

    @Test fun flightModuleAnswersTheFlightChannelsToken() {
        val token = "eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiJmbGlnaHRzIiwiZXhwIjo0MTAyNDQ0ODAwfQ.c2lnbmF0dXJl"
        PwaServer.putToken("flight-channel", "flights", token)
        val activity = StartWalk.start()
        val flight = ModulePackages().createNativeModules(BridgeReactContext(activity.application))
            .filterIsInstance<NativeFlightModule>().single()
        var answer: Array<out Any?>? = null
        flight.getFlightJwtToken { answer = it }
        assertTrue(StartWalk.until { answer != null })
        assertEquals(token, answer!![0])
    }
}
