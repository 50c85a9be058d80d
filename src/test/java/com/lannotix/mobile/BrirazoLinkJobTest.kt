package com.lannotix.mobile

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lannotix.util.GlobalApplicationHelper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.home.HomeServer
import stubs.settings.SettingsServer

/**
 * BriraZo linking: with BriraZo lite off and linking on, the home page's wallet card of a user with no BriraZo balance
 * opens the linking flow's permission page (Phoenix's PermissionPageView dialog); Deny closes it on the home page.
 */
@RunWith(RobolectricTestRunner::class)
class BrirazoLinkJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            SettingsServer.register()
            HomeServer.register()
        }
    }

    @Test fun walletCardOpensThePermissionPageAndDenyClosesIt() {
        SettingsServer.put("brirazo_linking_enabled", "1")
        HomeServer.addModule("en-gb", Json.parseToJsonElement("""{"type":"actionWidgetV3","data":{"actionWidgetV3":{"data":[
            {"heading":{"widgetName":"ACTION_WIDGET_BRIRAZO","title":"BriraZo"},"data":[]}]}}}""").jsonObject)
        val activity = StartWalk.start() as FragmentActivity
        // RootBeer finds the build host's su and calls every Robolectric device rooted (before the home page asks); this phone is not
        GlobalApplicationHelper.isDeviceRooted = false
        StartWalk.logIn(activity)
        GlobalApplicationHelper.isDeviceRooted = false
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Activate now or link" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Activate now or link")
        fun permissionPage() = activity.supportFragmentManager.findFragmentByTag("PhoenixPermissionsDialog") as DialogFragment?
        assertTrue(StartWalk.until { permissionPage()?.dialog?.isShowing == true })
        val page = StartWalk.texts(permissionPage()!!.requireDialog().window!!.decorView)
        assertTrue(page.toString(), page.containsAll(listOf("BriraZo would like to link with your account", "Allow", "Deny")))
        StartWalk.find(permissionPage()!!.requireDialog().window!!.decorView, "Deny")!!.performClick()
        assertTrue(StartWalk.until { permissionPage() == null })
    }
}
