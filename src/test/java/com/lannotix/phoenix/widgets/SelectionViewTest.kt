/*
 * Builds SelectionView from attributes and checks that the description text and its colour each
 * come from their own attribute, both landing on the tvSelected view.
 */
package com.lannotix.phoenix.widgets

import android.app.Application
import android.graphics.Color
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.phoenix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectionViewTest {

    @Test
    fun subtitleTakesTheColourOfItsOwnAttribute() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.description, "Vegetarian")
            .addAttribute(R.attr.descriptionTextColor, "#FF0000")
            .build()
        val view = SelectionView(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light), attrs)

        assertEquals("Vegetarian", view.binding.tvSelected.text.toString())
        // currentTextColor gives the resolved colour, so a colour state list or a theme default
        // would show up as a mismatch.
        assertEquals(Color.RED, view.binding.tvSelected.currentTextColor)
    }
}
