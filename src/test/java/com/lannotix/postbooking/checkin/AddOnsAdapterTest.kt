/*
 * Checks that AddOnsAdapter re-evaluates other rows when a selection changes. With two meals for
 * one passenger, selecting the second reaches the passenger's cap, so the increase button on the
 * already-selected first row is expected to be disabled. The list is a real RecyclerView measured
 * and laid out by hand at 1080 by 1080. The test waits for submitList's commit callback because
 * the list diff finishes off the main thread.
 */
package com.lannotix.postbooking.checkin

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.model.AddOnItem
import com.lannotix.postbooking.checkin.model.AddOnType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddOnsAdapterTest {

    /**
     * Builds a meal for passenger p1 at 25.0 MYR with availability 5. Only the id and the selected
     * flag differ between rows.
     */
    private fun meal(id: String, selected: Boolean) = AddOnItem("p1", "Ana Lee", id, "Meal $id", 25.0, "MYR", AddOnType.MEAL, "",
        isSelected = selected, marketingLine = null, subtitle = null, highlight = null, actionToken = null,
        recommendationRef = null, availability = 5)

    @Test
    fun selectingASecondMealStopsIncreasingTheFirst() {
        val adapter = AddOnsAdapter(object : AddOnsAdapter.AddOnInteractionListener {
            override fun onPassengerToggle(passengerId: String) {}
            override fun onAddOnSelectionChanged(item: AddOnItem) {}
        })
        val list = RecyclerView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light))
        list.layoutManager = LinearLayoutManager(list.context)
        // With the item animator removed, changed rows rebind at once instead of through change
        // animations.
        list.itemAnimator = null
        list.adapter = adapter
        val size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        // Measuring and laying out the list is what creates and binds the holders for the visible
        // rows.
        val layout = { list.measure(size, size); list.layout(0, 0, 1080, 1080) }
        adapter.submitList(listOf(meal("a", true), meal("b", false)))
        layout()
        var committed = false
        adapter.submitList(listOf(meal("a", true), meal("b", true))) { committed = true }
        // Sleeping gives the background diff time to finish, and idling runs the result posted to
        // the main looper. The loop ends once the commit callback has fired.
        while (!committed) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() }
        layout()

        // Two meals make the passenger's cap; the first row's increase button is off too.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(false, first.findViewById<View>(R.id.increaseButton).isEnabled)
    }
}
