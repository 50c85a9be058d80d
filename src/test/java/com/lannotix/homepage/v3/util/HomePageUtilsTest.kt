/*
 * Checks HomePageUtils.getCountDownLabel with ISO timestamps built relative to the current time. A
 * start within three days gives a countdown string resource and a later start gives a dynamic date
 * text. A start that cannot be parsed gives null.
 */
package com.lannotix.homepage.v3.util

import com.lannotix.core.utils.UiText
import com.lannotix.homepage.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HomePageUtilsTest {

    private val hour = 60L * 60 * 1000
    private val day = 24 * hour

    /**
     * Formats now plus the offset as a UTC ISO-8601 instant with milliseconds; for example,
     * iso(day) is this moment tomorrow in GMT.
     */
    private fun iso(millisFromNow: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(System.currentTimeMillis() + millisFromNow))

    @Test
    fun countDownLabelNamesTheDaysUntilASaleStartsWithinThreeDaysElseItsDates() {
        // Two days and an hour ahead counts as 2 days, so the plural resource gets the argument
        // "2". The extra hour leaves margin so the time that passes during the test can't drop the
        // count to 1.
        val soon = HomePageUtils.getCountDownLabel(iso(2 * day + hour), iso(9 * day))
        assertTrue(soon is UiText.StringResource)
        soon as UiText.StringResource
        assertEquals(R.string.homepage_recommendation_text_starts_in_days, soon.resId)
        assertEquals(listOf("2"), soon.args.toList())

        // One day and an hour ahead picks the singular-day resource instead.
        val tomorrow = HomePageUtils.getCountDownLabel(iso(day + hour), iso(9 * day)) as UiText.StringResource
        assertEquals(R.string.homepage_recommendation_text_starts_in_day, tomorrow.resId)

        // A later sale shows its date range instead of a countdown.
        assertTrue(HomePageUtils.getCountDownLabel(iso(5 * day), iso(9 * day)) is UiText.DynamicString)
        assertNull(HomePageUtils.getCountDownLabel("not a date", iso(9 * day)))
    }
}
