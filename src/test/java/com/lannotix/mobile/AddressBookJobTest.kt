package com.lannotix.mobile

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressBookJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("addresses:Addresses") }

    /** The Account menu's Addresses opens the address book with its add-an-address entry. */
    @Test fun addressesOpenTheAddressBook() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Addresses")
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.addressBookFragment && "Add new address" in StartWalk.texts(activity) })
    }
}
