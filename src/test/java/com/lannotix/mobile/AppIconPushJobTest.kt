/*
 * Starts the app, then pauses and stops the activity until the process lifecycle leaves STARTED.
 * It feeds a built RemoteMessage straight into MyFirebaseMessagingService.onMessageReceived. It
 * then checks the alias component's enabled state, the stored icon preference, and that the
 * launcher query returns only that alias.
 */
package com.lannotix.mobile

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.lannotix.core.utils.AppIconUtils
import com.lannotix.service.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An icon-change push that arrives while the app is in the background switches the launcher entry to the listed icon. */
@RunWith(RobolectricTestRunner::class)
class AppIconPushJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = StartWalk.server()
    }

    @Test fun iconPushInTheBackgroundSwitchesTheLauncherAlias() {
        val activity = StartWalk.start()
        // Pausing and stopping through instrumentation moves the process below STARTED, which is
        // the background state that the push is meant to arrive in.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnStop(activity) }
        // ProcessLifecycleOwner dispatches its pause and stop after a delay, so the state is
        // polled rather than read once.
        assertTrue(StartWalk.until { !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) })
        // No entry names the user's country: the "OT" entry's icon applies.
        val message = RemoteMessage.Builder("sender@fcm.example").setMessageId("icon-1").setData(mapOf("action" to "appIconUpdate",
            "appIcons" to """[{"country":"ZZ","icon":"SONGKRAN"},{"country":"ot","icon":"raya"}]""")).build()
        // The service is built through Robolectric and its handler called directly, so no message
        // delivery is involved.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        val pm = activity.packageManager
        val raya = ComponentName(activity, "com.lannotix.mobile.MainActivityAliasRaya")
        assertTrue(StartWalk.until { pm.getComponentEnabledSetting(raya) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED })
        // The stored icon name is upper-cased: "raya" in the payload reads back as "RAYA".
        assertEquals("RAYA", AppIconUtils.preferenceHelper.appIcon)
        val launcher = pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.packageName), 0)
        // Exactly one launcher activity remains, so enabling the alias also left every other
        // launcher entry disabled.
        assertEquals(listOf(raya.className), launcher.map { it.activityInfo.name })
    }
}
