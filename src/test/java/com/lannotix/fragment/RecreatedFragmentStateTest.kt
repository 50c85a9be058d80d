/*
 * Tests that two legacy fragments still hold what their newInstance factories were given after the
 * host activity is recreated. Each test adds the fragment by tag with commitNow, recreates the
 * activity through the Robolectric controller, and looks up the new instance by the same tag. It
 * then checks the restored fragment against the original objects. The boarding pass test uses the
 * support-library FragmentActivity through an import alias, and the calendar test uses the
 * AndroidX one.
 */
package com.lannotix.fragment

import android.app.Application
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.lannotix.callback.ActionCallBack
import com.lannotix.mobile.R
import com.lannotix.model.BoardingPassModel
import com.lannotix.model.SearchInfoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import android.support.v4.app.FragmentActivity as SupportFragmentActivity

/** The legacy screens keep what newInstance handed them when their activity is recreated, as on rotation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecreatedFragmentStateTest {

    @Test
    fun boardingPassesOutlastRecreation() {
        // setup brings the activity to the resumed state, so the fragment manager can commit at
        // once.
        val controller = Robolectric.buildActivity(SupportFragmentActivity::class.java).setup()
        val passes = mapOf(1L to BoardingPassModel())
        controller.get().supportFragmentManager.beginTransaction()
            .add(BoardingPassFragment.newInstance(0, passes, false), "passes").commitNow()

        // Destroys the activity and builds a new one, as on rotation, and the fragment manager
        // restores its fragments into it.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("passes") as BoardingPassFragment
        // assertSame rather than assertEquals, so the very map handed to newInstance must come
        // back, not a rebuilt copy.
        assertSame(passes, restored.bookings)
    }

    @Test
    fun calendarSearchOutlastsRecreation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val search = SearchInfoModel()
        val picked = mutableListOf<SearchInfoModel>()
        // An anonymous object, which cannot be put into saved arguments; the click below shows the
        // restored fragment still calls it.
        val callback = object : ActionCallBack {
            override fun closeScreen() {}
            override fun onDatesSelected(searchInfo: SearchInfoModel) { picked += searchInfo }
        }
        controller.get().supportFragmentManager.beginTransaction()
            .add(CustomCalenderFragment.newInstance(null, search, Date(), null, callback), "calendar").commitNow()

        controller.recreate()
        // requireView throws if the restored fragment has no view. Clicking the small search
        // button should hand the search back through the callback.
        controller.get().supportFragmentManager.findFragmentByTag("calendar")!!.requireView()
            .findViewById<Button>(R.id.lay_search_btn_small).performClick()
        // One click, so one entry equal to the search passed in.
        assertEquals(listOf(search), picked)
    }
}
