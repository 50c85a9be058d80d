/*
 * Drives AddOnsViewModel through preparing one passenger's offers, selecting one of them and
 * adding it to the cart. LiveData values are read after idling the main looper each time. The
 * display list is expected to start with the passenger header, then list the seat before the meal.
 * The cart stays disabled until something is selected. The order summary carries the booking's PNR
 * and, under the passenger id, only the selected add-on.
 */
package com.lannotix.postbooking.checkin

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.postbooking.checkin.model.AddOnItem
import com.lannotix.postbooking.checkin.model.AddOnType
import com.lannotix.postbooking.checkin.model.PassengerHeaderItem
import com.lannotix.postbooking.checkin.model.PassengerWithAddOns
import com.lannotix.postbooking.checkin.model.SelectableAddOn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Check-in add-ons: a passenger's offers are listed under them, and picking one enables adding to the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddOnsViewModelTest {

    /**
     * Only the id and the type vary between the test's offers; the other arguments are the same
     * for every one.
     */
    private fun addOn(id: String, type: AddOnType) = SelectableAddOn(
        id, "Add-on $id", 25.0, "MYR", type, "", null, null, null, null, null, null, "ref-$id", 5, null
    )

    @Test
    fun pickingAnAddOnEnablesTheCartAndListsItInTheSummary() {
        val viewModel = AddOnsViewModel(ApplicationProvider.getApplicationContext())
        viewModel.prepareAddOns(
            listOf(PassengerWithAddOns("p1", "Ana Lee", listOf(addOn("meal", AddOnType.MEAL), addOn("seat", AddOnType.SEAT)))),
            BookingContext("ABC123", "KUL", "SIN", "Ana", "Lee")
        )
        // Idling lets the LiveData updates posted by prepareAddOns land before the values are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The passenger's header, then the offers by type: the seat before the meal.
        assertEquals(listOf("p1", "seat", "meal"), viewModel.displayList.value!!.map {
            (it as? PassengerHeaderItem)?.passengerId ?: (it as AddOnItem).addOnId
        })
        assertEquals(false, viewModel.isAddToCartEnabled.value)

        val meal = viewModel.displayList.value!!.filterIsInstance<AddOnItem>().first { it.addOnId == "meal" }
        // The change is passed back as a copied item with isSelected set and a quantity of 2,
        // rather than by changing the listed item.
        viewModel.updateAddOnState(meal.copy(isSelected = true, quantity = 2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.isAddToCartEnabled.value)

        viewModel.onAddToCartClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val summary = viewModel.orderSummary.value
        assertNotNull(summary)
        assertEquals("ABC123", summary!!.pnr)
        // The seat was never selected, so the summary is expected to list only the meal under p1.
        assertEquals(listOf("meal"), summary.lineItems["p1"]!!.map { it.addOnId })
    }
}
