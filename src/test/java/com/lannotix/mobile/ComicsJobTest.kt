package com.lannotix.mobile

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer

/** Comics: with the settings service's enable_galmero on, the comics link opens the comics graph. */
@RunWith(RobolectricTestRunner::class)
class ComicsJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
        }
    }

    @Test
    fun comicsLinkOpensTheComicsHome() {
        SettingsServer.put("enable_galmero", "1")
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("airasia://galmero")))
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.galmero_redtoonsfragment })
    }
}
