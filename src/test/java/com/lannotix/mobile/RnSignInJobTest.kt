package com.lannotix.mobile

import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.NativeSSO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.settings.SettingsServer
import stubs.sso.SsoServer

/**
 * Native calls of React Native screens: NativeSSO (as the app's package builds it) answers the sign-in service's API
 * key and client id, the user's saved travellers and passport from the service, and an access token that the SSO
 * client renewed when the login's one had expired.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactArguments::class])
class RnSignInJobTest {
    companion object { @JvmStatic @BeforeClass fun server() { StartWalk.server(); SettingsServer.register() } }

    @Test fun ssoModuleAnswersTheSignInDetails() {
        SettingsServer.put("enable_sso_client_v3", "1")
        val userId = StartWalk.register("")
        SsoServer.addFavouriteMember("ana@example.com", Json.parseToJsonElement("""{"id":"m1","firstName":"Mei","lastName":"Lim",
            "gender":"female","dateOfBirth":"01021990","docNo":"A1234567","issuingCountry":"MY","expirationDate":"01012030",
            "title":"MS","seq":1}""").jsonObject)
        SsoServer.addPassport("ana@example.com", Json.parseToJsonElement("""{"passportNumber":"K7654321","expiryDate":"2031-05-01",
            "passportIssueCountry":"MY"}""").jsonObject)
        SsoServer.expireNextAccessToken()
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val sso = ModulePackages().createNativeModules(BridgeReactContext(activity.application)).filterIsInstance<NativeSSO>().single()
        fun call(method: (Callback) -> Unit): Array<out Any?> {
            var answer: Array<out Any?>? = null
            method(Callback { answer = it })
            assertTrue(StartWalk.until { answer != null })
            return answer!!
        }
        assertEquals(listOf(SsoServer.API_KEY, SsoServer.CLIENT_ID), call { sso.apiCredentials(it) }.toList())
        val member = (call { sso.favouriteMembers(it) }[0] as ReadableArray).getMap(0)!!
        assertEquals("Mei Lim A1234567 1", "${member.getString("firstName")} ${member.getString("lastName")} ${member.getString("docNo")} ${member.getString("seq")}")
        val passport = call { sso.getSolleBexInfo(it) }[0] as ReadableMap
        assertEquals("K7654321", passport.getString("passportNumber"))
        // The login's access token had expired; the one answered is the renewed one, which the service accepts.
        val token = call { sso.refreshToken(it) }[0] as String
        assertTrue(SsoServer.refreshes > 0)
        assertEquals(userId, SsoServer.userOf("Bearer $token")!!["id"]!!.jsonPrimitive.content)
    }
}
