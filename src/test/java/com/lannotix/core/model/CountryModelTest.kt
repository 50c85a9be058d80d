/*
 * Checks that a CountryModel with no currencies survives the round trip from currencyBytes back
 * through setCurrency as an empty list.
 */
package com.lannotix.core.model

import org.junit.Assert.assertEquals
import org.junit.Test

class CountryModelTest {

    @Test
    fun currencyBytesOfAnEmptyListRestoreAnEmptyList() {
        val model = CountryModel(name = "Malaysia")
        model.setCurrency(model.currencyBytes)
        assertEquals(emptyList<CurrencyModel>(), model.currencyList)
    }
}
