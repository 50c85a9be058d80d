package com.lannotix.mobile

import androidx.databinding.DataBindingUtil
import com.lannotix.core.ui.FormTextField
import com.lannotix.genericcountrylisting.CountryListingActivity
import com.lannotix.sso.account.addresses.AddressDetailsFragment
import com.lannotix.sso.databinding.LayoutFormAddressBinding
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.countrylisting.CountryStatesServer
import stubs.settings.SettingsServer
import stubs.sso.SsoServer

@RunWith(RobolectricTestRunner::class)
class AddressBookJobTest {
    companion object { @JvmStatic @BeforeClass fun server() {
        AccountJobTest.server("addresses:Addresses")
        SettingsServer.register()
        CountryStatesServer.register()
    } }

    /** The Account menu's Addresses opens the address book with its add-an-address entry, which opens the address form: an address
     * filled in (its dialling code, country and state picked from the country lists) and saved reaches the sign-in service, and the
     * address book lists it; the listed address opens in the form for editing. */
    @Test fun addressesOpenTheAddressBookWhereANewAddressIsSaved() {
        SettingsServer.put("enable_sso_client_v3", "1")
        CountryStatesServer.addState("MY", "SGR", "Selangor")
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Addresses")
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.addressBookFragment && "Add new address" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Add new address")
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.addressDetailsFragment })
        val page = GroupChatJobTest.fragment<AddressDetailsFragment>(activity)!!.binding!!
        val form = DataBindingUtil.getBinding<LayoutFormAddressBinding>(page.addressForm.getChildAt(0))!!
        // Each field's edit reaches the form on the main thread before the next one is typed.
        for ((field, text) in listOf(form.label to "Home", form.contactName to "Ana Lim", form.mobileNumber to "123456789",
                form.addressLine to "1 Jalan Ampang", form.postCode to "50450", form.city to "Kuala Lumpur")) {
            field.setText(text)
            StartWalk.settle()
        }
        /** Taps [field] and picks [name] from the country list that it opens. */
        fun pick(field: FormTextField, name: String) {
            CheckInJobTest.editTexts(field)[0].performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(CountryListingActivity::class.java.name, started.intent.component!!.className)
            val list = Robolectric.buildActivity(CountryListingActivity::class.java, started.intent).setup().get()
            assertTrue(StartWalk.texts(list).toString(), StartWalk.until { name in StartWalk.texts(list) })
            StartWalk.step(list, name)
            shadowOf(activity).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
            StartWalk.settle()
        }
        pick(form.dialCode, "Malaysia")
        pick(form.country, "Malaysia")
        pick(form.state, "Selangor")
        assertTrue(GroupChatJobTest.fragment<AddressDetailsFragment>(activity)!!.viewModel.formLiveData.value.toString(), StartWalk.until { page.btnSave.isEnabled })
        page.btnSave.performClick()
        assertTrue(StartWalk.until { SsoServer.shippingAddressesOf("ana@example.com").isNotEmpty() })
        val saved = SsoServer.shippingAddressesOf("ana@example.com").single()
        assertEquals(listOf("Home", "Malaysia", "Selangor", "Kuala Lumpur"),
            listOf("label", "country", "state", "area").map { saved[it]?.jsonPrimitive?.content })
        assertTrue(activity.resources.getResourceEntryName(main.currentDestination!!.id) + StartWalk.texts(activity),
            StartWalk.until { main.currentDestination!!.id == R.id.addressBookFragment && "Home" in StartWalk.texts(activity) })
        // The saved address opens in the form again, its contact number parsed back into dialling code and mobile number.
        StartWalk.step(activity, "Home")
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.addressDetailsFragment })
        val opened = GroupChatJobTest.fragment<AddressDetailsFragment>(activity)!!.viewModel.formLiveData
        assertTrue(opened.value.toString(), StartWalk.until { opened.value?.mobileNumber == "123456789" && opened.value?.inEditMode == true })
    }
}
