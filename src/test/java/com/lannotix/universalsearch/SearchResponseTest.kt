/*
 * Builds an EcommerceSearchResponse by hand and checks what SearchResponse.getSearchResponse makes
 * of it. In the expected results an item without a URL, a PRODUCT item priced 0, a PRODUCT item
 * without a currency and the BRAND option are all left out, and the category left with nothing is
 * dropped. Titles, counts and uuids carry over, the support category matches in any letter case,
 * and a price reads as currency plus two decimals. The message comes back empty.
 */
package com.lannotix.universalsearch

import org.junit.Assert.assertEquals
import org.junit.Test

/** The ecommerce search results as the universal search screen lists them. */
class SearchResponseTest {

    /**
     * Builds an Item whose id is id-<name>; only name, url, price and currency vary between cases,
     * and every other field is null.
     */
    private fun item(name: String, url: String?, price: Double = 0.0, currency: String? = null) =
        Item(null, price, name, null, url, "id-$name", null, currency)

    @Test
    fun ecommerceResultsBecomeCategoriesOfTheProductsThatCanBeShown() {
        val response = EcommerceSearchResponse(
            200,
            listOf(
                Data("Support", "support-uuid", listOf(Option(listOf(item("Refunds", "https://help/refunds"), item("No link", null)), "FAQ")), null),
                Data(
                    "Our Shop", "shop-uuid",
                    listOf(
                        Option(listOf(item("Bag", "https://shop/bag", 12.5, "MYR"), item("Free", "https://shop/free", 0.0, "MYR")), "PRODUCT"),
                        Option(listOf(item("Brand", "https://shop/brand", 3.0, "MYR")), "BRAND"),
                    ),
                    null,
                ),
                Data("Our Fresh", "fresh-uuid", listOf(Option(listOf(item("No currency", "https://fresh/x", 4.0)), "PRODUCT")), null),
            ),
            null,
        )

        val result = SearchResponse.getSearchResponse(response)

        assertEquals("", result.message)
        assertEquals(listOf("Support", "Our Shop"), result.data.map { it.categoryTitle })
        val (support, shop) = result.data
        assertEquals(listOf("Refunds"), support.data.map { it.name })
        // The support category gets the key support, the shop category the key ecommerce.
        assertEquals("support", support.lobSpecificKey)
        assertEquals(listOf("Bag"), shop.data.map { it.name })
        // 12.5 with MYR becomes MYR 12.50: the currency, a space, then the price with two
        // decimals.
        assertEquals("MYR 12.50", shop.data[0].description)
        assertEquals("ecommerce", shop.lobSpecificKey)
        // count is 1 although Our Shop sent three items, because only Bag remains.
        assertEquals(1, shop.count)
        assertEquals("shop-uuid", shop.uuid)
    }

    @Test
    fun supportResultsInAnotherLetterCaseAreTaggedAsSupport() {
        val response = EcommerceSearchResponse(
            200,
            listOf(Data("SUPPORT", "support-uuid", listOf(Option(listOf(item("Refunds", "https://help/refunds")), "FAQ")), null)),
            null,
        )

        val result = SearchResponse.getSearchResponse(response)

        assertEquals(listOf("SUPPORT"), result.data.map { it.categoryTitle })
        assertEquals("support", result.data[0].lobSpecificKey)
    }
}
