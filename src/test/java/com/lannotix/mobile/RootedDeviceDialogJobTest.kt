package com.lannotix.mobile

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
 * The generic dialog: on a rooted device the home page's BriraZo card opens no wallet but the generic dialog with the
 * rooted-device title, message and button, whose button closes the app.
 */
@RunWith(RobolectricTestRunner::class)
class RootedDeviceDialogJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = BrirazoDashboardJobTest.server() }

    @Test fun brirazoCardOnARootedDeviceShowsTheDialogThatClosesTheApp() {
        SettingsServer.put("brirazo_lite_enabled", "1")
        HomeServer.addModule("en-gb", Json.parseToJsonElement("""{"type":"actionWidgetV3","data":{"actionWidgetV3":{"data":[
            {"heading":{"widgetName":"ACTION_WIDGET_BRIRAZO","title":"BriraZo"},"data":[]}]}}}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        GlobalApplicationHelper.isDeviceRooted = true // what the start's RootBeer check finds on a rooted phone
        assertTrue(StartWalk.until { "Activate now or link" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Activate now or link")
        val title = activity.getString(R.string.rooted_device_title)
        val button = activity.getString(R.string.homepage_dialog_text_rooted_device_button_title)
        assertTrue(StartWalk.until {
            CheckInJobTest.dialogTexts(activity, "ROOTED_BRIRAZO").containsAll(listOf(title, activity.getString(R.string.rooted_device_msg), button))
        })
        StartWalk.find(CheckInJobTest.dialog(activity, "ROOTED_BRIRAZO")!!.dialog!!.window!!.decorView, button)!!.performClick()
        assertTrue(StartWalk.until { activity.isFinishing })
    }
}
