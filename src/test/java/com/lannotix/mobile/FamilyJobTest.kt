package com.lannotix.mobile

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.sso.account.valleLia.view.ValleLiaDetailFragmentV2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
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
     * the sign-in service keeps; its add icon opens a blank form, where a traveller with no passport details (no expiry) is
     * saved to the service and listed; a traveller opens its form, filled with the traveller, and a changed last name saved
     * there reaches the service; back on the list, the add icon opens an empty form again, not the traveller last shown. */
    @Test fun familyAndFriendsOpensTheCompanionsPage() {
        SettingsServer.put("enable_sso_client_v3", "1")
        StartWalk.register("")
        SsoServer.addFavouriteMember("ana@example.com", Json.parseToJsonElement("""{"id":"m1","firstName":"Mei","lastName":"Lim",
            "gender":"female","dateOfBirth":"01021990","docNo":"A1234567","issuingCountry":"MY","expirationDate":"01012030",
            "title":"MS","seq":1}""").jsonObject)
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Family and friends")
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { main.currentDestination!!.id == R.id.valleLiaFragmentv2 && "Add family and friends" in StartWalk.texts(activity) })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Mei Lim" in StartWalk.texts(activity) })
        // A traveller added with the passport details left empty (they are optional) is saved without an expiry, and listed.
        add()
        formLoaded(activity, main)
        StartWalk.step(activity, "Given name=Ravi")
        StartWalk.step(activity, "Last name / surname=Kumar")
        val dob = ComposeWalk.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }[2]
        val root = ComposeWalk.roots(activity.window.decorView).single(); val time = SystemClock.uptimeMillis()
        val (x, y) = dob.positionInRoot.x + dob.size.width / 2f to dob.positionInRoot.y + dob.size.height / 2f
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)) // the date of birth field opens its picker
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(StartWalk.until { ComposeWalk.roots(null).any { it != root && "date_bottom_sheet" in ComposeWalk.texts(it.view) } })
        assertTrue(ComposeWalk.click(ComposeWalk.roots(null).first { it != root }.view, "Save")) // the picker's date (today)
        StartWalk.settle()
        StartWalk.step(activity, "Save")
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Ravi Kumar" in StartWalk.texts(activity) && "Mei Lim" in StartWalk.texts(activity) })
        val added = SsoServer.favouriteMembersOf("ana@example.com").single { it["firstName"]?.jsonPrimitive?.content == "Ravi" }
        assertEquals(null, added["expirationDate"]?.jsonPrimitive?.contentOrNull)
        StartWalk.step(activity, "Mei Lim")
        formLoaded(activity, main)
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Mei" in StartWalk.texts(activity) && "Lim" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Last name / surname=Tan")
        StartWalk.step(activity, "Save")
        assertTrue(SsoServer.favouriteMembersOf("ana@example.com").toString() + StartWalk.texts(activity), StartWalk.until {
            SsoServer.favouriteMembersOf("ana@example.com").first()["lastName"]?.jsonPrimitive?.content == "Tan" })
        val saved = SsoServer.favouriteMembersOf("ana@example.com").first()
        assertEquals(listOf("m1", "Mei", "01021990", "A1234567", "01012030"),
            listOf("id", "firstName", "dateOfBirth", "docNo", "expirationDate").map { saved[it]?.jsonPrimitive?.content })
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.valleLiaFragmentv2 && "Mei Tan" in StartWalk.texts(activity) })
        add()
        formLoaded(activity, main)
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).none { it in setOf("Mei", "Tan", "A1234567") } })
    }

    /** Taps the add icon beside the list's count. */
    private fun add() {
        val count = ComposeWalk.nodes(null).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Add family and friends (") } }
        count.parent!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        StartWalk.settle()
    }

    /** The form opens, and takes its member (a blank one to add) again once the page's country list has loaded (off the main thread): it is filled after that. */
    private fun formLoaded(activity: android.app.Activity, main: androidx.navigation.NavController) {
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.valleLiaDetailsFragmentV2 && "Save" in StartWalk.texts(activity) })
        val detail = GroupChatJobTest.fragment<ValleLiaDetailFragmentV2>(activity)!!
        @Suppress("UNCHECKED_CAST") val countries = ValleLiaDetailFragmentV2::class.java.getDeclaredField("countryListingViewModel\$delegate")
            .apply { isAccessible = true }.get(detail) as Lazy<CountryListingViewModel>
        assertTrue(StartWalk.until { countries.value.countryListState.value.first.isNotEmpty() })
    }
}
