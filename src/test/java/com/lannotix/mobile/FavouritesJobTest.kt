package com.lannotix.mobile

import com.lannotix.core.utils.SsoManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.favourites.FavouritesServer

/** The Account menu's Favourites opens the favourites page, whose hotel tab lists the user's favourited hotels. */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("favourites:Favourites")
            FavouritesServer.register()
            System.setProperty("lannotix.secret.favouritesListApiProd", FavouritesServer.baseUrl())
        }
    }

    @Test fun favouritesListTheFavouritedHotels() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        FavouritesServer.addItem(SsoManager.getUserId(), Json.parseToJsonElement(
            """{"lineOfBusiness":"aa-hotel","lineOfBusinessItemId":"H1","data":{"name":"Penang Bay Hotel"}}""").jsonObject)
        StartWalk.step(activity, "Favourites")
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.favouritesFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Hotel", "Penang Bay Hotel")) })
    }
}
