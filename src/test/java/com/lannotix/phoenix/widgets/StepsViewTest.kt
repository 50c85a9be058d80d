/*
 * Checks that the StepsView Compose helper fills the adapter the caller passes in. After one
 * composition with a single step model, the caller's adapter is expected to report one item.
 */
package com.lannotix.phoenix.widgets

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.lannotix.phoenix.adapters.StepsListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepsViewTest {

    @Test
    fun composeHelperShowsTheItemsInTheCallersAdapter() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The adapter is created outside setContent so the test can read its itemCount once
        // composition has run.
        val adapter = StepsListAdapter(0)
        activity.setContent {
            // The divider is turned off and the spacing set to zero; only the item count is
            // checked.
            StepsView.Compose(adapter = adapter, items = listOf(StepView.Model(1, "Scan your pass")),
                showDivider = false, dividerSpaceDp = 0f, subheadingBottomPaddingDp = 0f)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, adapter.itemCount)
    }
}
