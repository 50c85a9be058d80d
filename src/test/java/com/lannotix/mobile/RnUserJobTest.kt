package com.lannotix.mobile

import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.ReadableMap
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.NativeSSO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Native calls of React Native screens: the app's package builds NativeSSO, whose authUser answers the logged-in
 * user's id and session, and whose userInfo answers the user's profile from the sign-in service, cut to the keys the
 * mental health mini app (naluri) is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactArguments::class])
class RnUserJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun ssoModuleAnswersTheLoggedInUser() {
        val activity = StartWalk.start()
        val userId = StartWalk.register("")
        StartWalk.logIn(activity)
        val sso = ModulePackages().createNativeModules(BridgeReactContext(activity.application)).filterIsInstance<NativeSSO>().single()
        var auth: Array<out Any?>? = null
        sso.authUser { auth = it }
        assertTrue(StartWalk.until { auth != null })
        assertEquals(true, auth!![0])
        val session = auth!![1] as ReadableMap
        assertEquals(userId, session.getString("userId"))
        assertFalse(session.getString("accessToken").isNullOrEmpty())
        var info: Array<out Any?>? = null
        sso.userInfo("naluri") { info = it }
        assertTrue(StartWalk.until { info != null })
        val user = (info!![0] as ReadableMap).toHashMap()
        assertEquals("Ana", user["firstName"])
        assertEquals("Lim", user["lastName"])
        assertFalse(user.containsKey("id"))
    }
}
