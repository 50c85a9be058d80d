/*
 * Tests the path from V3 server JSON to the adapter. Moshi parses NrsV3, then
 * FeatureDiscoveryViewModel.getV3Data flattens each item's components into NRSComponent rows named
 * by variant and kind. FeatureDiscoveryAdapter then maps each row type to a view type. A second
 * test round-trips one row to show that its Component key keeps the capital letter both ways.
 */
package com.lannotix.featurediscovery

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The feature discovery V3 screen: the server's items become the adapter's rows, one layout a component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureDiscoveryV3Test {

    /**
     * Built with no added adapters or factories.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun itemsBecomeRowsOfTheirLayout() {
        val items = moshi.adapter(NrsV3::class.java).fromJson(
            """{"items":[{"title":"Deals","components":[
               {"__typename":"NrsV3ComponentsBanner","banner":{"type":"comfortable","title":"B"}},
               {"__typename":"NrsV3ComponentsProductCard","product_card":{"display_type":"grid"}},
               {"__typename":"NrsV3ComponentsTileCard","tile_card":{"type":"compressed"}},
               {"__typename":"NrsV3ComponentsUnknown"}]}]}"""
        )!!.items
        // Four components go in and three rows come out: the component with an unknown __typename
        // is dropped.
        val rows = FeatureDiscoveryViewModel(ApplicationProvider.getApplicationContext()).getV3Data(items)
        // A row type joins the display variant to the kind: banner type comfortable gives
        // NrsV3ComfortableBanner, and product_card display_type grid gives NrsV3GridProductCard.
        assertEquals(listOf("NrsV3ComfortableBanner", "NrsV3GridProductCard", "NrsV3CompressedTileCard"), rows.map { it.type })
        assertEquals("B", rows[0].component?.banner?.title)
        // Rows carry their item's title, as the third row, built from a tile card, shows.
        assertEquals("Deals", rows[2].title)

        val adapter = FeatureDiscoveryAdapter().apply { setData(rows, "uid") }
        assertEquals(listOf(0, 10, 7), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }

    @Test
    fun rowKeepsTheCapitalisedComponentKey() {
        val adapter = moshi.adapter(NRSComponent::class.java)
        val row = adapter.fromJson("""{"type":"NrsV3ComponentsHeader","Component":{"header":{"title":"Hi"}}}""")!!
        assertEquals("Hi", row.component?.header?.title)
        // Checks the written form as well, so Component is both read and written with its capital
        // letter.
        assertTrue(adapter.toJson(row).contains("\"Component\":{"))
    }
}
