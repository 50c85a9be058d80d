package com.lannotix.mobile

import android.content.ClipboardManager
import com.facebook.react.bridge.BridgeReactContext
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.modules.NativeBigPoints
import com.lannotix.rn.modules.NativeClipboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import stubs.bigrewards.BigRewardsServer
import stubs.life.LifeServer

/**
 * Native calls of React Native screens: NativeClipboard copies a text (a booking number) to the device's clipboard, and
 * NativeBigPoints' updateBigPoints reads the logged-in member's BIG points from the profile service, keeps them in the
 * app and answers them.
 */
@RunWith(RobolectricTestRunner::class)
class RnClipboardPointsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            LifeServer.register()
        }
    }

    @Test fun clipboardCopiesAndBigPointsAreUpdated() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val modules = ModulePackages().createNativeModules(BridgeReactContext(activity.application))
        modules.filterIsInstance<NativeClipboard>().single().copyToClipboard("K7LPQZ")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("K7LPQZ", clipboard.primaryClip!!.getItemAt(0).text.toString())
        BigRewardsServer.addMember(SsoManager.getUserId(), 4200, 42.0)
        var answer: Array<out Any?>? = null
        modules.filterIsInstance<NativeBigPoints>().single().updateBigPoints { answer = it }
        assertTrue(StartWalk.until { answer != null })
        assertEquals(4200, answer!![0])
        assertEquals(4200, KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).userBigPoints)
    }
}
