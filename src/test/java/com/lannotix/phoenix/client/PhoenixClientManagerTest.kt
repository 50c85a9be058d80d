/*
 * Checks that a dark-mode choice stored through the client manager decides the theme instead of
 * the system flag passed to isInDarkTheme. It also checks that storing the choice switches the
 * shared ThemeRegistry theme. A CoreClient is created with the application context before the
 * manager is built.
 */
package com.lannotix.phoenix.client

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lannotix.phoenix.models.ThemeRegistry
import io.quateza.kmp.core.CoreClient
import io.quateza.kmp.core.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoenixClientManagerTest {

    @Test
    fun storedDarkModeChoiceWinsOverTheSystemAndSwitchesTheTheme() = runBlocking {
        // The CoreClient is built only for its side effect, and the instance is not kept.
        CoreClient(ApplicationProvider.getApplicationContext<Application>())
        val manager = PhoenixClientManager.Builder(null, PhoenixClientDatabaseDriverFactory(null))
            .withDarkMode(true)
            .build()

        // Nothing stored, and the system's dark mode is not followed.
        assertFalse(manager.isInDarkTheme(true))
        assertFalse(ThemeRegistry.theme.isDarkMode)

        // setDarkMode returns a result that must be awaited, and it is expected to be true.
        assertTrue(manager.setDarkMode(true).await())

        // Passing false for the system flag shows that the stored true is what decides the theme.
        assertTrue(manager.isInDarkTheme(false))
        assertTrue(ThemeRegistry.theme.isDarkMode)
    }
}
