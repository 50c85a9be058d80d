/*
 * Sets Compose content on a bare Robolectric activity and idles the main looper so composition
 * runs. It captures the Material colour scheme and typography the theme wrapper provides and
 * compares them with values from the global design tokens. A second test builds typography from a
 * one-font type scale. The tokens hold the current theme in a global, so each test's theme is put
 * back to light afterwards.
 */
package com.lannotix.phoenix

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.sp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.TypeScale
import com.lannotix.phoenix.models.compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoenixThemeTest {

    @After
    fun reset() {
        // DesignTokens.theme is shared across tests. Resetting it keeps the dark theme set below
        // from reaching later tests.
        DesignTokens.theme = Theme.lightTheme
    }

    @Test
    fun screenThemedByPhoenixThemeTakesTheTokensOfTheCurrentTheme() {
        // Switching to dark before composing means the expected values read below are the dark
        // tokens, the same ones the wrapper is given.
        DesignTokens.setDarkTheme()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var colours: ColorScheme? = null
        var typography: Typography? = null
        // The lambdas store the provided values into the outer vars during composition. The vars
        // stay null until the looper runs.
        activity.setContent {
            PhoenixTheme(theme = DesignTokens.theme) {
                colours = MaterialTheme.colorScheme
                typography = MaterialTheme.typography
            }
        }
        // Composition waits on the main looper. Idling it runs the content block, so the captured
        // values are set before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DesignTokens.sys.colour.primary.compose(), colours!!.primary)
        assertEquals(DesignTokens.sys.colour.bg_primary.compose(), colours!!.background)
        assertEquals(DesignTokens.sys.colour.sentiment_high.compose(), colours!!.error)
        // The hero banner size from the tokens is expected as displayLarge's font size, in sp.
        assertEquals(DesignTokens.sys.typescale.hero_banner.size.sp, typography!!.displayLarge.fontSize)
        // the status bar takes the header colour of the tokens
        assertEquals(DesignTokens.comp.header.container.colour.compose().toArgb(), activity.window.statusBarColor)
    }

    @Test
    fun typographyTakesTheSizesOfTheScaleItIsBuiltFrom() {
        // Only heading1 is set, with size 50. The assert below expects it as displayMedium's font
        // size, so heading1 maps to displayMedium.
        val scale = TypeScale(heading1 = Font("heading_1", "DM Sans", 600, 50, 3f, 60))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var typography: Typography? = null
        // Built inside setContent, where a composition is running.
        activity.setContent { typography = scale.toTypography() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(50.sp, typography!!.displayMedium.fontSize)
    }
}
