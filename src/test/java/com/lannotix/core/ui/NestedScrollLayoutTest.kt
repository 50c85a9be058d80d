/*
 * Checks that NestedScrollLayout moves its offset when its body sends nested pre-scroll. The test
 * renders the layout in a Robolectric activity with a 200 dp header and keeps the
 * NestedScrollViewState handed to bodyContent. It then drives scrolling through a
 * NestedScrollDispatcher attached to the body, so the layout is the parent that receives the
 * pre-scroll.
 */
package com.lannotix.core.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NestedScrollLayoutTest {

    /** Scrolling the body up by 40 px moves the layout's offset up by 40 px, within the header's bounds. */
    @Test
    fun scrollingTheBodyUpMovesTheOffsetUp() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Attached through the body's nestedScroll modifier with an empty connection, so the body
        // consumes none of the pre-scroll it sends and all of it reaches the layout.
        val dispatcher = NestedScrollDispatcher()
        // Assigned during composition and still null until the looper is idled, hence the !! when
        // it is read.
        var state: NestedScrollViewState? = null
        activity.setContent {
            NestedScrollLayout(
                headerContent = { Box(Modifier.size(200.dp)) },
                bodyContent = { state = it; Box(Modifier.fillMaxSize().nestedScroll(object : NestedScrollConnection {}, dispatcher)) },
                onScrolledToTop = {},
                onVerticalScrollDirectionChanged = {},
            )
        }
        // Runs queued main-looper work so composition and layout finish before any scroll is sent;
        // without it, state would still be null.
        shadowOf(Looper.getMainLooper()).idle()

        // A negative y is an upward drag. At 40 px it is far smaller than the 200 dp header, so
        // the offset should not be clamped.
        dispatcher.dispatchPreScroll(Offset(0f, -40f), NestedScrollSource.UserInput)
        // The 0.5 tolerance allows for sub-pixel rounding in the layout's offset.
        assertEquals(-40f, state!!.offset, 0.5f)
    }
}
