package com.lannotix.mobile

import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.sso.account.valleLia.view.ValleLiaDetailFragmentV2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.sso.SsoServer

@RunWith(RobolectricTestRunner::class)
class FamilyJobTest {
    companion object { @JvmStatic @BeforeClass fun server() {
        AccountJobTest.server("familyAndFriends:Family and friends")
        SettingsServer.register()
    } }

    /** The Account menu's Family and friends opens the saved travellers page with its add prompt and the travellers that
     * the sign-in service keeps; a traveller opens its form, filled with the traveller, and a changed last name saved there
     * reaches the service. */
    @Test fun familyAndFriendsOpensTheCompanionsPage() {
        SettingsServer.put("enable_sso_client_v3", "1")
        StartWalk.register("")
        SsoServer.addFavouriteMember("ana@example.com", Json.parseToJsonElement("""{"id":"m1","firstName":"Mei","lastName":"Lim",
            "gender":"female","dateOfBirth":"01021990","docNo":"A1234567","issuingCountry":"MY","expirationDate":"01012030",
            "title":"MS","seq":1}""").jsonObject)
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Family and friends")
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.valleLiaFragmentv2 && "Add family and friends" in StartWalk.texts(activity) })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Mei Lim" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Mei Lim")
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.valleLiaDetailsFragmentV2 && "Save" in StartWalk.texts(activity) })
        // The form takes the member again once the page's country list has loaded (off the main thread): then it is edited.
        val detail = GroupChatJobTest.fragment<ValleLiaDetailFragmentV2>(activity)!!
        @Suppress("UNCHECKED_CAST") val countries = ValleLiaDetailFragmentV2::class.java.getDeclaredField("countryListingViewModel\$delegate")
            .apply { isAccessible = true }.get(detail) as Lazy<CountryListingViewModel>
        assertTrue(StartWalk.until { countries.value.countryListState.value.first.isNotEmpty() })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Mei" in StartWalk.texts(activity) && "Lim" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Last name / surname=Tan")
        StartWalk.step(activity, "Save")
        assertTrue(SsoServer.favouriteMembersOf("ana@example.com").toString() + StartWalk.texts(activity), StartWalk.until {
            SsoServer.favouriteMembersOf("ana@example.com").single()["lastName"]?.jsonPrimitive?.content == "Tan" })
        val saved = SsoServer.favouriteMembersOf("ana@example.com").single()
        assertEquals(listOf("m1", "Mei", "01021990", "A1234567", "01012030"),
            listOf("id", "firstName", "dateOfBirth", "docNo", "expirationDate").map { saved[it]?.jsonPrimitive?.content })
    }
}
