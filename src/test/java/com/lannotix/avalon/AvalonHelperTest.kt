package com.lannotix.avalon

import org.junit.Assert.assertEquals
import org.junit.Test

/** Order totals read as grouped amounts, however large. */
class AvalonHelperTest {

    @Test
    fun aTotalOfTenMillionIsGroupedWithoutAnExponent() {
        assertEquals("MYR 12,345,678.9", AvalonHelper.getTotalAmount("MYR", 12345678.9))
    }
}
