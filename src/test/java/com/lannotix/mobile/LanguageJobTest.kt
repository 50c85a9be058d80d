package com.lannotix.mobile

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Change language: the Account menu's Language lists the languages; picking another restarts the app in a new task. */
@RunWith(RobolectricTestRunner::class)
class LanguageJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = AccountJobTest.server("language:Language")
    }

    @Test fun pickedLanguageRestartsTheApp() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Language")
        assertTrue(StartWalk.until { "MS - Bahasa Malaysia" in StartWalk.texts(activity) })
        StartWalk.step(activity, "MS - Bahasa Malaysia")
        StartWalk.settle()
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(MainActivity2::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
