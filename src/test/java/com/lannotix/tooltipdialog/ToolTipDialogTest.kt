/*
 * Shows the homepage tooltip over a 48 by 48 view in a bare AppCompatActivity and checks it: the
 * content text is the tooltip_notification string, the title is GONE, and a click on the first
 * child of the dialog window's content frame dismisses it. Robolectric runs posted main-thread
 * work only when the main looper is idled, so the looper is idled after showing and after
 * clicking, before each check.
 */
package com.lannotix.tooltipdialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lannotix.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolTipDialogTest {

    @Test
    fun homepageToolTipShowsTheNotificationTextAndClosesOnTap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .create().get()
        // The theme is set after create() and before any view is built, so the dialog and its
        // views inflate under an AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val icon = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(icon, 48, 48) })

        // showHomepageToolTip returns the dialog, which the test keeps to check isShowing and to
        // find its views.
        val dialog = ToolTipDialog(activity, R.style.TooltipDialogTheme, activity, ToolTipDialog.ArrowPosition.TOPRIGHT)
            .showHomepageToolTip(activity, icon)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        val content = dialog.requireViewById<TextView>(R.id.tooltip_content)
        assertEquals(activity.getString(R.string.tooltip_notification), content.text.toString())
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.tooltip_title).visibility)

        (content.rootView.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
