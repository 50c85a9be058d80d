/*
 * Builds ButtonView.ButtonModel in the SECONDARY style twice, first disabled and then with enabled
 * left at its default. Each model's border brush is compared with a SolidColor of a colour
 * resource read from the Robolectric context: state_high20 when disabled, neutral90 when enabled.
 */
package com.brirazo.libs.ui.components

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.test.core.app.ApplicationProvider
import com.brirazo.libs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wallet SDK's button model: the border it builds for each style and state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ButtonModelTest {

    @Test
    fun outlinedButtonBordersGetTheirResourcesColours() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val model = ButtonView.ButtonModel(style = ButtonView.Styles.SECONDARY, enabled = false, onClick = {})

        // The !! fails the test outright if a SECONDARY model has no border.
        assertEquals(SolidColor(Color(context.getColor(R.color.state_high20))), model.border!!.brush)
        val enabled = ButtonView.ButtonModel(style = ButtonView.Styles.SECONDARY, onClick = {})
        assertEquals(SolidColor(Color(context.getColor(R.color.neutral90))), enabled.border!!.brush)
    }
}
