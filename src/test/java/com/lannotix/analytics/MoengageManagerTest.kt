/*
 * Checks how MoengageManager.checkAppStatus reports install, update and plain launch through
 * MoEAnalyticsHelper.appStatus. setUp serves the Robolectric context through Koin and clears
 * appStatus, and tearDown stops Koin. installedVersion edits the shadow package info for this
 * app's own package, setting the version code and the install and update times that checkAppStatus
 * then reads. The test runs version 10 with equal install and update times, then the same state
 * again, then version 11 with a later update time.
 */
package com.lannotix.analytics

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class MoengageManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { context } }) }
        MoEAnalyticsHelper.appStatus = null
    }

    @After
    fun tearDown() = stopKoin()

    private fun installedVersion(versionCode: Int, firstInstall: Long, lastUpdate: Long) {
        // Edits Robolectric's mutable package info in place, so later package lookups return these
        // values.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
            @Suppress("DEPRECATION")
            this.versionCode = versionCode
            firstInstallTime = firstInstall
            lastUpdateTime = lastUpdate
        }
    }

    @Test
    fun appStatusIsReportedOncePerInstallAndUpdate() {
        val manager = MoengageManager()
        // Install and update times are both 1000, the first-launch case, reported as INSTALL.
        installedVersion(10, 1000L, 1000L)
        manager.checkAppStatus(context)
        assertEquals(AppStatus.INSTALL, MoEAnalyticsHelper.appStatus)

        // The same version again is a plain launch.
        MoEAnalyticsHelper.appStatus = null
        manager.checkAppStatus(context)
        // Null shows no second report was made for an unchanged version.
        assertNull(MoEAnalyticsHelper.appStatus)

        // Version 10 to 11, with the update at 2000 after the install at 1000, is reported as
        // UPDATE.
        installedVersion(11, 1000L, 2000L)
        manager.checkAppStatus(context)
        assertEquals(AppStatus.UPDATE, MoEAnalyticsHelper.appStatus)
    }
}
