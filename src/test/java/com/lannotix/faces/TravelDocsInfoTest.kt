package com.lannotix.faces

import java.util.Calendar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TravelDocsInfoTest {

    private fun inDays(days: Int) = SolleBexForm.getStringDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time)

    /**
     * A stored passport that expires within six months is about to expire, for the verification and verified steps'
     * update menu (TravelDocsInfo) as for the document form (SolleBexForm).
     */
    @Test
    fun passportWithinSixMonthsIsAboutToExpire() {
        val expiry = inDays(181)
        assertTrue(SolleBexForm(docType = "P", expDateString = expiry, dateOfBirthString = "1990-01-01").isPassportUpdate)
        assertTrue(TravelDocsInfo(documentType = "P", expiryDate = expiry).isPassportAboutToExpire())
        assertFalse(TravelDocsInfo(documentType = "P", expiryDate = inDays(200)).isPassportAboutToExpire())
    }
}
