package com.lannotix.mobile

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.universalsearch.UniversalSearchServer

/** Universal search: with its flag on for every country, the home header's search action opens the search page with its discover words; a
 * typed query, searched, is kept as a recent search and opens the results page with the products that the search service holds for it, at
 * most three a client; a client's "See all" lists all of its products. A word typed on the results page is searched in its turn, one that
 * finds nothing shows the no-results message, and back on the search page the recent search is listed until its cross removes it. */
@RunWith(RobolectricTestRunner::class)
class UniversalSearchJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            UniversalSearchServer.register()
        }
    }

    @Test
    fun homeSearchActionOpensTheSearchPageAndATypedQueryShowsResults() {
        UniversalSearchServer.addProduct("Our Shop", "Tokyo Banana Box", 35.0, "MYR", "https://shop.example/tokyo-banana")
        UniversalSearchServer.addProduct("Our Shop", "Bali Coffee", 20.0, "MYR", "https://shop.example/bali-coffee")
        for (name in listOf("Tokyo Milk Cheese", "Tokyo Matcha Bar", "Tokyo Rusk")) {
            UniversalSearchServer.addProduct("Our Shop", name, 30.0, "MYR", "https://shop.example/" + name.lowercase().replace(' ', '-'))
        }
        SettingsServer.put("android_universal_search_version", "1")
        SettingsServer.put("universal_search_enabled_country_list", """["ALL"]""")
        SettingsServer.put("universal_search_discover_list", """["Bali","Tokyo"]""")
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        // The header's actions (wallet, then search) share one test tag: the search is the second.
        assertTrue(StartWalk.until { headerActions(activity).size == 2 })
        headerActions(activity)[1].children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.initialSearchFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Bali", "Tokyo")) })
        activity.findViewById<EditText>(R.id.search_edit_text).apply { setText("tokyo"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.searchResultFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Tokyo Banana Box" in StartWalk.texts(activity) })
        assertTrue("MYR 35.00" in StartWalk.texts(activity) && "Bali Coffee" !in StartWalk.texts(activity))
        assertTrue("Tokyo Matcha Bar" in StartWalk.texts(activity) && "Tokyo Rusk" !in StartWalk.texts(activity))
        StartWalk.step(activity, "See all")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.searchSeeAllFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Tokyo Rusk" in StartWalk.texts(activity) })
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.searchResultFragment })
        assertTrue(StartWalk.until { "Tokyo Banana Box" in StartWalk.texts(activity) })
        activity.findViewById<EditText>(R.id.search_edit_text).setText("bali")
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.texts(activity).let { "Bali Coffee" in it && "Tokyo Banana Box" !in it } })
        activity.findViewById<EditText>(R.id.search_edit_text).setText("xyz")
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            activity.getString(R.string.oops_no_results_found_for, "xyz") in StartWalk.texts(activity) })
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.initialSearchFragment })
        val recent = { StartWalk.texts(activity.findViewById<RecyclerView>(R.id.rv_recent_search)) }
        assertTrue(recent().toString(), StartWalk.until { recent() == listOf("tokyo") })
        StartWalk.tap(activity.findViewById<RecyclerView>(R.id.rv_recent_search).findViewById(R.id.cross))
        assertTrue(recent().toString(), StartWalk.until { recent().isEmpty() })
    }

    private fun headerActions(activity: android.app.Activity): List<SemanticsNode> =
        ComposeWalk.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "header_action" }
}
