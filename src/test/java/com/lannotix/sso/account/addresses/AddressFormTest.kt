package com.lannotix.sso.account.addresses

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address form's save rule: every field set, each within its length, and none that the service has refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressFormTest {

    private val form = AddressForm(label = "Home", contactName = "Ana Lim", dialCode = "60", mobileNumber = "123456789",
        countryCode = "MY", countryName = "Malaysia", addressLine = "1 Jalan Ampang", postCode = "50450",
        city = "Kuala Lumpur", state = "Selangor")

    @Test
    fun aNewAddressIsSavedOnlyWithEveryFieldWithinItsLength() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(form.isSaveButtonEnabled())
        assertTrue(form.copy(label = "a".repeat(20), contactName = "a".repeat(32), postCode = "1234567890").isSaveButtonEnabled())
        val refused = mapOf(
            "label of 2" to form.copy(label = "ab"),
            "label of 21" to form.copy(label = "a".repeat(21)),
            "contact name of 33" to form.copy(contactName = "a".repeat(33)),
            "postcode of 11" to form.copy(postCode = "12345678901"),
            "no dialling code" to form.copy(dialCode = null),
            "empty country" to form.copy(countryName = ""),
            "empty state" to form.copy(state = ""),
            "postcode refused by the service" to form.copy(apiError = "SHIPPING_ADDRESS_INVALID_POSTAL_CODE"),
        )
        assertEquals(emptyList<String>(), refused.filterValues { it.isSaveButtonEnabled() }.keys.toList())
        // A length error names the field and its bounds; a field that the service refused is only marked.
        assertEquals("Label must be 3 to 20 characters long.", refused.getValue("label of 2").getLabelErrorMessage(context))
        assertEquals(" ", refused.getValue("postcode refused by the service").getPostCodeErrorMessage(context))
        assertEquals("", form.getPostCodeErrorMessage(context))
        // A blank form is untouched: no error shows yet, and nothing can be saved.
        assertEquals("", AddressForm().getLabelErrorMessage(context))
        assertFalse(AddressForm().isSaveButtonEnabled())
    }
}
