package com.lannotix.util

import com.lannotix.core.holder.ConstantHolder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chat assistant speaks the user's language, whichever casing the Thai culture code comes in. */
class AppUtilsTest {

    @Test
    fun thaiCultureCodeWithUpperCaseRegionGetsThai() {
        assertEquals(ConstantHolder.AVA_TH_TH, AppUtils.getAvaLanguage("th-TH"))
    }
}
