/*
 * Builds BoardingPassPageView from an XML attribute set and checks that the flight number and the
 * departure date are each read from their own attribute. Because no departure time is given, the
 * date is expected in the departure time view.
 */
package com.lannotix.phoenix.pages

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.phoenix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoardingPassPageViewTest {

    @Test
    fun flightNumberAndDepartureDateValuesComeFromTheirOwnAttributes() {
        // bookingType is included in the attributes but is not asserted.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bookingType, "Premium")
            .addAttribute(R.attr.flightNumberValue, "AK 6123")
            .addAttribute(R.attr.departureDateValue, "12 Mar")
            .build()
        // The Material theme wrapper gives the view a theme while it inflates its layout.
        val view = BoardingPassPageView(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
            attrs)

        assertEquals("AK 6123", view.binding.flightNumberValue.text.toString())
        // Without a departure time the date takes the time slot.
        assertEquals("12 Mar", view.binding.departureTimeValue.text.toString())
    }
}
