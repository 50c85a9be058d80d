/*
 * Hosts LabelsView through its Compose helper and checks that changing the orientation argument
 * after the first composition reaches the underlying view. The orientation is a mutableStateOf
 * read inside setContent, so writing to it triggers recomposition. After the looper runs for one
 * second, the view found by its tag is expected to use a horizontal LinearLayoutManager.
 */
package com.lannotix.phoenix.widgets

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.phoenix.adapters.LabelsViewAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LabelsViewTest {

    @Test
    fun composeAppliesAnOrientationChangedOnRecomposition() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val orientation = mutableStateOf(LabelsView.ListOrientation.VERTICAL)
        // The adapter is created outside setContent, so every recomposition passes the same
        // instance.
        val adapter = LabelsViewAdapter()
        activity.setContent { LabelsView.Compose(adapter = adapter, orientation = orientation.value) }
        // Idling here lets the first composition create the view before the state changes.
        shadowOf(Looper.getMainLooper()).idle()

        orientation.value = LabelsView.ListOrientation.HORIZONTAL
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The lookup uses the tag "LabelsView", which the Compose helper is expected to put on the
        // view it creates.
        val view = activity.window.decorView.findViewWithTag<LabelsView>("LabelsView")
        assertEquals(LinearLayoutManager.HORIZONTAL, (view.layoutManager as LinearLayoutManager).orientation)
    }
}
