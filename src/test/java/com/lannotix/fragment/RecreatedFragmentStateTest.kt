package com.lannotix.fragment

import android.app.Application
import com.lannotix.model.BoardingPassModel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.support.v4.app.FragmentActivity as SupportFragmentActivity

/** The legacy screens keep what newInstance handed them when their activity is recreated, as on rotation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecreatedFragmentStateTest {

    @Test
    fun boardingPassesOutlastRecreation() {
        val controller = Robolectric.buildActivity(SupportFragmentActivity::class.java).setup()
        val passes = mapOf(1L to BoardingPassModel())
        controller.get().supportFragmentManager.beginTransaction()
            .add(BoardingPassFragment.newInstance(0, passes, false), "passes").commitNow()

        controller.recreate()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("passes") as BoardingPassFragment
        assertSame(passes, restored.bookings)
    }
}
