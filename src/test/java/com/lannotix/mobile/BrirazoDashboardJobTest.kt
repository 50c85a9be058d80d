package com.lannotix.mobile

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.lannotix.core.utils.SsoManager
import com.lannotix.util.GlobalApplicationHelper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.brirazolite.BriraZoLiteServer
import stubs.home.HomeServer
import stubs.payment.PaymentServer
import stubs.settings.SettingsServer

/**
 * The home page's BriraZo card asks the payment service for the user's BriraZo uid and the wallet service for the
 * user's wallet: a full wallet signs in and the BriraZo screens open at the dashboard with its balance.
 */
@RunWith(RobolectricTestRunner::class)
class BrirazoDashboardJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            SettingsServer.register()
            HomeServer.register()
            BriraZoLiteServer.register()
        }

        /**
         * With BriraZo lite on and the home page's wallet widget, logs in a user whose BriraZo uid is "uid-[account]" and
         * whose wallet is of [tier], taps the home page's BriraZo card and returns the BriraZo screens' activity that the
         * home page starts.
         */
        fun openBrirazo(account: String, tier: String, amount: String, duitNowId: String? = null): Activity {
            SettingsServer.put("brirazo_lite_enabled", "1")
            HomeServer.addModule("en-gb", Json.parseToJsonElement("""{"type":"actionWidgetV3","data":{"actionWidgetV3":{"data":[
                {"heading":{"widgetName":"ACTION_WIDGET_BRIRAZO","title":"BriraZo"},"data":[]}]}}}""").jsonObject)
            val activity = StartWalk.start()
            StartWalk.logIn(activity)
            // RootBeer finds the build host's su and calls every Robolectric device rooted; this phone is not, and has Play services
            GlobalApplicationHelper.isDeviceRooted = false
            GlobalApplicationHelper.isGooglePlayServicesAvailable = true
            PaymentServer.addWallet(SsoManager.getAccessToken(), account, amount)
            BriraZoLiteServer.addAccount("uid-$account", tier, "60123456789", amount, duitNowId = duitNowId)
            // The home page's wallet card offers BriraZo: a tap asks for the user's BriraZo uid
            assertTrue(StartWalk.until { "Activate now or link" in StartWalk.texts(activity) })
            StartWalk.step(activity, "Activate now or link")
            assertTrue(StartWalk.until { shadowOf(activity).peekNextStartedActivity()?.component?.className == "com.brirazo.libs.BrirazoMainActivity" })
            val started = shadowOf(activity).nextStartedActivity
            return Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup().get()
        }

        /** Clicks the clickable Compose node of [activity] that [pick] chooses among them by their place on the screen. */
        fun clickWhere(activity: Activity, pick: (List<SemanticsNode>) -> SemanticsNode?): Boolean {
            val clickable = ComposeWalk.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            return pick(clickable)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
        }
    }

    @Test fun fullWalletOpensTheDashboardWithItsBalance() {
        val sdk = openBrirazo("acc1", "FULL", "25.50")
        assertTrue(StartWalk.until { StartWalk.navController(sdk)?.currentDestination?.id == R.id.dashBoardFragment })
        assertTrue(StartWalk.texts(sdk).toString(), StartWalk.until { "25.50" in StartWalk.texts(sdk) })
        assertTrue("BriraZo balance" in StartWalk.texts(sdk))
    }
}
