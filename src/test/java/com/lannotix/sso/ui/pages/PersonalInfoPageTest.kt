package com.lannotix.sso.ui.pages

import org.junit.Assert.assertTrue
import org.junit.Test

/** The personal information page's age check, on the day/month/year text that formatUserDate makes of a birth date. */
class PersonalInfoPageTest {

    @Test
    fun anAdultBirthDateWrittenDayMonthYearIsNotAMinor() {
        assertTrue(isDateBefore18Years(formatUserDate("17/05/1990")))
    }
}
