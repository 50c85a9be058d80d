/*
 * Checks the favourites page's hotel tab against the stubbed favourites service. Three hotels are
 * stored for the logged-in user: one with no country, one in the user's own country and one in
 * another country. The test opens Favourites from the Account menu and expects only the first two
 * to be listed. Tapping a hotel's heart must remove that hotel and leave the other.
 */
package com.lannotix.mobile

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.phoenix.widgets.ProductView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import stubs.favourites.FavouritesServer

/** The Account menu's Favourites opens the favourites page, whose hotel tab lists the user's favourited hotels of no
 * country or of the user's own (another country's are left out); a hotel's heart removes it from the favourites service
 * and the list. */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("favourites:Favourites")
            FavouritesServer.register()
            // Runs in BeforeClass, before any activity starts, so the favourites list's base URL
            // already resolves to the stub when the page first calls it.
            System.setProperty("lannotix.secret.favouritesListApiProd", FavouritesServer.baseUrl())
        }
    }

    @Test fun favouritesListTheFavouritedHotels() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        // H2 is given this preference country, upper-cased; H1 has no country and H3 has "ZZ", so
        // only H3 should be filtered out.
        val country = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).countryCode
        // Each string is the tail spliced after "lineOfBusinessItemId": its quoted id, then the
        // item's data object; the template's final brace closes the whole item.
        for (hotel in listOf(""""H1","data":{"name":"Penang Bay Hotel"}""", """"H2","data":{"name":"Ipoh Hill Hotel","country":"${country.uppercase()}"}""",
                """"H3","data":{"name":"Bangkok River Hotel","country":"ZZ"}"""))
            FavouritesServer.addItem(SsoManager.getUserId(), Json.parseToJsonElement("""{"lineOfBusiness":"aa-hotel","lineOfBusinessItemId":$hotel}""").jsonObject)
        StartWalk.step(activity, "Favourites")
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.favouritesFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.texts(activity).containsAll(listOf("Hotel", "Penang Bay Hotel", "Ipoh Hill Hotel")) })
        // Checked once, since the wait above has already put the list on screen.
        assertFalse("Bangkok River Hotel" in StartWalk.texts(activity))
        // Taps the heart (favView) of the one ProductView whose texts include Penang Bay Hotel,
        // not the first heart on screen.
        StartWalk.tap((StartWalk.views(activity.window.decorView) { it is ProductView && "Penang Bay Hotel" in StartWalk.texts(it) }.first() as ProductView).favView)
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            // The wait ends only when Penang Bay Hotel is gone while Ipoh Hill Hotel stays, so the
            // tap removes that one item and not the whole list.
            StartWalk.texts(activity).let { "Penang Bay Hotel" !in it && "Ipoh Hill Hotel" in it } })
    }
}
