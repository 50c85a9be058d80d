package com.lannotix.mobile

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.descendants
import androidx.navigation.Navigation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.life.LifeServer

@RunWith(RobolectricTestRunner::class)
class VisitedCountriesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("personalInfo:Personal information")
            LifeServer.putSocialProfile("ana@example.com", Json.parseToJsonElement("""{"nickname":"analim","countriesVisited":[]}""").jsonObject)
        }
    }

    /** The own social profile's visited countries: with none yet, its Add button opens the country list; a country ticked and
     * saved goes to the profile service, and back on the Account tab the social profile shows it. */
    @Test fun addedCountryShowsOnTheSocialProfile() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Add")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.visitedCountrySelectionFragment })
        val list = activity.findViewById<ViewGroup>(R.id.country_list)
        assertTrue(StartWalk.until { StartWalk.find(list, "Australia") != null })
        var row = StartWalk.find(list, "Australia")!!
        while (row.parent != list) row = row.parent as View
        (row as ViewGroup).descendants.filterIsInstance<CheckBox>().first().performClick()
        activity.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(StartWalk.until { Navigation.findNavController(activity, R.id.app_nav_host_fragment).currentDestination?.id == R.id.mainFragment })
        assertTrue(StartWalk.until { "Australia" in StartWalk.texts(activity) })
    }
}
