/*
 * Creates ToolbarView under an AppCompat theme and reads its binding after property and method
 * calls. Setting title and titlePosition must reach the title view, with the back button shown and
 * the menu hidden by default. Calling showCloseButton after showMenuOption must leave close
 * visible and hide both back and menu.
 */
package com.lannotix.phoenix.widgets

import android.app.Application
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolbarViewTest {

    private fun toolbar() = ToolbarView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light))

    @Test
    fun titleAndPositionReachTheInflatedTitleView() {
        val toolbar = toolbar()
        toolbar.title = "Settings"
        toolbar.titlePosition = ToolbarView.TitlePosition.START

        // binding is nullable and is expected to be set once the view has been constructed.
        val binding = toolbar.binding!!
        assertEquals("Settings", binding.toolbarTitle.text.toString())
        // Gravity is masked with START because the title view can also carry vertical gravity
        // bits.
        assertEquals(Gravity.START, binding.toolbarTitle.gravity and Gravity.START)
        assertEquals(View.VISIBLE, binding.backButton.visibility)
        assertEquals(View.GONE, binding.menuOption.visibility)
    }

    @Test
    fun closeModeHidesBackButtonAndMenuOption() {
        val toolbar = toolbar()
        // The menu is shown first so the test proves that close mode hides it again afterwards.
        toolbar.showMenuOption()
        toolbar.showCloseButton()

        val binding = toolbar.binding!!
        assertEquals(View.VISIBLE, binding.closeButton.visibility)
        assertEquals(View.GONE, binding.backButton.visibility)
        assertEquals(View.GONE, binding.menuOption.visibility)
    }
}
