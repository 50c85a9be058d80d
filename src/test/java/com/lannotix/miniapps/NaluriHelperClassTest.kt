/*
 * Checks NaluriHelperClass.isNaluriFlagEnabled against each condition it depends on, using
 * reflective proxies for CoreBridge, the web view modules bridge, SsoBridge and IPreferenceHelper.
 * Starting from a passing setup, the test changes one input per check. Every fake is rebuilt and
 * Koin restarted on each call so the current values are read. The static bridges are put back or
 * cleared afterwards.
 */
package com.lannotix.miniapps

import android.app.Application
import com.lannotix.core.CoreBridge
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.SsoBridge
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import java.lang.reflect.Proxy
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NaluriHelperClassTest {

    /** An implementation of [type] that answers the named members and the type's zero value otherwise. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            answers.toMap()[method.name] ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T

    @After
    fun tearDown() {
        // Koin and the static webViewModulesBridge outlive the test, so both are reset here.
        stopKoin()
        CoreWebViewFragment.webViewModulesBridge = null
    }

    /**
     * The Naluri mini app is offered only when the web view's flag is on, the user is signed in and
     * the stored country is in the remote list (in any case).
     */
    @Test
    fun naluriIsOfferedOnlyToSignedInUsersOfListedCountriesWhileTheFlagIsOn() {
        var loggedIn = true
        var flagOn = true
        var country = "my"
        val coreBridge = CoreManager.bridge
        // The bridge in use is kept in coreBridge and restored at the end. Only getJsonArray is
        // answered, so it returns the "MY", "TH" list for any key asked.
        CoreManager.bridge = fake(CoreBridge::class.java, "getJsonArray" to JSONArray(listOf("MY", "TH")))
        // Each proxy captures its answer when it is made, so the fakes are rebuilt from the
        // current variables on every call. Koin is stopped first because startKoin throws while a
        // context is already running.
        fun enabled(): Boolean {
            CoreWebViewFragment.webViewModulesBridge =
                fake(CoreWebViewFragment.WebViewModulesBridge::class.java, "isNaluriEnabled" to flagOn)
            stopKoin()
            startKoin { modules(module { single<SsoBridge> { fake(SsoBridge::class.java, "isLoggedIn" to loggedIn) } }) }
            return NaluriHelperClass(fake(IPreferenceHelper::class.java, "getCountryCode" to country)).isNaluriFlagEnabled()
        }

        assertEquals(true, enabled())
        // "SG" is not in the list, so the result is false even though the user is signed in and
        // the flag is on.
        country = "SG"
        assertEquals(false, enabled())
        country = "th"
        // "th" is listed, so only the signed-out state makes this false.
        loggedIn = false
        assertEquals(false, enabled())
        loggedIn = true
        flagOn = false
        assertEquals(false, enabled())
        CoreManager.bridge = coreBridge
    }
}
