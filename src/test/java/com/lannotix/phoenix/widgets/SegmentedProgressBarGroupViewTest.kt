/*
 * Composes an auto-playing group of two segments that starts at segment 0. The test expects onEnd
 * to fire once the last segment fills. The main looper's clock is advanced two seconds, which the
 * test treats as enough for both segments to finish.
 */
package com.lannotix.phoenix.widgets

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.lannotix.phoenix.components.SegmentedProgressBarView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentedProgressBarGroupViewTest {

    @Test
    fun autoPlayThatFillsTheLastSegmentCallsOnEnd() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = SegmentedProgressBarGroupView.Model(
            segmentCount = 2, segmentDuration = 100, segmentedProgressBarViewModel = SegmentedProgressBarView.Model(),
            currentSegment = 0, autoPlay = true)
        // ended is a plain captured var; the looper work runs on the test thread, so the assertion
        // reads it directly.
        var ended = false
        activity.setContent { SegmentedProgressBarGroupView(model, onSegmentChanged = {}, onEnd = { ended = true }) }
        // idleFor advances the simulated clock and runs the frames and delays that fall due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue(ended)
    }
}
