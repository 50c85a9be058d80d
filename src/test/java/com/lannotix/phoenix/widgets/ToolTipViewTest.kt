/*
 * Checks two things about the static dismiss. It must close the tooltip that is actually shown,
 * even though another builder has produced a tooltip since then that was never shown. It must also
 * remove the overlay that showing added to the root frame layout. The root's child count before
 * any tooltip is shown is the baseline for that check.
 */
package com.lannotix.phoenix.widgets

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolTipViewTest {

    @Test
    fun backDismissesTheShownTooltipThoughAnotherWasBuiltSince() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(anchor)
        // findFrameLayout finds, from the anchor, the frame layout that the tooltip overlay is
        // attached to.
        val root = ToolTipView.findFrameLayout(anchor)
        val children = root.childCount
        ToolTipView.Builder(activity).anchorView(anchor).build().show()
        shadowOf(Looper.getMainLooper()).idle()
        // This second tooltip is built but never shown, and dismiss is still expected to reach the
        // first one.
        ToolTipView.Builder(activity).anchorView(anchor).build()

        // The shown tooltip closes and takes its overlay with it.
        assertTrue(ToolTipView.dismiss())
        assertEquals(children, root.childCount)
    }
}
