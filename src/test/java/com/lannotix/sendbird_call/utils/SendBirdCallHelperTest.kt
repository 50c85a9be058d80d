/*
 * Checks SendBirdCallHelper against the real SendBird Calls SDK under Robolectric. Authentication
 * uses the loyalty id stored in preferences as the user id. The helper's listener starts
 * CallService when a call rings and stops it when that call ends. Preferences and Koin are set up
 * before each test, and Koin is stopped after it.
 */
package com.lannotix.sendbird_call.utils

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.sendbird_call.CallService
import com.lannotix.sendbird_call.CallStates
import com.lannotix.sendbird_call.ServiceData
import com.sendbird.calls.DialParams
import com.sendbird.calls.SendBirdCall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendBirdCallHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        val preferences = PreferenceHelper(app.getSharedPreferences("calls_test", Context.MODE_PRIVATE))
        // The test expects this value back as the SendBird user id.
        preferences.setUserLoyalty("555")
        preferences.setC2dmId("token-1234")
        startKoin { modules(module { single<IPreferenceHelper> { preferences } }) }
        SendBirdCall.init(app, "calls-test")
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aRingingCallOpensTheCallServiceUntilTheLastCallEnds() {
        val helper = SendBirdCallHelper(app)
        helper.authenticateUserForSendBirdCall()
        // Runs the work queued on the main looper so that the result of authentication is in place
        // before currentUser is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("555", SendBirdCall.currentUser?.userId)

        helper.addListener()
        // Removing the listener under this identifier returns the one the helper added, so the
        // test can call it directly.
        val listener = SendBirdCall.removeListener("com.lannotix.mobile.senbirdcalls")!!
        val call = SendBirdCall.dial(DialParams("777"), null)!!
        listener.onRinging(call)

        val started = shadowOf(app).nextStartedService
        assertEquals(CallService::class.java.name, started.component?.className)
        val data = started.getParcelableExtra<ServiceData>("serviceData")!!
        assertEquals(CallStates.STATE_ACCEPTING, data.callState)
        assertEquals(call.callId, data.callId)

        // Ending the only call is expected to stop the service that onRinging started.
        call.end()
        assertEquals(CallService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
