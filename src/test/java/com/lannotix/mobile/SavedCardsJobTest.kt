package com.lannotix.mobile

import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.ui.menu.BriraZoCheckoutActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.cards.CardServer

/** The Account menu's checkout cards item opens the saved cards with the user's cards from the cards service; its
 * "Add card" row opens the add-card form, and a card opens its page, whose Delete button, confirmed, removes the card
 * from the cards service and goes back to the list without it. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("myCheckoutCards:My checkout cards")
            CardServer.register()
        }
    }

    @Test fun savedCardsListTheUsersCards() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        for (card in listOf("""{"AccountHolder":"ANA LIM","CreditCard":"411111XXXXXX1111","ExpiryDate":"122029","CardType":"VI","PreferredCard":true,"VirtualNo":"V1"}""",
                """{"AccountHolder":"ANA B LIM","CreditCard":"555555XXXXXX4444","ExpiryDate":"062028","CardType":"MC","PreferredCard":false,"VirtualNo":"V2"}"""))
            CardServer.addCard(SsoManager.getUserId(), Json.parseToJsonElement(card).jsonObject)
        StartWalk.step(activity, "My checkout cards")
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(BriraZoCheckoutActivity::class.java.name, started.component!!.className)
        val checkout = Robolectric.buildActivity(BriraZoCheckoutActivity::class.java, started).setup().get()
        assertTrue(StartWalk.texts(checkout).toString(), StartWalk.until {
            StartWalk.texts(checkout).containsAll(listOf("ANA LIM", "ANA B LIM")) })
        // Each card shows its masked number in groups of four and its expiry as month/year; only the preferred one has the badge.
        assertTrue(StartWalk.texts(checkout).toString(), StartWalk.texts(checkout).containsAll(
            listOf("4111  11XX  XXXX  1111", "12/29", "5555  55XX  XXXX  4444", "06/28")))
        assertEquals(1, StartWalk.views(checkout.window.decorView) { it.id == R.id.tv_default && it.isShown }.size)
        StartWalk.step(checkout, "Add card")
        assertTrue(StartWalk.until { StartWalk.navController(checkout)?.currentDestination?.id == R.id.requestCardDetailsFragment })
        checkout.onBackPressedDispatcher.onBackPressed()
        assertTrue(StartWalk.until { StartWalk.texts(checkout).contains("ANA B LIM") })
        StartWalk.step(checkout, "ANA B LIM")
        assertTrue(StartWalk.until { StartWalk.navController(checkout)?.currentDestination?.id == R.id.deleteCardFragment })
        StartWalk.step(checkout, "Delete")
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(StartWalk.texts(confirm).toString(), StartWalk.texts(confirm).contains("Delete the card ending in 4444?"))
        StartWalk.tap(StartWalk.find(confirm, "Yes")!!)
        assertTrue(StartWalk.texts(checkout).toString(), StartWalk.until {
            StartWalk.navController(checkout)?.currentDestination?.id == R.id.addCardFragment
                && StartWalk.texts(checkout).let { "ANA LIM" in it && "ANA B LIM" !in it } })
        assertEquals("Your card has been deleted", ShadowToast.getTextOfLatestToast())
        assertFalse(checkout.isFinishing)
    }
}
